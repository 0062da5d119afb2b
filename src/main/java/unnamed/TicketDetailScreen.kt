/*
 * Composes the ticket detail screen. It asks `MapViewModel` to select the ticket, renders
 * `TicketScreenContent` inside a `Scaffold` from `viewModel.uiState`, and layers the action
 * dialogs on top. Each dialog is opened by a remembered flag that is handed to the content or set
 * by its callbacks, and is cleared by the dialog's own buttons. Every server action goes through
 * `MapViewModel` with a callback that closes the dialog or updates the shown ticket. The file's
 * functions are grouped under the Java class name TicketScreens.
 */
@file:JvmName("TicketScreens")

package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.android.system.nexus_isp.data.model.CompleteTicketData
import kotlin.math.ceil

/**
 * The ticket detail (nav case 10): loads ticket [id] into [viewModel] and shows
 * TicketScreenContent (the detail, its actions and history; without a ticket, the load's state)
 * with the actions' dialogs: "Reprogramar" (NexusScreenContent's date/time/reason form),
 * "No contesta" (a note), "Caja NAP" (the box code, then [onOpenNapSearch] with it and the
 * client's name), the assign/open action and "Finalizar" (TicketScreensKt.FinishTicketDialog).
 * A pickup near the technician's position (else the ticket's site) is offered once (NearbyRetiroCardContent); its button opens
 * the map and [onOpenRetiro] with the pickup's client id, so the retiro is open on return.
 */
