/*
 * Exposes one static provider field built from a lambda that returns null.
 */
package app.history

import mappers.ModelMappers
import app.provider.DefaultProvider

object HistoryLocals {
    @JvmField
    val HistoryLocal: DefaultProvider<Provider?> = ModelMappers.C { null }
}
