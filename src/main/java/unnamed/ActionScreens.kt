/*
 * Draws two screens in Compose. The first is the module chooser, with its update and demo banners.
 * The second is the dashboard, whose state comes from DashboardViewModel's getState and is changed
 * through setState followed by applyFilters. Both screens read the demo notice from the settings
 * store's preference data, and a blank notice means no demo, which hides the demo banner and the
 * demo exit. Dialogs open and close through small state holders remembered in each composable.
 * Exits, searches and scans are handed to task and dispatch classes chosen by a numeric kind. The
 * file also holds the distance sort, the ticket row and the scroll of both lists back to the top.
 */
@file:JvmName("ActionScreens")

package unnamed

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.FilterList
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.NearMe
import androidx.compose.material.icons.outlined.NetworkCheck
import androidx.compose.material.icons.outlined.PersonSearch
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material.icons.outlined.Sync
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.model.Facility
import com.android.system.nexus_isp.data.model.UpdateInfo
import com.android.system.nexus_isp.data.model.Ticket
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The module chooser (nav case 3): installations or support, and in a demo its notice, its panel's
 * page and the way out of it, asked for again in a dialog (ActionTask case 0).
 */
@Composable
fun show(
    host: ClientActionHost,
    onInstallations: () -> Unit,
    onSupport: () -> Unit,
    onDemoExit: () -> Unit,
    onDemoPanel: () -> Unit,
) {
    // Palette values reach Color as packed bits through toULong, the same on every color use in
    // this file.
    val colors = LocalPaymentColors.current
    val store = host.workModeRepository.settings
    // Keyed on store, so one mapped flow survives recompositions. A missing key gives "", and the
    // initial "" keeps the demo parts hidden until the first value arrives.
    val demoNotice by remember(store) {
        store.database.data.map { it[MessageEmitter.DEMO_AVISO].orEmpty() }
    }.collectAsState(initial = "")
    // True while the leave-demo dialog is shown. Cancel and dismiss clear it, and ActionTask case
    // 0 receives the same state.
    val exitDialog = remember { mutableStateOf(false) }
    val exitAsked by exitDialog
    Column(
        Modifier.fillMaxSize().background(Color(colors.background.toULong())).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            "¿En qué vas a trabajar hoy?",
            color = Color(colors.textPrimary.toULong()),
            style = MaterialTheme.typography.titleLarge,
        )
        // The app's start with a stored session: the log in's update banner (NexusScreenContent case 1).
        val context = LocalContext.current
        // Shared with updateAction. While this is true, the banner shows the downloading text and
        // icon.
        val downloading = remember { mutableStateOf(false) }
        (updateCheck(context).value as? UpdateInfo)?.let { info ->
            val text = if (downloading.value) "Descargando v${info.latestVersion}…" else "Actualización disponible v${info.latestVersion}"
            // The banner appears only when updateCheck's value casts to UpdateInfo; null or any
            // other value draws nothing. Its action creates its coroutine scope here and hands
            // updateAction the same downloading state.
            MessageBanners.messageBanner(text, colors.info, icon = if (downloading.value) Icons.Outlined.Download else Icons.Outlined.SystemUpdate) {
                AppBars.updateAction(rememberCoroutineScope(), info, context, downloading)
            }
        }
        // Shown only in a demo. The button calls onDemoPanel directly.
        if (demoNotice.isNotBlank()) {
            MessageBanners.messageBanner(demoNotice, colors.info, title = "Modo demo") {
                TextButton(onClick = onDemoPanel) { Text("Abrir panel") }
            }
        }
        // Neither module callback navigates directly; both go through StartupCheckCoroutine, with
        // kind 1 for installations and kind 2 for support.
        Buttons.labeledButton("Instalaciones", { StartupCheckCoroutine.launch(host, onInstallations, 1) }, Modifier.fillMaxWidth(), Icons.Outlined.Build)
        Buttons.labeledButton("Soporte", { StartupCheckCoroutine.launch(host, onSupport, 2) }, Modifier.fillMaxWidth(), Icons.Outlined.SupportAgent)
        // Leaving the demo asks first: this button only opens the dialog.
        if (demoNotice.isNotBlank()) {
            TextButton(onClick = { exitDialog.value = true }, Modifier.fillMaxWidth()) {
                Text("Salir del demo", color = Color(colors.error.toULong()))
            }
        }
    }
    // Confirm hands onDemoExit and the dialog state to ActionTask case 0. Cancel and dismiss only
    // close the dialog.
    if (exitAsked) {
        AlertDialog(
            onDismissRequest = { exitDialog.value = false },
            confirmButton = { TextButton(onClick = { ActionTask(host, onDemoExit, exitDialog, 0).invoke() }) { Text("Salir") } },
            dismissButton = { TextButton(onClick = { exitDialog.value = false }) { Text("Cancelar") } },
            title = { Text("Salir del demo") },
            text = { Text("Se cerrará la sesión de demostración.") },
        )
    }
}

