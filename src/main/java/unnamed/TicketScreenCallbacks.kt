/*
 * Two callbacks of the ticket screen. MapSelectionCallback adds one list item to a LazyListScope.
 * While uiState.isLoading, that item is a progress bar with a loading note. Otherwise it is an
 * error banner with a retry button that calls viewModel.selectTicket(id) again.
 * ActionStateCallback runs from an action button: it parses the shown ticket's coordinate strings
 * into the latitude and longitude states, then sets the dialog flag, so the dialog opens with the
 * position already written.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The ticket screen's body while no ticket is shown (TicketScreenContent, no ticket): the first
 * load's progress, or why ticket [id] could not be shown with a retry that selects it again.
 */
class MapSelectionCallback(
    private val uiState: MapUiState,
    private val viewModel: MapViewModel,
    private val id: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Exactly one item is added in either branch, so the list gets a single body row whether
        // the ticket is loading or has failed.
        if (uiState.isLoading) {
            scope.item {
                val colors = LocalPaymentColors.current
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    LinearProgressIndicator(Modifier.fillMaxWidth(), color = Color(colors.primary.toULong()))
                    Text("Cargando ticket…", color = Color(colors.textSecondary.toULong()))
                }
            }
        } else {
            scope.item {
                val colors = LocalPaymentColors.current
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // A null message from the state falls back to the fixed text.
                    MessageBanners.messageBanner(
                        uiState.message ?: "No se pudo mostrar el ticket.", colors.error, icon = Icons.Outlined.ErrorOutline,
                    )
                    // Retry sends the same id back through selectTicket, so the view model repeats
                    // its own load and this callback draws nothing new itself.
                    Buttons.labeledButton("Reintentar", { viewModel.selectTicket(id) }, Modifier.fillMaxWidth(), Icons.Outlined.Refresh)
                }
            }
        }
    }
}

/**
 * An action of the ticket screen ([kind] 1 "Reprogramar", 2 "No contesta", 3 "Caja NAP"): takes
 * the ticket's site (from [uiState]) into [latitude]/[longitude] for the dialogs, then opens the
 * action's dialog through [dialog].
 */
class ActionStateCallback(
    private val dialog: MutableState<Boolean>,
    private val uiState: MapUiState,
    private val latitude: MutableState<Double?>,
    private val longitude: MutableState<Double?>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val ticket = uiState.ticket
        // Comma decimals are accepted: " -12,05 " trims to "-12,05", becomes "-12.05" and parses
        // to -12.05. Text that still fails to parse, or a null ticket or field, gives null.
        latitude.value = ticket?.latitude?.trim()?.replace(",", ".")?.toDoubleOrNull()
        longitude.value = ticket?.longitude?.trim()?.replace(",", ".")?.toDoubleOrNull()
        // The flag is raised after both coordinates are written, and it is raised even when both
        // are null, so the dialog can open with no site.
        dialog.value = true
    }
}
