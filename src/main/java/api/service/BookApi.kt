/*
 * Declares the book-related backend calls, typed with app.model classes and returned as RxJava
 * Singles, Completables or Flowables. Most are reads keyed by a book id or by nothing at all.
 * uploadFile, downloadFile, submitFeedback and deleteBook return Completables, so callers learn
 * only success or failure, and clearCache returns nothing.
 */
package api.service

import app.model.BindAccount
import app.model.ConfigPair
import app.model.FeedItem
import app.model.Message
import app.model.MessageData
import app.model.User
import app.model.UserBadge
import app.model.UserVipOwner
import io.reactivex.Completable as Completion
import io.reactivex.Flowable as DataFlow
import io.reactivex.Single as PaymentSource
import java.io.File

interface BookApi {
    fun fetchHome(): PaymentSource<Any?>?
    fun fetchBookList(bookId: Int, cap: Int): PaymentSource<MessageData?>?
    fun fetchBookmarkList(): DataFlow<List<User?>?>
    /**
     * The upload takes a File, while downloadFile takes a nullable path string.
     */
    fun uploadFile(filePath: File): Completion?
    fun downloadFile(filePath: String?): Completion?
    fun fetchReviews(bookId: Int): PaymentSource<List<ConfigPair?>?>?
    fun fetchCoinInfo(): PaymentSource<UserVipOwner?>?
    fun submitFeedback(content: String?, contact: String?): Completion?
    fun deleteBook(bookId: String): Completion?
    fun fetchBooksByIdList(ids: IntArray): PaymentSource<Message?>?
    fun fetchLatest(): PaymentSource<User?>?
    fun fetchComments(bookId: Int): PaymentSource<List<FeedItem?>?>?
    fun fetchRecommendInfo(): PaymentSource<UserVipOwner?>?
    fun fetchNovelInfo(): PaymentSource<UserBadge?>?
    fun clearCache()
    /**
     * pageSize is typed as a nullable list, not as a number.
     */
    fun searchBooks(keyword: String, genreId: Int, page: Int, pageSize: List<*>?): PaymentSource<Any?>?
    fun fetchSearchHistory(): DataFlow<User?>
    /**
     * fetchBookmarkList and fetchSearchHistory return non-null Flowables, unlike the nullable
     * Singles around them.
     */
    fun fetchAuthorInfo(): PaymentSource<BindAccount?>?
}