@Composable
fun TicketScreen(
    id: Int,
    viewModel: MapViewModel,
    onBack: () -> Unit,
    onOpenNapSearch: (String, String) -> Unit,
    onOpenRetiro: (Int) -> Unit,
) {
    val colors = LocalPaymentColors.current
    val context = LocalContext.current
    val state = viewModel.uiState
    val ticket = state.ticket
    // One flag per dialog: while a flag is true, its dialog further down is part of the
    // composition.
    val rescheduleState = remember { mutableStateOf(false) }
    val noAnswerState = remember { mutableStateOf(false) }
    val napState = remember { mutableStateOf(false) }
    val finishState = remember { mutableStateOf(false) }
    // `rememberSaveable` keeps the dismissal through configuration changes and saved-state
    // restoration, so a confirmed or declined pickup suggestion is not offered again for this
    // screen entry.
    val retiroDismissed = rememberSaveable { mutableStateOf(false) }
    // Given to `TicketScreenContent` as mutable state. When they hold values, they take precedence
    // over the ticket's own coordinates in the finish dialog.
    val latitude = remember { mutableStateOf<Double?>(null) }
    val longitude = remember { mutableStateOf<Double?>(null) }
    // Shared by the `NapCodeField` handed to `TicketScreenContent` and the one in the Caja NAP
    // dialog. It is never cleared here, so a code typed once is still filled in the next time
    // either field shows.
    val napCode = remember { mutableStateOf("") }

    // Keyed on `id`, so it runs on entry and again only if the screen is given another ticket id,
    // not on every recomposition.
    LaunchedEffect(id) { viewModel.selectTicket(id) }
    // The pickup suggestion is looked up once the ticket is shown: near the technician's position,
    // or, with no fix (or no location permission), near the ticket's site.
    LaunchedEffect(ticket?.id) {
        // The effect's key is `ticket?.id`, so the first run sees null while the ticket loads and
        // returns. The effect restarts once the loaded ticket's id appears.
        if (ticket == null) return@LaunchedEffect
        val here = LocationProvider(context).getLocationWithTimeout(5_000L).location
        // Both coordinates come from the same source: with a device position both are the
        // device's, otherwise both are parsed from the ticket's text. A decimal comma is accepted,
        // so " -12,0464" becomes -12.0464. Text that is not a number gives null, and no lookup is
        // made.
        val lat = here?.latitude ?: ticket.latitude?.trim()?.replace(",", ".")?.toDoubleOrNull()
        val lng = here?.longitude ?: ticket.longitude?.trim()?.replace(",", ".")?.toDoubleOrNull()
        if (lat != null && lng != null) NearbyRetiroLoader(viewModel, lat, lng).load()
    }

    // A blank or missing code shows plain "Ticket"; code A-17 shows "Ticket A-17".
    Scaffold(
        topBar = { AppBars.backTopBar(ticket?.code?.takeIf { it.isNotBlank() }?.let { "Ticket $it" } ?: "Ticket", onBack, colors.surface) },
        containerColor = Color(colors.background.toULong()),
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // A new ticket (1) is assigned and opened, an assigned or rescheduled one opened; one in
            // progress (3) is finished instead. Nothing is done on a finished ticket (5).
            val needsOpen = ticket != null && ticket.state != 3 && ticket.state != 5
            val assignLabel = if (ticket?.state == 1) "Asignar y abrir" else "Abrir"
            // True only for a loaded ticket in states 2 to 4, and only while nothing is loading.
            val enabled = !state.isLoading && ticket != null && ticket.state in 2..4
            val napContent: @Composable () -> Unit = { NapCodeField(napCode) }
            // Arguments go into `TicketScreenContent` by position, so their order must be kept.
            // The open action calls `openTicket` and, in its callback, sets the shown ticket's
            // state to 3 locally, which switches the action to finishing without a reload. The
            // built content is invoked with the current composer and a changed mask of 0,
            // composing it in place.
            TicketScreenContent(
                id,
                { viewModel.openTicket(id) { viewModel.updateShownTicket(id) { it.copy(state = 3) } } },
                { finishState.value = true },
                // A composable lambda is a Function2 (composer, changed) for the Java content.
                @Suppress("UNCHECKED_CAST") ((napContent as Any) as Function2<Any?, Any?, Any?>),
                rescheduleState, latitude, longitude, noAnswerState, napState,
                colors, state, viewModel, context, ticket,
                assignLabel, needsOpen, !state.isLoading && ticket?.state != 5, enabled,
            ).invoke(currentComposer, 0)
        }
    }

    // The dialogs and the pickup suggestion need the loaded ticket, so until it arrives only the
    // scaffold above is shown.
    if (ticket == null) return

    // Each close callback clears its own flag, which removes the dialog from the composition and
    // drops the inputs it remembered, so the next opening starts blank.
    if (rescheduleState.value) RescheduleDialog(viewModel, id, state.isLoading) { rescheduleState.value = false }
    if (noAnswerState.value) NoAnswerDialog(viewModel, id, state.isLoading) { noAnswerState.value = false }
    // Searching needs a non-blank code. Confirm closes the dialog first, then passes the trimmed
    // code and the client's display name to `onOpenNapSearch`; for example, " N-14 " is passed as
    // "N-14".
    if (napState.value) {
        ConfirmDialog(
            "Caja NAP", "Escribe el código de la caja NAP del cliente.", "Buscar",
            onConfirm = {
                napState.value = false
                onOpenNapSearch(napCode.value.trim(), ticket.displayClientName)
            },
            onDismiss = { napState.value = false }, dismissText = "Cancelar",
            confirmEnabled = napCode.value.isNotBlank(),
            content = { NapCodeField(napCode) },
        )
    }
    if (finishState.value) {
        // Coordinates come from the screen's state when set, otherwise from the ticket's text,
        // parsed as in the lookup above. The result callback receives an untyped value and acts
        // only on `CompleteTicketData`. The dialog closes and the shown ticket moves to state 5
        // only inside `completeTicket`'s callback, so the dialog stays open until that callback
        // runs.
        TicketScreensKt.FinishTicketDialog(
            latitude.value ?: ticket.latitude?.trim()?.replace(",", ".")?.toDoubleOrNull(),
            longitude.value ?: ticket.longitude?.trim()?.replace(",", ".")?.toDoubleOrNull(),
            ticket.createdAt,
            { finishState.value = false },
            { data: Any? ->
                if (data is CompleteTicketData) {
                    viewModel.completeTicket(id, data) {
                        finishState.value = false
                        viewModel.updateShownTicket(id) { it.copy(state = 5) }
                    }
                }
                // The callback is called from Java as a function that returns a value, so the
                // block ends with `Unit`.
                Unit
            },
            currentComposer, 0,
        )
    }
    val nearby = state.nearbyRetiro
    // Shows while the view model holds a nearby pickup and the technician has not yet confirmed or
    // declined one on this screen entry.
    if (nearby != null && !retiroDismissed.value) {
        val item = nearby.item
        // At a walking pace of about 80 m a minute.
        val minutes = ceil(nearby.distanceMeters / 80.0).toInt().coerceAtLeast(1)
        // A missing address reads "Sin dirección" and a missing mobile becomes an empty string.
        // The pickup's coordinates are parsed like the ticket's and are null when unreadable. The
        // card's button does the same as the dialog's confirm.
        val card = NearbyRetiroCardContent(
            state.technicianName, nearby, "$minutes min a pie", colors, item,
            item.address ?: "Sin dirección", item.mobile ?: "",
            item.latitud?.trim()?.replace(",", ".")?.toDoubleOrNull(),
            item.longitud?.trim()?.replace(",", ".")?.toDoubleOrNull(),
            context, {
                // Marked dismissed before navigating, so the suggestion does not come back when
                // the screen is shown again.
                retiroDismissed.value = true
                onOpenRetiro(item.clientId)
            },
        )
        // Every way out of this dialog, confirm or dismiss, sets the saved dismissal flag, so the
        // suggestion is offered at most once per screen entry.
        ConfirmDialog(
            "Retiro cercano", null, "Ver retiro",
            onConfirm = {
                retiroDismissed.value = true
                onOpenRetiro(item.clientId)
            },
            onDismiss = { retiroDismissed.value = true }, dismissText = "Ahora no",
            content = { card.invoke(currentComposer, 0) },
        )
    }
}

