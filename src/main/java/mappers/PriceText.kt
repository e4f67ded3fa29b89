/*
 * Formats an amount as a currency string for the device's locale at the time of the call.
 */
package mappers

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** The price as the user's locale writes an amount of currency (ISO code); an unknown code keeps the locale's. */
fun Float.toPriceText(currency: String): String {
    val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
    // Currency.getInstance throws on a code it does not know. runCatching drops that error, so the
    // format keeps the locale's own currency.
    runCatching { format.currency = Currency.getInstance(currency) }
    return format.format(this)
}
