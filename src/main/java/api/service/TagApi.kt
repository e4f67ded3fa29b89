/*
 * Declares tag reads: fetchTagBooks is a nullable Single of books with an optional chapter and
 * index, and fetchTagList is a non-null Flowable of recommendations.
 */
package api.service

import app.model.Book
import app.model.StoreRecommend
import io.reactivex.Flowable as DataFlow
import io.reactivex.Single as PaymentSource

interface TagApi {
    fun fetchTagBooks(bookId: Int, chapterId: Int?, index: Int?, typeId: String): PaymentSource<List<Book?>?>?
    fun fetchTagList(code: Int?, preview: Boolean, rating: Int): DataFlow<List<StoreRecommend?>?>
}
