/*
 * Declares the reader calls: chapter lists, chapter content, purchased ids for an id array, and
 * per-chapter status, each as a nullable Single. It also declares a settings fetch and
 * resetProgress, which returns nothing.
 */
package api.service

import app.model.Book
import app.model.Chapter
import app.model.ChapterPurchase
import io.reactivex.Single as PaymentSource

interface ReaderApi {
    fun resetProgress()
    fun fetchSettings(): PaymentSource<Any?>?
    fun fetchChapters(bookId: Int, offset: Boolean): PaymentSource<List<Chapter?>?>?
    fun fetchChapterContent(chapterId: Int): PaymentSource<ChapterPurchase?>?
    fun fetchPurchasedIds(ids: IntArray, batch: Boolean): PaymentSource<List<Int?>?>?
    fun fetchChapterStatus(chapterId: Int, preload: Boolean): PaymentSource<Book?>?
}
