/*
 * Declares shelf reads. fetchShelfBooks is a paged, non-null Flowable, and fetchBookStatus takes a
 * nullable book id and may return null. The other calls return non-null Singles.
 */
package api.service

import app.model.ActOperationList
import app.model.Benefits
import app.model.DialogRecommend
import app.model.Message
import app.model.WelfareSign
import io.reactivex.Flowable as DataFlow
import io.reactivex.Single as PaymentSource

interface ShelfApi {
    fun fetchShelf(): PaymentSource<WelfareSign?>
    fun fetchShelfBooks(page: Int): DataFlow<ActOperationList?>
    fun fetchBookDetail(bookId: Int): PaymentSource<ActOperationList?>
    fun fetchBookInfo(flag: Int): PaymentSource<Message?>
    fun fetchBookStatus(bookId: Int?): PaymentSource<DialogRecommend?>?
    fun fetchHistory(): PaymentSource<Benefits?>
}
