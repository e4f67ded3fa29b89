package locator

import api.service.ReaderApi
import app.account.HistoryRepository

/*
 * AppLocale's reading members, kept beside it while HistoryRepository waits on left-out files
 * (AppLocale itself must compile without them).
 */

/** Chapters, unlocks and book state (the catalog's and the player's source). */
fun AppLocale.readerApi(): ReaderApi = provideHistoryRepository()

/** The session's reading history, chapters and downloads. */
fun AppLocale.provideHistoryRepository(): HistoryRepository = HistoryRepository(store)

