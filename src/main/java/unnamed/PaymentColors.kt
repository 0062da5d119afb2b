package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import com.android.system.nexus_isp.data.model.BrandDto
import com.squareup.moshi.JsonAdapter

/**
 * The app's palette, handed to the screens as a parameter or through [LocalPaymentColors].
 * Each colour is the packed value of a Compose Color (`Color.value`, what Compose's long
 * parameters take), kept in a Long field: the Java screens read it as `colors.textPrimary` of type
 * long, and JvmField cannot hold a value class. Kotlin turns one back with `Color(x.toULong())`.
 */
data class PaymentColors(
    @JvmField val primary: Long,
    @JvmField val onPrimary: Long,
    @JvmField val background: Long,
    @JvmField val surface: Long,
    @JvmField val textPrimary: Long,
    @JvmField val textSecondary: Long,
    @JvmField val primaryContainer: Long,
    @JvmField val outline: Long,
    @JvmField val divider: Long,
    @JvmField val success: Long,
    @JvmField val warning: Long,
    @JvmField val error: Long,
    @JvmField val info: Long,
    @JvmField val neutral: Long,
    @JvmField val isDark: Boolean,
)

private fun argb(value: Long) = Color(value).value.toLong()

private val LightColors = PaymentColors(
    primary = argb(0xFF1565C0), onPrimary = argb(0xFFFFFFFF), background = argb(0xFFF6F7F9),
    surface = argb(0xFFFFFFFF), textPrimary = argb(0xFF1B1B1F), textSecondary = argb(0xFF5F6368),
    primaryContainer = argb(0xFFE3F2FD), outline = argb(0xFFC4C7CC), divider = argb(0xFFE3E5E8),
    success = argb(0xFF2E7D32), warning = argb(0xFFED6C02), error = argb(0xFFC62828),
    info = argb(0xFF0277BD), neutral = argb(0xFF757575), isDark = false,
)

private val DarkColors = PaymentColors(
    primary = argb(0xFF90CAF9), onPrimary = argb(0xFF0D2A4A), background = argb(0xFF121316),
    surface = argb(0xFF1E1F23), textPrimary = argb(0xFFE6E1E5), textSecondary = argb(0xFFA9ADB3),
    primaryContainer = argb(0xFF123B64), outline = argb(0xFF5A5E66), divider = argb(0xFF2E3036),
    success = argb(0xFF81C784), warning = argb(0xFFFFB74D), error = argb(0xFFEF9A9A),
    info = argb(0xFF4FC3F7), neutral = argb(0xFF9E9E9E), isDark = true,
)

@Suppress("UNCHECKED_CAST")
private val brandAdapter by lazy { LazyProvider(1).invoke() as JsonAdapter<BrandDto> }

/** A stored colour ("#RRGGBB" or "#AARRGGBB"); blank or not a colour gives null. */
private fun parse(hex: String?): Color? = hex?.trim()?.takeIf { it.isNotEmpty() }
    ?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }

/**
 * The palette of the stored brand in light or [dark] mode. The mode's part of [brandJson]
 * (claro or oscuro) gives the fill (relleno: primary), the ink on it (tinta: onPrimary), the text
 * (texto: textPrimary) and the soft tint (suave: primaryContainer). A fill it lacks comes from the
 * brand's base, else from [ispColor]; the ink is then black or white by the fill's luminance and
 * the soft tint is the fill at 16% over the background. With no valid colour stored (blank,
 * unparsable JSON or colour) it is the mode's default palette.
 */
fun paymentColors(ispColor: String?, brandJson: String?, dark: Boolean): PaymentColors {
    val mode = if (dark) DarkColors else LightColors
    val brand = brandJson?.takeIf { it.isNotBlank() }?.let { runCatching { brandAdapter.fromJson(it) }.getOrNull() }
    val marca = if (dark) brand?.oscuro else brand?.claro
    val primary = parse(marca?.relleno) ?: parse(brand?.base) ?: parse(ispColor) ?: return mode
    val ink = parse(marca?.tinta) ?: if (primary.luminance() > 0.5f) Color.Black else Color.White
    val soft = parse(marca?.suave) ?: primary.copy(alpha = 0.16f).compositeOver(Color(mode.background.toULong()))
    return mode.copy(
        primary = primary.value.toLong(),
        onPrimary = ink.value.toLong(),
        textPrimary = parse(marca?.texto)?.value?.toLong() ?: mode.textPrimary,
        primaryContainer = soft.value.toLong(),
    )
}

/** The palette the screens read; NexusTheme provides the stored one. */
val LocalPaymentColors = staticCompositionLocalOf { LightColors }

// The other names under which the first commit reads the same palette (docs/names.md).
typealias AppColors = PaymentColors
typealias Palette = PaymentColors

object PaymentTheme { @JvmField val localPaymentColors = LocalPaymentColors }
object AppTheme { @JvmField val localColors = LocalPaymentColors }
object SignalTheme { @JvmField val localColors = LocalPaymentColors }
object PaymentColorsLocal { @JvmField val LOCAL = LocalPaymentColors }
object PaletteLocal { @JvmField val LOCAL = LocalPaymentColors }
object ThemeLocals {
    @JvmField val PaymentColors = LocalPaymentColors
    @JvmField val COLORS = LocalPaymentColors
}
