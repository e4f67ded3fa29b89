/*
 * The history repository is built lazily once and shared, while localStore makes a new LocalStore
 * on each call.
 */
package di

import data.HistoryRepository
import data.LocalStore
import locator.AppLocale

/** The history screen's data sources, on the session's API. */
object Injector {
    private val history by lazy { HistoryRepository(AppLocale.store.api) }

    fun historyRepository(): HistoryRepository = history

    fun localStore(): LocalStore = LocalStore(AppLocale.store.api)
}
