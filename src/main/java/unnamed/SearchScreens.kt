/*
 * Draws the NAP box lookup and, in its place, the box registration form. A non-blank code is
 * resolved on entry; with none, a text field feeds the same resolve call. Everything shown comes
 * from viewModel.state, so each state the view model sets redraws the screen: a found box gives
 * detail cards, while loading, an error or an unknown code give the status item. Registration is a
 * saveable flag; while it is set the form replaces the whole lookup, and saving clears it and
 * looks the code up again.
 */
@file:JvmName("SearchScreens")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddLocationAlt
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * The NAP box lookup (nav case 0): the box with [code] (from a ticket, an installation or a scan)
 * is looked up on entry; with no code given the technician types it. The box found shows as the
 * port map's detail card (NapDetailContent: data, then the reference photo) with its free ports;
 * while looking, on an error (with retry) or when no box is found, TicketScreenLambda's NAP box
 * status item shows instead. [onOpenPorts] opens the port map for the code the screen was opened
 * with, so its button shows only when there was one. When no box has the code, "Registrar esta
 * caja" opens [NapRegistrationForm] for it; once registered, the new box is looked up and shown.
 */
@Composable
fun search(code: String, viewModel: SearchViewModel, onBack: () -> Unit, onOpenPorts: () -> Unit) {
    val colors = LocalPaymentColors.current
    val state = viewModel.state
    // Kept across rotation and process restore; it starts from code, but a later change of code
    // does not reset it.
    var typed by rememberSaveable { mutableStateOf(code) }
    // Keyed on code, so the lookup runs once per code given, not on every recomposition; a blank
    // code waits for the technician to search.
    LaunchedEffect(code) {
        if (code.isNotBlank()) viewModel.resolve(code)
    }
    // No box has the code looked up: the technician at that box may register it.
    val notFound = state.cajaNap == null && !state.isLoading && state.error?.startsWith("No se encontró la caja NAP") == true
    var registering by rememberSaveable { mutableStateOf(false) }
    if (registering) {
        // Keyed by "caja_" plus the code, each code gets its own form view model, so a form
        // half-filled for one box is not reused for another.
        val form = androidx.lifecycle.viewmodel.compose.viewModel(key = "caja_" + state.code) { CajaFormViewModel(viewModel.apiService, viewModel.session, viewModel.ticketId) }
        // The name is prefilled with the looked-up code only while it is blank, so a name already
        // typed in the keyed form is not overwritten.
        LaunchedEffect(form) { if (form.getState().napName.isBlank()) form.updateField("nombre", state.code) }
        // Cancelling and saving both clear the flag; saving also resolves the same code so the new
        // box shows at once.
        Scaffold(
            topBar = { AppBars.backTopBar("Registrar caja NAP", { registering = false }, colors.surface) },
            bottomBar = { NapRegistrationForm.actions(form, { registering = false }, { registering = false; viewModel.resolve(state.code) }) },
            containerColor = Color(colors.background.toULong()),
        ) { padding -> NapRegistrationForm.content(form, padding) }
        // Returning here keeps the lookup's scaffold out of composition while the form is open.
        return
    }
    Scaffold(
        topBar = { AppBars.backTopBar(state.code.ifBlank { "Buscar caja NAP" }, onBack, colors.surface) },
        bottomBar = {
            if (notFound) {
                Buttons.primaryButton("Registrar esta caja", { registering = true }, Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp), Icons.Outlined.AddLocationAlt)
            }
        },
        containerColor = Color(colors.background.toULong()),
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The search field appears only when the screen was opened without a code; the
            // keyboard's search action and the button resolve the same typed text.
            if (code.isBlank()) {
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedTextField(
                            value = typed,
                            onValueChange = { typed = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("Código de la caja NAP") },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = { viewModel.resolve(typed) }),
                        )
                        Buttons.labeledButton(
                            "Buscar", { viewModel.resolve(typed) }, Modifier.fillMaxWidth(), Icons.Outlined.Search,
                            loading = state.isLoading,
                        )
                    }
                }
            }
            val nap = state.cajaNap
            if (nap != null) {
                item {
                    NapCard { NapDetailContent(nap, colors).invoke(this, currentComposer, 0) }
                }
                item {
                    // Counts the ports not marked ocupado against all ports; e.g. 8 ports with 3
                    // occupied read "5 de 8", and a box with no ports reads "0 de 0".
                    val free = state.ports.count { !it.ocupado }
                    NapCard { infoRow("Puertos libres", "$free de ${state.ports.size}") }
                }
                if (nap.foto_referencia != null) {
                    item {
                        NapCard { NapDetailContent(colors, nap).invoke(this, currentComposer, 0) }
                    }
                }
                if (code.isNotBlank()) {
                    item {
                        Buttons.labeledButton("Ver puertos", onOpenPorts, Modifier.fillMaxWidth(), Icons.Outlined.GridView)
                    }
                }
            } else if (state.isLoading || state.error != null || state.code.isNotEmpty()) {
                // Looking (no error yet), failed (with retry) or no box with that code.
                item {
                    // The code passed on is the one looked up, or the typed text when the last
                    // resolve was for a blank entry and so left the state's code empty.
                    TicketScreenLambda(state, viewModel, state.code.ifEmpty { typed }, 3).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}

/** A detail card of the lookup, in the palette's surface colour. */
@Composable
private fun NapCard(content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
    val colors = LocalPaymentColors.current
    Card(
        Modifier.fillMaxWidth(),
        shape = CardShapes.rounded,
        colors = CardDefaults.cardColors(containerColor = Color(colors.surface.toULong())),
    ) {
        // The card's rows sit in a column padded by 16 dp, with 4 dp between them.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp), content = content)
    }
}
