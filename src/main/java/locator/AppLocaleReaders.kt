package locator

import api.service.CatalogApi
import api.service.ReaderApi
import app.account.BookListRepository
import app.account.HistoryRepository

/*
 * AppLocale's reading and record members, kept beside it while HistoryRepository and
 * BookListRepository wait on left-out files (AppLocale itself must compile without them).
 */

/** Chapters, unlocks and book state (the catalog's and the player's source). */
fun AppLocale.readerApi(): ReaderApi = provideHistoryRepository()

/** The session's reading history, chapters and downloads. */
fun AppLocale.provideHistoryRepository(): HistoryRepository = HistoryRepository(store)

/** The user's unlock, purchase and premium records (the unlock-record and feed pages' source). */
fun AppLocale.catalogApi(): CatalogApi = BookListRepository(store)
