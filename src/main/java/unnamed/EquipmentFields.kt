package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Verified
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The serial check of the installation wizard's equipment step ([OltRepository.verification]):
 * [checking] while the OLTs are asked, then [found] (null when the search failed) and the
 * [message] shown under the row.
 */
data class VerificationStatus(
    @JvmField val checking: Boolean = false,
    @JvmField val found: Boolean? = null,
    @JvmField val message: String? = null,
)

/** The equipment step's pieces (TicketScreenLambda variant 2) that Java cannot write itself. */
object EquipmentFields {
    /**
     * The text typed in one field of the step into the wizard's state (`FieldSetter(vm, kind)`):
     * 8 the MAC, 9 the serial (a new serial is no longer checked), 10 the cable metres, 11 the APC
     * connectors, 12 the UPC connectors, 13 the ties.
     */
    @JvmStatic
    fun fieldSetter(viewModel: OltRepository, kind: Int): (String) -> Unit = { text ->
        val state = viewModel.currentState()
        viewModel.setState(
            when (kind) {
                8 -> state.copy(mac = text)
                9 -> state.copy(serialNumber = text, serialChecked = false)
                10 -> state.copy(cableMeters = text)
                11 -> state.copy(apc = text)
                12 -> state.copy(upc = text)
                else -> state.copy(ties = text)
            }
        )
    }

    /**
     * The row under the serial field (`SharedViews.serialCheckRow`): the "Serial verificado" box
     * ([onToggleChecked]) and "Verificar en OLT" ([onVerify], once a serial is typed), then what
     * the OLT search gave.
     */
    @JvmStatic
    @Composable
    fun serialCheckRow(
        verification: VerificationStatus,
        serialChecked: Boolean,
        hasSerial: Boolean,
        onVerify: () -> Unit,
        onToggleChecked: () -> Unit,
    ) {
        val colors = LocalPaymentColors.current
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                CheckboxRows.checkboxRow("Serial verificado", serialChecked, onToggleChecked, Modifier.weight(1f), enabled = hasSerial)
                Buttons.labeledButton(
                    "Verificar en OLT", onVerify, Modifier, Icons.Outlined.Verified,
                    enabled = hasSerial && !verification.checking, loading = verification.checking,
                )
            }
            val message = verification.message
            if (message != null) {
                val color = when (verification.found) {
                    true -> colors.success
                    false -> colors.warning
                    null -> colors.error
                }
                Text(message, color = Color(color.toULong()), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
