/*
 * Checks paymentColors, which builds a PaymentColors palette from an ISP colour string, a brand
 * JSON string and a dark flag. The flag picks the brand's claro or oscuro object, which supplies
 * the fill, ink, text and container colours. Without a usable brand the ISP colour is the fill,
 * and with neither the mode's default palette is returned.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the stored brand JSON, ISP colour and dark mode choose the palette. */
@RunWith(RobolectricTestRunner::class)
class PaymentColorsTest {
    /**
     * Each mode object gives four colours; base is used when a mode's object or one of its values
     * is missing or invalid.
     */
    private val brand = """{"base":"#1565C0",
        "claro":{"relleno":"#1565C0","tinta":"#FFFFFF","texto":"#1B1B1F","suave":"#E3F2FD"},
        "oscuro":{"relleno":"#E3F2FD","tinta":"#1565C0","texto":"#E6E1E5","suave":"#0D2A4A"}}"""

    /**
     * Drops the alpha byte and prints the remaining RGB as six upper-case hex digits.
     */
    private fun hex(packed: Long) = "#%06X".format(Color(packed.toULong()).toArgb() and 0xFFFFFF)

    /**
     * Same order as the JSON keys relleno, tinta, texto, suave.
     */
    private fun brandColors(c: PaymentColors) =
        listOf(c.primary, c.onPrimary, c.textPrimary, c.primaryContainer).map(::hex)

    @Test
    fun brandJsonInTheStoredModeChoosesThePalette() {
        val light = paymentColors("#2E7D32", brand, dark = false)
        assertEquals(listOf("#1565C0", "#FFFFFF", "#1B1B1F", "#E3F2FD"), brandColors(light))
        assertFalse(light.isDark)

        val dark = paymentColors("#2E7D32", brand, dark = true)
        assertEquals(listOf("#E3F2FD", "#1565C0", "#E6E1E5", "#0D2A4A"), brandColors(dark))
        assertTrue(dark.isDark)
        assertNotEquals(hex(light.background), hex(dark.background))
        // The error colour does not come from the brand: it equals the default dark palette's.
        assertEquals(hex(paymentColors(null, null, true).error), hex(dark.error))
    }

    @Test
    fun ispColourStandsInAndInvalidValuesFallBack() {
        // No brand: the ISP colour fills, with white ink on a dark fill and black on a light one.
        val isp = paymentColors("#2E7D32", "", dark = false)
        assertEquals(listOf("#2E7D32", "#FFFFFF"), listOf(isp.primary, isp.onPrimary).map(::hex))
        // Surrounding spaces are trimmed, and a light fill gets black ink.
        assertEquals("#000000", hex(paymentColors(" #FFEB3B ", null, dark = false).onPrimary))
        // A brand without the mode's part takes its base; a bad relleno falls to the base too.
        assertEquals("#6A1B9A", hex(paymentColors("#2E7D32", """{"base":"#6A1B9A"}""", dark = true).primary))
        assertEquals("#6A1B9A",
            hex(paymentColors(null, """{"base":"#6A1B9A","claro":{"relleno":"morado"}}""", dark = false).primary))
        // Unparsable JSON leaves the ISP colour; nothing valid at all gives the mode's default.
        assertEquals("#2E7D32", hex(paymentColors("#2E7D32", "{no json", dark = false).primary))
        // An invalid colour plus bad JSON yields a palette equal to the default, not just a
        // matching primary.
        assertEquals(paymentColors(null, null, dark = false), paymentColors("azul", "{no json", dark = false))
        assertEquals(paymentColors(null, null, dark = true), paymentColors("", null, dark = true))
    }
}
