/*
 * Classes optical power readings into bands and turns them into text and palette colours. parseDbm
 * pulls a number out of free text, levelFor and qualityOf map it to a SignalLevel, colorFor picks
 * that band's colour from the composition's palette, and formatDbm prints it. The thresholds are
 * written only in levelFor.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import java.util.Locale

/**
 * The quality band of an optical power reading (dBm received by the ONU), as the signal screens
 * name and colour it. Bands, worst to best: CRITICA up to -31 dBm, MALA up to -28 (the OLT
 * alerts' "potencia mala (≤ -28 dBm)"), JUSTA up to -25, BIEN above; the gauge's scale marks
 * (-35, -31, -28, -25, -10) and band widths (4, 3, 3, 15) are these bounds.
 */
enum class SignalLevel(@JvmField val label: String) {
    SIN_DATO("Sin dato"),
    CRITICA("Crítica"),
    MALA("Mala"),
    JUSTA("Justa"),
    BIEN("Bien"),
}

/** Reading, classing and colouring dBm values. */
object SignalLevelUtils {
    /**
     * A minus sign and digits, then an optional point or comma and more digits; a reading written
     * without its minus sign does not match.
     */
    private val dbmPattern = Regex("-\\d+[.,]?\\d*")

    /**
     * The first negative number in [text] with a decimal comma read as a dot ("-21,5 dBm" gives
     * -21.5), as the NAP port card reads a port's signal; null when there is none.
     */
    @JvmStatic
    fun parseDbm(text: String?): Double? =
        text?.let { dbmPattern.find(it) }?.value?.replace(',', '.')?.toDoubleOrNull()

    /** The band of a reading; no reading is [SignalLevel.SIN_DATO]. */
    @JvmStatic
    fun levelFor(dbm: Double?): SignalLevel = when {
        // NaN counts as no reading instead of falling through to BIEN.
        dbm == null || dbm.isNaN() -> SignalLevel.SIN_DATO
        // Each bound is inclusive: -31.0 exactly is CRITICA and -25.0 exactly is JUSTA, while
        // -24.9 is BIEN.
        dbm <= -31.0 -> SignalLevel.CRITICA
        dbm <= -28.0 -> SignalLevel.MALA
        dbm <= -25.0 -> SignalLevel.JUSTA
        else -> SignalLevel.BIEN
    }

    /** [levelFor] of any number (a model's rx power, a history point). */
    @JvmStatic
    fun qualityOf(dbm: Number?): SignalLevel = levelFor(dbm?.toDouble())

    /**
     * The colour of a band from the palette, as a packed Compose colour: BIEN success, JUSTA
     * warning, MALA halfway from warning to error, CRITICA error, no reading neutral.
     */
    @JvmStatic
    @Composable
    fun colorFor(level: SignalLevel): Long {
        val colors = LocalPaymentColors.current
        return when (level) {
            SignalLevel.BIEN -> colors.success
            SignalLevel.JUSTA -> colors.warning
            // MALA has no palette entry of its own, so its colour is mixed from warning and error
            // and packed back into a Long like the other fields.
            SignalLevel.MALA -> lerp(Color(colors.warning.toULong()), Color(colors.error.toULong()), 0.5f).value.toLong()
            SignalLevel.CRITICA -> colors.error
            SignalLevel.SIN_DATO -> colors.neutral
        }
    }

    /** [value] with [decimals] decimals in the device's locale ("%.2f"). */
    @JvmStatic
    fun formatDecimal(decimals: Int, value: Double): String =
        String.format(Locale.getDefault(), "%.${decimals}f", value)

    /** A reading as "-21.50 dBm". */
    @JvmStatic
    fun formatDbm(dbm: Double): String = formatDecimal(2, dbm) + " dBm"
}
