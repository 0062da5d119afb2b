package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Prices as the payment sheet shows them (`PriceFormat.toPrice(planPrice)` in PaymentContent:
 * "Plan X: $35.00", "Paga este mes: $20.00"): a "$" and two decimals with thousands separators.
 * The currency is not in the code; "$" is chosen.
 */
object PriceFormat {
    private val format = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US))

    @JvmStatic
    fun toPrice(amount: Double): String = "$" + format.format(amount)
}
