/*
 * Declares comic reads returned as Singles. fetchGenres, fetchBooksByIds and fetchSuggestions
 * return non-null Singles, while the others may return null.
 */
package api.service

import app.model.LibraryBook
import app.model.Pagination
import app.model.ReadLogItem
import io.reactivex.Single as PaymentSource

interface ComicApi {
    /**
     * A caller that omits size gets 20 items here and 10 from fetchRankedBooks.
     */
    fun fetchRecommend(page: Int, size: Int = 20): PaymentSource<Pagination<ReadLogItem?>?>?
    fun fetchGenres(genreId: Int): PaymentSource<List<ReadLogItem?>?>
    fun fetchRankedBooks(page: Int, size: Int = 10): PaymentSource<List<LibraryBook?>?>?
    fun fetchBooksByIds(bookIds: List<String?>?): PaymentSource<List<String?>?>
    fun fetchSearchResult(keyword: String): PaymentSource<Any?>?
    fun fetchSuggestions(typeId: String): PaymentSource<Any?>
}