/** The "Caja NAP" dialog's field: the code of the client's NAP box, typed or scanned. */
@Composable
private fun NapCodeField(napCode: MutableState<String>) {
    // Local to each field instance, so the scan dialog opens only from the button of the field it
    // belongs to.
    val scanning = remember { mutableStateOf(false) }
    OutlinedTextField(
        value = napCode.value,
        onValueChange = { napCode.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Código de la caja NAP") },
        trailingIcon = { IconButton({ scanning.value = true }) { Icon(Icons.Outlined.QrCodeScanner, "Escanear código") } },
        singleLine = true,
    )
    // A scanned value replaces whatever was typed, and the shared `napCode` state carries it to
    // the dialog's confirm.
    if (scanning.value) ScanDialog(scanning) { napCode.value = it }
}

/**
 * "Reprogramar": the new date, time and reason (NexusScreenContent's form, each field with its
 * "required" flag), sent by MapViewModel.rescheduleTicket; the dialog closes when it is done or
 * queued.
 */
@Composable
private fun RescheduleDialog(viewModel: MapViewModel, ticketId: Int, loading: Boolean, onClose: () -> Unit) {
    val context = LocalContext.current
    val date = remember { mutableStateOf("") }
    val dateError = remember { mutableStateOf(false) }
    val time = remember { mutableStateOf("") }
    val timeError = remember { mutableStateOf(false) }
    val reason = remember { mutableStateOf("") }
    val reasonError = remember { mutableStateOf(false) }
    // Built once around these remembered states, which the confirm below reads and sets.
    val form = remember { NexusScreenContent(date, dateError, context, time, timeError, reason, reasonError) }
    // Confirm recomputes all three error flags, so a field filled since the last attempt loses its
    // error mark, and it sends the request only when all three are filled. Both buttons are
    // disabled while loading. `onClose` is handed to `rescheduleTicket`, so a valid confirm closes
    // the dialog only through that callback.
    ConfirmDialog(
        "Reprogramar ticket", null, "Reprogramar",
        onConfirm = {
            dateError.value = date.value.isBlank()
            timeError.value = time.value.isBlank()
            reasonError.value = reason.value.isBlank()
            if (!dateError.value && !timeError.value && !reasonError.value) {
                viewModel.rescheduleTicket(ticketId, date.value, time.value, reason.value, onClose)
            }
        },
        onDismiss = onClose, dismissText = "Cancelar",
        confirmEnabled = !loading, dismissEnabled = !loading,
        content = { form.invoke(currentComposer, 0) },
    )
}

/**
 * "No contesta": a note on the attempt and an optional photo (the close dialog's photo picker and
 * compression), sent by MapViewModel.reportNoAnswer.
 */
@Composable
private fun NoAnswerDialog(viewModel: MapViewModel, ticketId: Int, loading: Boolean, onClose: () -> Unit) {
    val note: MutableState<String> = remember { mutableStateOf("") }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val photo = remember { mutableStateOf<Uri?>(null) }
    // Holds the handler's compressed result as an untyped value. It is shown as size info only
    // when it is a `CompressedPhoto`, and `photoUrisFrom` turns it into the list sent with the
    // report.
    val compressed = remember { mutableStateOf<Any?>(null) }
    val pendingPhotos = remember { mutableIntStateOf(0) }
    // Remembered once, so every pick goes to the same handler, bound to these states and this
    // dialog's coroutine scope.
    val onPick = remember { PhotoSelectedHandler(photo, compressed, scope, pendingPhotos, context, 1) }
    // While `pendingPhotos` is above zero the confirm reads "Procesando foto…" and is disabled, so
    // the report cannot go out before the compressed photo is ready. The note is sent as typed,
    // even when empty.
    ConfirmDialog(
        "No contesta", "Se registrará un intento de No contesta en este ticket.",
        if (pendingPhotos.intValue > 0) "Procesando foto…" else "Registrar",
        onConfirm = {
            @Suppress("UNCHECKED_CAST")
            viewModel.reportNoAnswer(ticketId, note.value, TicketScreensKt.photoUrisFrom(compressed) as List<String>, onClose)
        },
        onDismiss = onClose, dismissText = "Cancelar",
        confirmEnabled = !loading && pendingPhotos.intValue == 0, dismissEnabled = !loading,
        content = {
            OutlinedTextField(
                value = note.value,
                onValueChange = { note.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Nota (opcional)") },
                minLines = 2,
            )
            PhotoCaptureUi.photoPicker("Foto (opcional)", photo.value, onPick, null, currentComposer, 6, 8)
            (compressed.value as? CompressedPhoto)?.let { PhotoSizeInfo(it) }
        },
    )
}
