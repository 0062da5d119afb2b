package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The app's checkbox row (`BoxKt.checkboxRow(label, checked, onToggle, modifier, icon, ...)` of
 * the retiro list's "Con ubicación GPS (n)" filter, written from that caller): a checkbox, an
 * optional [icon] and the [label]; tapping anywhere on the row calls [onToggle]. The 6th and 7th
 * parameters are never given by the caller; they are chosen as [enabled] and a [subtitle] under
 * the label.
 */
object CheckboxRows {
    @JvmStatic
    @Composable
    fun checkboxRow(
        label: String,
        checked: Boolean,
        onToggle: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        enabled: Boolean = true,
        subtitle: String? = null,
    ) {
        val colors = LocalPaymentColors.current
        Row(
            modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onToggle),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = { onToggle() },
                enabled = enabled,
                colors = CheckboxDefaults.colors(checkedColor = Color(colors.primary.toULong())),
            )
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(colors.textSecondary.toULong()))
            }
            Column {
                Text(label, color = Color(colors.textPrimary.toULong()), style = MaterialTheme.typography.bodyMedium)
                if (subtitle != null) {
                    Text(subtitle, color = Color(colors.textSecondary.toULong()), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
    /**
     * `ComposeUtils.CheckboxRow(label, checked, null, false, onCheckedChange, c, ch)` (the finish
     * dialog's "Cierre Remoto" and "Cliente se mudó"): [checkboxRow] with a callback that takes the
     * new value (the caller's `null` and `false`, always those, are dropped).
     */
    @JvmStatic
    @Composable
    fun toggleRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
        checkboxRow(label, checked, { onCheckedChange(!checked) })

    /**
     * `ComposeUtils.labeledSwitch(label, checked, null, false, onCheckedChange, c, ch)` (the ONU
     * wizard's "¿Este cliente se está trasladando?"): the [label] and a switch at the row's end.
     */
    @JvmStatic
    @Composable
    fun switchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        val colors = LocalPaymentColors.current
        Row(
            Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), color = Color(colors.textPrimary.toULong()), style = MaterialTheme.typography.bodyMedium)
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(checkedTrackColor = Color(colors.primary.toULong())),
            )
        }
    }
}
