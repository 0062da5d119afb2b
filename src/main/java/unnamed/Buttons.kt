package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The app's outlined action button, laid out as the first commit's ComposeChipBuilders.ChipButton
 * (src/pending): at least 52 dp wide, 14/10 dp content padding, a 1 dp border in the muted text
 * colour, the surface ink as fill and the brand colour as content, disabled while [loading]. Its
 * label row (a 20 dp [icon], 6 dp gap, the centred label in labelLarge, ellipsised, wrapping only
 * when [maxLines] > 1) stays in place but hidden while loading, under a 20 dp progress ring. The
 * shape (CardShapes.rounded) and labelLarge are chosen: the code names them only by invented names.
 */
object Buttons {
    @JvmStatic
    @Composable
    fun labeledButton(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        enabled: Boolean = true,
        loading: Boolean = false,
        maxLines: Int = 1,
    ) {
        val colors = LocalPaymentColors.current
        val primary = Color(colors.primary.toULong())
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.widthIn(min = 52.dp),
            enabled = enabled && !loading,
            shape = CardShapes.rounded,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color(colors.onPrimary.toULong()),
                contentColor = primary,
                disabledContentColor = Color(colors.outline.toULong()),
            ),
            border = BorderStroke(1.dp, Color(colors.textSecondary.toULong())),
            contentPadding = PaddingValues(14.dp, 10.dp, 14.dp, 10.dp),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Row(Modifier.alpha(if (loading) 0f else 1f), verticalAlignment = Alignment.CenterVertically) {
                    if (icon != null) {
                        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
                        Spacer(Modifier.width(6.dp))
                    }
                    Text(
                        label,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = maxLines > 1,
                        maxLines = maxLines,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                if (loading) {
                    CircularProgressIndicator(Modifier.size(20.dp), color = primary, strokeWidth = 2.dp)
                }
            }
        }
    }

    /**
     * The app's filled main-action button ("Ingresar", "Registrar caja", "Continuar"): the same
     * shape, padding and label row as [labeledButton], filled with the brand colour and its ink;
     * disabled while [loading], the label hidden under a progress ring in the ink colour.
     */
    @JvmStatic
    @Composable
    fun primaryButton(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        enabled: Boolean = true,
        loading: Boolean = false,
        maxLines: Int = 1,
    ) {
        val colors = LocalPaymentColors.current
        val ink = Color(colors.onPrimary.toULong())
        Button(
            onClick = onClick,
            modifier = modifier.widthIn(min = 52.dp),
            enabled = enabled && !loading,
            shape = CardShapes.rounded,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(colors.primary.toULong()),
                contentColor = ink,
            ),
            contentPadding = PaddingValues(14.dp, 10.dp, 14.dp, 10.dp),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Row(Modifier.alpha(if (loading) 0f else 1f), verticalAlignment = Alignment.CenterVertically) {
                    if (icon != null) {
                        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
                        Spacer(Modifier.width(6.dp))
                    }
                    Text(
                        label,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = maxLines > 1,
                        maxLines = maxLines,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                if (loading) {
                    CircularProgressIndicator(Modifier.size(20.dp), color = ink, strokeWidth = 2.dp)
                }
            }
        }
    }

    /**
     * The app's filled action button, laid out as the first commit's ComposeChipBuilders.IconChipButton
     * (src/pending): [labeledButton]'s size, shape, padding and label row, filled with the brand's
     * container colour and its ink (`filledColors(onPrimaryContainer, primaryContainer,
     * onSurfaceVariant, outline)` there; read as ink, fill, disabled ink, disabled fill), no border.
     */
    @JvmStatic
    @Composable
    fun filledButton(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        enabled: Boolean = true,
        loading: Boolean = false,
        maxLines: Int = 1,
    ) {
        val colors = LocalPaymentColors.current
        val ink = Color(colors.primary.toULong())
        Button(
            onClick = onClick,
            modifier = modifier.widthIn(min = 52.dp),
            enabled = enabled && !loading,
            shape = CardShapes.rounded,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(colors.primaryContainer.toULong()),
                contentColor = ink,
                disabledContainerColor = Color(colors.outline.toULong()),
                disabledContentColor = Color(colors.textSecondary.toULong()),
            ),
            contentPadding = PaddingValues(14.dp, 10.dp, 14.dp, 10.dp),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Row(Modifier.alpha(if (loading) 0f else 1f), verticalAlignment = Alignment.CenterVertically) {
                    if (icon != null) {
                        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
                        Spacer(Modifier.width(6.dp))
                    }
                    Text(
                        label,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = maxLines > 1,
                        maxLines = maxLines,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                if (loading) {
                    CircularProgressIndicator(Modifier.size(20.dp), color = ink, strokeWidth = 2.dp)
                }
            }
        }
    }
}
