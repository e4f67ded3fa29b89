package app.ads

import io.reactivex.functions.Consumer

/**
 * Error step of a view model's request, selected by kind. Kind 9 (CatalogViewModel's chapter list)
 * reports the failure to the log; the catalog keeps what it showed.
 */
class AdViewModel(private val target: Any, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
