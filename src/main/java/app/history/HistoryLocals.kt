package app.history

import androidx.compose.ui.platform.a0_2
import app.provider.DefaultProvider

object HistoryLocals {
    /**
     * The default lambda yields null, so readers must handle a missing Provider.
     */
    @JvmField
    val HistoryLocal: DefaultProvider<Provider?> = a0_2.C { null }
}