/**
 * The home dashboard (nav case 4) over [viewModel]: the ISP and the technician on top, the offline
 * notice and the offline queue's count, the search by client and the zone filter, the status tabs
 * with their counts (DashboardViewModel.modeStore) and the work of the chosen module: support
 * tickets, opened by id with [onOpenTicket], or installations ([DashboardState.role]
 * "installation"), opened with [onOpenInstallation]. The top bar leads to the client status
 * ([onClientStatus]) and, in its menu, to the network diagnostics ([onDiagnostics]), the module
 * chooser ([onChangeModule]), the settings ([onSettings]) and out of the session: log out, or in a
 * demo leave it (SyncRetryLambda kinds 0 and 1), then [onSessionEnded].
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun showDashboard(
    viewModel: DashboardViewModel,
    onOpenTicket: (Int) -> Unit,
    onOpenInstallation: (Int) -> Unit,
    onSettings: () -> Unit,
    onClientStatus: () -> Unit,
    onDiagnostics: () -> Unit,
    onChangeModule: () -> Unit,
    onSessionEnded: () -> Unit,
) {
    val colors = LocalPaymentColors.current
    // A snapshot of the state for this composition. Handlers that must see a change they have just
    // made call getState again.
    val state = viewModel.getState()
    // The selected tab index, 0 to 3. It lives in the view model's modeStore, so it outlives this
    // composable, and it also indexes the tab counts.
    val tab = viewModel.modeStore.intValue
    // The role "installation" switches the whole screen to installations; any other role, blank
    // included, shows support tickets.
    val installations = state.role == "installation"
    val store = viewModel.container.settings
    val demoNotice by remember(store) {
        store.database.data.map { it[MessageEmitter.DEMO_AVISO].orEmpty() }
    }.collectAsState(initial = "")
    // A blank or missing notice means no demo. The menu then offers log out instead of leaving the
    // demo.
    val inDemo = demoNotice.isNotBlank()
    // The menu and zone-dialog flags are remembered StateFlows, read back through collectAsState
    // so that setting value recomposes the screen.
    val menuOpen = remember { MutableStateFlow(false) }
    val menuShown by menuOpen.collectAsState()
    val zoneDialog = remember { MutableStateFlow(false) }
    val zonesShown by zoneDialog.collectAsState()
    // The session exit asked for: SyncRetryLambda's kind (0 log out, 1 leave the demo), or null
    val exitDialog = remember { MutableStateFlow<Int?>(null) }
    val exitAsked by exitDialog.collectAsState()
    // Kind 0 takes the search text and kind 1 tests whether a ticket belongs to the current tab.
    // Both are remembered per view model.
    val onSearch = remember(viewModel) { DispatchFunction1(viewModel, 0) }
    val inTab = remember(viewModel) { DispatchFunction1(viewModel, 1) }
    val muted = Color(colors.textSecondary.toULong())
    // The scan to search (BarcodeScanTask kind 1): the code read becomes the search and both lists
    // show from their top.
    val scanning = remember { mutableStateOf(false) }
    // Scope for the scan follow-up that scrolls the two lists.
    val scope = rememberCoroutineScope()
    // Each list keeps its own scroll position, and both survive recomposition.
    val ticketList = rememberLazyListState()
    val facilityList = rememberLazyListState()
    // Each return to the dashboard (its destination started again) shows the server's lists.
    LifecycleStartEffect(viewModel) {
        viewModel.onShown()
        // Nothing is undone on stop; the reload happens only on each start, the first one
        // included.
        onStopOrDispose { }
    }
    // The sort by distance: MapCardLocationLoader mode 0 writes the technician's position into
    // these two states, joined to the dashboard's state (sortByDistance).
    val context = LocalContext.current
    // Fine location permission. Its grant is a key of the effect below, so a late grant reads the
    // position again.
    val locationPermission = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    // Typed Any? for MapCardLocationLoader, but sortByDistance casts these values to Double?, so
    // only a Double or null may be stored here.
    val latitude = remember { mutableStateOf<Any?>(null) }
    val longitude = remember { mutableStateOf<Any?>(null) }
    // Restarts when the sort flag or the grant changes, and does nothing while the sort is off.
    // For example, turning the sort on without permission runs once, then runs again when the
    // grant turns isGranted true.
    LaunchedEffect(state.sortByDistance, locationPermission.status.isGranted) {
        if (state.sortByDistance) {
            MapCardLocationLoader(context, latitude, longitude).run()
            // Runs after the loader returns, so the sort is applied again with the position it has
            // just written.
            viewModel.sortByDistance(true, latitude.value, longitude.value)
        }
    }

    Column(Modifier.fillMaxSize().background(Color(colors.background.toULong())).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // When logoUrl is blank, no space is kept for a logo.
            if (state.logoUrl.isNotBlank()) {
                LogoImages.logo(state.logoUrl, state.label, Modifier.padding(end = 8.dp).size(40.dp))
            }
            Column(Modifier.weight(1f)) {
                // Falls back to the module name when the ISP label is blank.
                Text(
                    state.label.ifBlank { if (installations) "Instalaciones" else "Soporte" },
                    color = Color(colors.textPrimary.toULong()),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleLarge,
                )
                val user = state.user
                // With surnames null, only names remain. With both null the text is empty, and the
                // filter below drops it, leaving just the module name.
                val who = listOfNotNull(user?.names, user?.surnames).joinToString(" ").trim()
                Text(
                    listOf(who, if (installations) "Instalaciones" else "Soporte").filter { it.isNotBlank() }.joinToString(" · "),
                    color = muted,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            IconButton(onClick = onClientStatus) {
                Icon(Icons.Outlined.PersonSearch, "Estado de cliente", tint = muted)
            }
            Column {
                IconButton(onClick = { menuOpen.value = true }) {
                    Icon(Icons.Outlined.MoreVert, "Más opciones", tint = muted)
                }
                // Each item closes the menu before it acts.
                DropdownMenu(expanded = menuShown, onDismissRequest = { menuOpen.value = false }) {
                    DropdownMenuItem(
                        text = { Text("Diagnóstico de red") },
                        onClick = { menuOpen.value = false; onDiagnostics() },
                        leadingIcon = { Icon(Icons.Outlined.NetworkCheck, null) },
                    )
                    DropdownMenuItem(
                        text = { Text("Cambiar módulo") },
                        onClick = { menuOpen.value = false; onChangeModule() },
                        leadingIcon = { Icon(Icons.Outlined.SwapHoriz, null) },
                    )
                    DropdownMenuItem(
                        text = { Text("Ajustes") },
                        onClick = { menuOpen.value = false; onSettings() },
                        leadingIcon = { Icon(Icons.Outlined.Settings, null) },
                    )
                    // This does not leave at once. It stores the exit kind, 1 in a demo and 0
                    // otherwise, and that stored kind opens the confirm dialog.
                    DropdownMenuItem(
                        text = { Text(if (inDemo) "Salir del demo" else "Cerrar sesión", color = Color(colors.error.toULong())) },
                        onClick = { menuOpen.value = false; exitDialog.value = if (inDemo) 1 else 0 },
                        leadingIcon = { Icon(Icons.AutoMirrored.Outlined.Logout, null, tint = Color(colors.error.toULong())) },
                    )
                }
            }
        }
        if (inDemo) {
            MessageBanners.messageBanner(demoNotice, colors.info, title = "Modo demo")
        }
        if (!state.isOnline) {
            MessageBanners.messageBanner(
                "Se muestran los datos guardados; lo que hagas se enviará al volver la conexión.",
                colors.warning, icon = Icons.Outlined.CloudOff, title = "Sin conexión",
            )
        }
        // Only a positive count shows this banner; a count of 0 hides it.
        if (state.pendingSyncActions > 0) {
            MessageBanners.messageBanner(
                "${state.pendingSyncActions} acción(es) pendiente(s) de sincronizar", colors.info, icon = Icons.Outlined.Sync,
            )
        }
        // The last sync error and the screen error each get their own banner, shown whenever they
        // are non-null.
        state.lastSyncError?.let { MessageBanners.messageBanner(it, colors.error, icon = Icons.Outlined.ErrorOutline) }
        state.error?.let { MessageBanners.messageBanner(it, colors.error, icon = Icons.Outlined.ErrorOutline) }
        // The field is controlled: it shows state.search, and every keystroke goes to kind 0. The
        // text therefore changes only as the view model stores it.
        OutlinedTextField(
            state.search,
            { onSearch.invoke(it) },
            Modifier.fillMaxWidth(),
            placeholder = { Text("Buscar por cliente") },
            leadingIcon = { Icon(Icons.Outlined.Search, null) },
            trailingIcon = { IconButton({ scanning.value = true }) { Icon(Icons.Outlined.QrCodeScanner, "Escanear") } },
            singleLine = true,
        )
        // The scanner dialog exists only while scanning is true, which the trailing icon sets.
        if (scanning.value) {
            // Remembered inside the if, so a new task is made each time the dialog opens, because
            // leaving composition drops the remembered value.
            val scanSearch = remember(viewModel) { BarcodeScanTask(viewModel, scope, scanning, ticketList, facilityList) }
            ScanDialog(scanning) { scanSearch.invoke(it) }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // A blank zone means no zone filter.
            Text(
                if (state.zone.isBlank()) "Todas las zonas" else "Zona: " + state.zone,
                Modifier.weight(1f),
                color = Color(colors.textPrimary.toULong()),
                style = MaterialTheme.typography.bodyMedium,
            )
            // The distance sort is offered for tickets only.
            if (!installations) {
                Chips.selectableChip("Cercanía", state.sortByDistance, {
                    // Toggles the sort with whatever position is known at the moment, which may be
                    // null.
                    viewModel.sortByDistance(!state.sortByDistance, latitude.value, longitude.value)
                    // Reads getState again because state still holds the old flag. Permission is
                    // asked only when the sort has just turned on and permission is not yet
                    // granted.
                    if (viewModel.getState().sortByDistance && !locationPermission.status.isGranted) locationPermission.launchPermissionRequest()
                }, Modifier.padding(end = 8.dp), icon = Icons.Outlined.NearMe)
            }
            Buttons.labeledButton("Zona", { zoneDialog.value = true }, icon = Icons.Outlined.FilterList)
        }
        // Four counts in tab order. counts[index] relies on this list and the four titles having
        // the same length.
        val counts = listOf(state.newCount, state.activeCount, state.finishedCount, state.closedCount)
        ScrollableTabRow(selectedTabIndex = tab, edgePadding = 0.dp, containerColor = Color(colors.background.toULong())) {
            // A tab press stores its index and reruns applyFilters, and the lists then read the
            // filtered results back from state.
            listOf("Nuevos", "En curso", "Reprogramados", "Finalizados").forEachIndexed { index, title ->
                Tab(
                    selected = tab == index,
                    onClick = {
                        viewModel.modeStore.intValue = index
                        viewModel.applyFilters()
                    },
                    text = { Text("$title (${counts[index]})") },
                )
            }
        }
        // A progress bar shows while loading, and the empty-list messages are held back until
        // loading ends.
        if (state.loading) {
            LinearProgressIndicator(Modifier.fillMaxWidth(), color = Color(colors.primary.toULong()))
        }
        if (installations) {
            val facilities = state.filteredFacilities
            // The row content hands items back untyped, so the cast requires every entry of
            // facilities to be a Facility.
            val open = remember(onOpenInstallation) { { facility: Any? -> onOpenInstallation((facility as Facility).id) } }
            // ItemListContent mode 0 draws one facility row per index, and is rebuilt only when
            // the list or the callback changes.
            val row = remember(facilities, open) { ItemListContent(facilities, open, 0) }
            LazyColumn(Modifier.fillMaxWidth().weight(1f), facilityList, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (facilities.isEmpty() && !state.loading) {
                    item { Text("No hay instalaciones en esta pestaña", Modifier.padding(20.dp), color = muted) }
                }
                // One item per facility, drawn by index through the remembered row content.
                items(facilities.size) { index -> row.invoke(this, index, currentComposer, 0) }
            }
        } else {
            // Filtered once more by tab. Kind 1 must return exactly true; false or null drops the
            // ticket.
            val tickets = state.filteredTickets.filter { inTab.invoke(it) == true }
            LazyColumn(Modifier.fillMaxWidth().weight(1f), ticketList, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (tickets.isEmpty() && !state.loading) {
                    item { Text("No hay tickets en esta pestaña", Modifier.padding(20.dp), color = muted) }
                }
                // Keyed by ticket id, so ids must be unique within the list, because a repeated
                // key makes LazyColumn throw.
                items(tickets, key = { it.id }) { ticket -> TicketRow(ticket) { onOpenTicket(ticket.id) } }
            }
        }
    }

    if (zonesShown) {
        // Choosing a zone closes the dialog, writes the zone into a fresh copy of the state, and
        // filters again. "" means all zones.
        val choose: (String) -> Unit = { zone ->
            zoneDialog.value = false
            viewModel.setState(viewModel.getState().copy(zone = zone))
            viewModel.applyFilters()
        }
        AlertDialog(
            onDismissRequest = { zoneDialog.value = false },
            confirmButton = { TextButton(onClick = { zoneDialog.value = false }) { Text("Cerrar") } },
            title = { Text("Filtrar por zona") },
            text = {
                LazyColumn {
                    item { TextButton(onClick = { choose("") }) { Text("Todas las zonas") } }
                    // When no zones are known, SwitchableComposable case 5 fills the list under
                    // the all-zones choice.
                    if (state.zones.isEmpty()) {
                        item { SwitchableComposable(colors, 5).invoke(this, currentComposer, 0) }
                    }
                    items(state.zones) { zone ->
                        TextButton(onClick = { choose(zone) }) {
                            // The zone now in use is shown in semibold.
                            Text(zone, fontWeight = if (zone == state.zone) FontWeight.SemiBold else FontWeight.Normal)
                        }
                    }
                }
            },
        )
    }
    // The dialog exists while a kind is stored. Salir clears the kind first, then starts
    // SyncRetryLambda in viewModelScope, so the exit keeps running after the dialog leaves
    // composition.
    exitAsked?.let { kind ->
        AlertDialog(
            onDismissRequest = { exitDialog.value = null },
            confirmButton = {
                TextButton(onClick = {
                    exitDialog.value = null
                    viewModel.viewModelScope.launch { SyncRetryLambda(kind, viewModel, onSessionEnded)() }
                }) { Text("Salir") }
            },
            dismissButton = { TextButton(onClick = { exitDialog.value = null }) { Text("Cancelar") } },
            title = { Text(if (kind == 1) "Salir del demo" else "Cerrar sesión") },
            text = { Text(if (kind == 1) "Se cerrará la sesión de demostración." else "Tendrás que volver a iniciar sesión.") },
        )
    }
}

/**
 * The new tickets sorted by distance ([enabled]) from the technician's position (MapCardLocationLoader
 * mode 0's two states, [latitude] and [longitude], null while unknown), or not.
 */
