/*
 * Builds the app's palette from the stored preferences and exposes it in two ways. paymentColors
 * derives a PaymentColors from the stored colour and brand JSON for the chosen light or dark mode.
 * That palette is provided through LocalPaymentColors and, via colorScheme, mapped onto the
 * Material3 scheme, so both kinds of composable share one set of colours.
 */
package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * The app's theme: the palette of the brand stored in [store] (brand_json, else isp_color) in the
 * stored dark_mode (the system's while unset), provided through [LocalPaymentColors] and as the
 * Material3 colour scheme.
 */
@Composable
fun NexusTheme(store: MessageEmitter, content: @Composable () -> Unit) {
    // Until the preferences load, prefs is null, and the palette is built from a null colour and
    // brand with the system's dark setting.
    val prefs by remember(store) { store.database.data }.collectAsState(initial = null)
    val dark = prefs?.get(MessageEmitter.DARK_MODE) ?: isSystemInDarkTheme()
    // Rebuilt only when the preferences or the dark flag change, not on every recomposition.
    val colors = remember(prefs, dark) {
        paymentColors(prefs?.get(MessageEmitter.ISP_COLOR), prefs?.get(MessageEmitter.BRAND_JSON), dark)
    }
    CompositionLocalProvider(LocalPaymentColors provides colors) {
        MaterialTheme(colorScheme = colorScheme(colors), content = content)
    }
}

/**
 * Reinterprets the Long's bits as Compose's packed colour value, which is the form the
 * PaymentColors fields hold.
 */
private fun color(packed: Long) = Color(packed.toULong())

/**
 * Starts from the default dark or light scheme, following the palette's isDark, and replaces only
 * the roles listed; every other role keeps its Material default.
 */
private fun colorScheme(colors: PaymentColors): ColorScheme =
    (if (colors.isDark) darkColorScheme() else lightColorScheme()).copy(
        primary = color(colors.primary),
        onPrimary = color(colors.onPrimary),
        primaryContainer = color(colors.primaryContainer),
        onPrimaryContainer = color(colors.primary),
        background = color(colors.background),
        onBackground = color(colors.textPrimary),
        surface = color(colors.surface),
        onSurface = color(colors.textPrimary),
        onSurfaceVariant = color(colors.textSecondary),
        outline = color(colors.outline),
        outlineVariant = color(colors.divider),
        error = color(colors.error),
    )
