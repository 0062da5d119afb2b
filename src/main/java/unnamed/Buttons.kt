package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The app's action buttons under the names its screens call them by. Each is one of the first
 * commit's chip builders (ComposeChipBuilders.java), handed on with the current composer, so every
 * button of a kind is drawn by one composable.
 */
object Buttons {
    /**
     * The app's outlined action button: ComposeChipBuilders.ChipButton (at least 52 dp high, 14/10 dp
     * content padding, a 1 dp border in the muted text colour, the surface ink as fill and the brand
     * colour as content, disabled while [loading]; its label row stays in place but hidden under a
     * progress ring while loading).
     */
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
        ComposeChipBuilders.ChipButton(label, onClick, modifier, icon, enabled, loading, maxLines, currentComposer, 0, 0)
    }

    /**
     * The app's filled main-action button ("Ingresar", "Registrar caja", "Continuar", "Cliente
     * entregó el equipo"): the same builder as [filledButton], ComposeChipBuilders.IconChipButton
     * (the callers' 7 parameters and default masks are its own).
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
        ComposeChipBuilders.IconChipButton(label, onClick, modifier, icon, enabled, loading, maxLines, currentComposer, 0, 0)
    }

    /**
     * The app's filled action button: ComposeChipBuilders.IconChipButton (the outlined button's size,
     * shape, padding and label row, filled with the brand colour, the soft brand tint as content;
     * disabled while [loading]).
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
        ComposeChipBuilders.IconChipButton(label, onClick, modifier, icon, enabled, loading, maxLines, currentComposer, 0, 0)
    }
}
