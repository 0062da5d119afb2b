/*
 * Wraps material3 composables so callers can pass colours as plain Long values and sizes as Float
 * dp counts. Each wrapper rebuilds a Compose Color from the Long's raw bits and converts floats
 * with .dp. It then calls material3 with every other parameter left at its default. The three
 * button-colour helpers default each colour to UNSPECIFIED, so an omitted colour reaches material3
 * as Color.Unspecified.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** material3 pieces whose compiled names are mangled, under names Java can call. */
object MaterialParts {
    /** `CircularProgressIndicator(modifier, color, strokeWidth)` with the default track and cap. */
    @JvmStatic
    @Composable
    fun circularProgress(modifier: Modifier, color: Long, strokeWidth: Float) {
        // The Long holds the colour's full 64-bit value, and toULong keeps those bits. An opaque
        // sRGB colour has its top bit set, so it arrives as a negative Long and still comes back
        // unchanged.
        CircularProgressIndicator(modifier, color = Color(color.toULong()), strokeWidth = strokeWidth.dp)
    }

    /** `HorizontalDivider(modifier, color = color)` with the default thickness. */
    @JvmStatic
    @Composable
    fun horizontalDivider(modifier: Modifier, color: Long) {
        // Thickness is left out, so material3's default divider thickness applies; only the colour
        // comes from the caller.
        HorizontalDivider(modifier, color = Color(color.toULong()))
    }

    /** `RadioButtonDefaults.colors(selectedColor, unselectedColor)`, the disabled colours left at their defaults. */
    @JvmStatic
    @Composable
    fun radioButtonColors(selectedColor: Long, unselectedColor: Long): RadioButtonColors =
        RadioButtonDefaults.colors(selectedColor = Color(selectedColor.toULong()), unselectedColor = Color(unselectedColor.toULong()))

    /** `Icon(imageVector, contentDescription, modifier, tint)`; [tint] is a packed Compose colour. */
    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) {
        // This overload is picked when a tint is given; the Long is unpacked the same way as the
        // other colours.
        Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
    }

    /** The indeterminate `LinearProgressIndicator(modifier, color, trackColor)`, default cap and gap. */
    @JvmStatic
    @Composable
    fun linearProgress(modifier: Modifier, color: Long, trackColor: Long) {
        // No progress value is passed, which selects material3's indeterminate, animated form.
        LinearProgressIndicator(modifier, color = Color(color.toULong()), trackColor = Color(trackColor.toULong()))
    }

    /**
     * `PullToRefreshBox(isRefreshing, onRefresh, modifier) { content }` with material3's default
     * state, alignment and indicator.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun pullToRefreshBox(
        isRefreshing: Boolean,
        onRefresh: () -> Unit,
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        // PullToRefreshBox gives its content a BoxScope receiver, but the wrapper's content takes
        // none, so it cannot align itself within the box.
        PullToRefreshBox(isRefreshing, onRefresh, modifier) { content() }
    }

    /** `Scaffold(topBar = topBar, containerColor = containerColor, content = content)`, the other slots at their defaults. */
    @JvmStatic
    @Composable
    fun scaffold(topBar: @Composable () -> Unit, containerColor: Long, content: @Composable (PaddingValues) -> Unit) {
        // The PaddingValues that Scaffold hands to [content] include the top bar's height. Content
        // has to apply them, or it is drawn under the bar.
        Scaffold(topBar = topBar, containerColor = Color(containerColor.toULong()), content = content)
    }

    /** `Icon(imageVector, contentDescription, modifier)` tinted with the local content colour. */
    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier) {
        // Java callers reach this overload by passing three arguments. No tint is sent, so Icon
        // keeps its own default.
        Icon(imageVector, contentDescription, modifier)
    }

    /** `BorderStroke(width.dp, color)`; [color] is a packed Compose colour. */
    @JvmStatic
    fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    /**
     * `ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor,
     * disabledContentColor)`, packed colours; a defaulted one is the theme's (Java passes 0 with
     * its bit set in the default mask, as for the mangled original).
     */
    @JvmStatic
    @Composable
    fun buttonColors(
        containerColor: Long = UNSPECIFIED,
        contentColor: Long = UNSPECIFIED,
        disabledContainerColor: Long = UNSPECIFIED,
        disabledContentColor: Long = UNSPECIFIED,
    ): ButtonColors = ButtonDefaults.buttonColors(
        Color(containerColor.toULong()), Color(contentColor.toULong()),
        Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
    )

    /** `ButtonDefaults.outlinedButtonColors(...)`, as [buttonColors]. */
    @JvmStatic
    @Composable
    fun outlinedButtonColors(
        containerColor: Long = UNSPECIFIED,
        contentColor: Long = UNSPECIFIED,
        disabledContainerColor: Long = UNSPECIFIED,
        disabledContentColor: Long = UNSPECIFIED,
    ): ButtonColors = ButtonDefaults.outlinedButtonColors(
        Color(containerColor.toULong()), Color(contentColor.toULong()),
        Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
    )

    /** `ButtonDefaults.textButtonColors(...)`, as [buttonColors]. */
    @JvmStatic
    @Composable
    fun textButtonColors(
        containerColor: Long = UNSPECIFIED,
        contentColor: Long = UNSPECIFIED,
        disabledContainerColor: Long = UNSPECIFIED,
        disabledContentColor: Long = UNSPECIFIED,
    ): ButtonColors = ButtonDefaults.textButtonColors(
        Color(containerColor.toULong()), Color(contentColor.toULong()),
        Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
    )

    /** `Color.Unspecified`, packed. */
    private val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
}