fun DashboardViewModel.sortByDistance(enabled: Boolean, latitude: Any?, longitude: Any?) {
    // The casts need a Double or null, so the position states must hold that type. applyFilters
    // then orders the lists from the new state.
    setState(getState().copy(sortByDistance = enabled, latitude = latitude as Double?, longitude = longitude as Double?))
    applyFilters()
}

/**
 * A ticket of the dashboard's list: its code, client, incident, address and zone, the client's ONU
 * when it is offline (FlowOps.ConnectionStatusBanner) and the state badge (SwitchableComposable
 * case 4) at the end of the row.
 */
@Composable
private fun TicketRow(ticket: Ticket, onClick: () -> Unit) {
    val colors = LocalPaymentColors.current
    val muted = Color(colors.textSecondary.toULong())
    Card(
        onClick,
        Modifier.fillMaxWidth(),
        shape = CardShapes.rounded,
        colors = CardDefaults.cardColors(containerColor = Color(colors.surface.toULong())),
    ) {
        // Only start, top and bottom padding, so the state badge at the row's end sits against the
        // card's edge.
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, bottom = 12.dp), verticalAlignment = Alignment.Top) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(ticket.code, color = Color(colors.primary.toULong()), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
                Text(
                    ticket.displayClientName, color = Color(colors.textPrimary.toULong()), maxLines = 2,
                    overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium,
                )
                // A blank incident draws no line, and a blank zone below is skipped the same way.
                if (ticket.incident.isNotBlank()) {
                    Text(ticket.incident, color = muted, style = MaterialTheme.typography.bodyMedium)
                }
                Text(ticket.displayAddress, color = muted, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                if (ticket.displayZone.isNotBlank()) {
                    Text("Zona " + ticket.displayZone, color = muted, style = MaterialTheme.typography.bodySmall)
                }
                ConnectionStatusBanner(ticket.onuRunState, ticket.onuStatus, ticket.onuDownCause, ticket.onuLastOnline)
            }
            SwitchableComposable(ticket, 4).invoke(this, currentComposer, 0)
        }
    }
}

/** BarcodeScanTask kind 1's follow-up: the dashboard's two lists back at their first item. */
suspend fun listsToTop(first: LazyListState, second: LazyListState) {
    // scrollToItem suspends until its jump is done, so the second list moves only after the first
    // has reached index 0.
    first.scrollToItem(0)
    second.scrollToItem(0)
}
