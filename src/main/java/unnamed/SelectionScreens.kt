/*
 * Draws the work-mode screen from SelectionViewModel's state: the two choices while no team is
 * chosen, and the companion picker once mode is "team". Every choice, tick and back press goes to
 * the view model, and the screen redraws from the state it sets. Saving is signalled back through
 * isSaved, which hands control to onDone. technicianList and choiceOption supply the picker's rows
 * and the choice cards.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * The work-mode screen over [SelectionViewModel]: the two choices ("Solo", "En grupo",
 * TicketScreenLambda's default variant), then for a team the companion picker (its variant 7,
 * with ContentLambda2 case 12's list) and its "Continuar" bar (ScreenContentLambda variant 10).
 * [onDone] once the mode is saved; [onBack] leaves the screen.
 */
object SelectionScreens {
    @JvmStatic
    @Composable
    fun Content(viewModel: SelectionViewModel, onDone: () -> Unit, onBack: () -> Unit) {
        val colors = LocalPaymentColors.current
        val state = viewModel.getState()
        val team = state.mode == "team"
        // Keyed on isSaved, so onDone runs once when saving finishes, not on every recomposition.
        LaunchedEffect(state.isSaved) {
            if (state.isSaved) onDone()
        }
        // Back from the picker returns to the two choices, not out of the screen.
        BackHandler(enabled = team) { viewModel.clearMode() }
        // The title and the back arrow follow the mode: in a team, back clears the mode, otherwise
        // it leaves through onBack. The body variant, 7 for a team and 9 otherwise, receives the
        // scaffold padding.
        Scaffold(
            topBar = {
                AppBars.backTopBar(if (team) "Trabajo en grupo" else "Modo de trabajo", { if (team) viewModel.clearMode() else onBack() }, colors.surface)
            },
            bottomBar = {
                if (team) {
                    // The bottom bar exists only in team mode; the banner shows while errorMessage
                    // is set, and toggleTechnician and the mode changes clear it.
                    Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // "Selecciona al menos un compañero", or why the team could not be saved.
                        state.errorMessage?.let { MessageBanners.messageBanner(it, colors.error, icon = Icons.Outlined.ErrorOutline) }
                        Row(Modifier.fillMaxWidth()) {
                            ScreenContentLambda(6, state, viewModel).invoke(this, currentComposer, 0)
                        }
                    }
                }
            },
            containerColor = Color(colors.background.toULong()),
        ) { padding ->
            TicketScreenLambda(colors, state, viewModel, if (team) 7 else 9).invoke(padding, currentComposer, 0)
        }
    }

    /**
     * The technicians to pick from (ContentLambda2 case 12's LazyColumn): one row each with a
     * checkbox, ticked for those picked; a tap picks or drops the technician.
     */
    @JvmStatic
    fun technicianList(state: SelectionState, viewModel: SelectionViewModel, colors: PaymentColors): LazyListScope.() -> Unit = {
        items(state.technicians, key = { it.id }) { technician ->
            Card(
                colors = CardDefaults.cardColors(containerColor = Color(colors.surface.toULong())),
                shape = CardShapes.rounded,
            ) {
                // Keyed by id, rows keep their identity when the list reloads. A technician with a
                // blank name shows as "Técnico 12" for id 12, and the tick follows membership in
                // state.selected.
                CheckboxRows.checkboxRow(
                    label = technician.name.ifBlank { "Técnico ${technician.id}" },
                    checked = technician.id in state.selected,
                    onToggle = { viewModel.toggleTechnician(technician.id) },
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                )
            }
        }
    }

    /**
     * One of the work-mode choices (`CommonWidgets.choiceOption`): a card with [icon] and [title]
     * (and an optional [subtitle]), outlined in the accent colour and ticked while [selected];
     * [onClick] chooses it. It is one option of a selectable group.
     */
    @JvmStatic
    @Composable
    fun choiceOption(
        title: String,
        icon: ImageVector,
        onClick: () -> Unit,
        subtitle: String? = null,
        modifier: Modifier = Modifier,
        selected: Boolean,
    ) {
        val colors = LocalPaymentColors.current
        // The accent tints the icon, the tick and a chosen card's border.
        val accent = Color(colors.primary.toULong())
        // selectable with Role.RadioButton makes accessibility services announce the card as a
        // radio option with its state. A chosen card gets the primaryContainer fill and a 2 dp
        // accent border; the others get the surface fill and a 1 dp outline.
        Card(
            modifier.fillMaxWidth().selectable(selected = selected, role = Role.RadioButton, onClick = onClick),
            shape = CardShapes.rounded,
            colors = CardDefaults.cardColors(
                containerColor = Color((if (selected) colors.primaryContainer else colors.surface).toULong()),
            ),
            border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) accent else Color(colors.outline.toULong())),
        ) {
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The leading icon has no description, as the title beside it is read instead.
                Icon(icon, contentDescription = null, modifier = Modifier.size(32.dp), tint = accent)
                // weight(1f) gives the texts the width left over, keeping the tick at the row's
                // end.
                Column(Modifier.weight(1f)) {
                    Text(title, color = Color(colors.textPrimary.toULong()), style = MaterialTheme.typography.titleMedium)
                    if (subtitle != null) {
                        Text(subtitle, color = Color(colors.textSecondary.toULong()), style = MaterialTheme.typography.bodySmall)
                    }
                }
                if (selected) {
                    // Only the chosen card carries the "Elegido" description for screen readers.
                    Icon(Icons.Outlined.CheckCircle, contentDescription = "Elegido", tint = accent)
                }
            }
        }
    }
}
