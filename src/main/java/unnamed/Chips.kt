package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The app's selectable chip, written from its callers (`BoxKt.selectableChip` of the ONU wizard's
 * payment method, `ComposeUi.PaymentMethodButton` of the pickup payment sheet:
 * `(label, selected, onClick, modifier, icon, ?, ?, composer, ch, def)`): a material3 `FilterChip`
 * in the palette's primary colour with the [icon] leading. The 6th and 7th parameters are always
 * defaulted; they are chosen as [enabled] and a [trailingIcon].
 */
object Chips {
    @JvmStatic
    @Composable
    fun selectableChip(
        label: String,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        enabled: Boolean = true,
        trailingIcon: ImageVector? = null,
    ) {
        val colors = LocalPaymentColors.current
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = { Text(label) },
            modifier = modifier,
            enabled = enabled,
            leadingIcon = icon?.let { { Icon(it, contentDescription = null, modifier = Modifier.size(18.dp)) } },
            trailingIcon = trailingIcon?.let { { Icon(it, contentDescription = null, modifier = Modifier.size(18.dp)) } },
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = Color(colors.primaryContainer.toULong()),
                selectedLabelColor = Color(colors.primary.toULong()),
                selectedLeadingIconColor = Color(colors.primary.toULong()),
            ),
        )
    }
}
