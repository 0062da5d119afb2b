package unnamed

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's choice chip (`SharedViews.filterChip`, TicketScreenLambda variant 5's options):
 * material3 `FilterChip` in the palette's accent while [selected]. Its caller gives only the
 * label, the selection and the click; the 4th to 7th parameters are chosen as [modifier], a
 * [leadingIcon], [enabled] and a [trailingIcon].
 */
object FilterChips {
    @JvmStatic
    @Composable
    fun filterChip(
        label: String,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        leadingIcon: ImageVector? = null,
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
            leadingIcon = leadingIcon?.let { { Icon(it, contentDescription = null) } },
            trailingIcon = trailingIcon?.let { { Icon(it, contentDescription = null) } },
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = Color(colors.primaryContainer.toULong()),
                selectedLabelColor = Color(colors.primary.toULong()),
            ),
        )
    }
}
