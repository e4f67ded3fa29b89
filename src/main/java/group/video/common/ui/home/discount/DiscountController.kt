/*
 * Builds an Epoxy list of books followed by at most one footer that shows the load-more state.
 * Books accumulate in totalBooks: setBooks replaces them, addBooks appends and clears all footer
 * flags, and every mutator passes the list to setData, which triggers buildModels. The footer
 * follows a fixed priority among the three flags, and book taps reach a listener with only the
 * book id filled in.
 */
package group.video.common.ui.home.discount

import app.garlefen.GarleFenItemModel as GarleFenItemModel_
import com.airbnb.epoxy.TypedEpoxyController
import group.video.common.ui.home.epoxy_models.LoadMoreEndedItem_
import group.video.common.ui.home.epoxy_models.LoadMoreFailedItem_
import app.model.Book
import app.home.models.LoadMoreViewItemModel
import app.home.ItemSensorData

class DiscountController : TypedEpoxyController<List<Book?>?>() {
    companion object {
        const val TAG = "DiscountController"
    }

    var showLoadMore = false //是否展示加载更多
    private var showLoadMoreEnded = false //是否展示加载更多结束
    private var showLoadMoreFailed = false //是否展示加载更多失败
    /**
     * Receives the tapped book's id as a string; the other three arguments are always null from
     * this controller.
     */
    private var bookItemClickedListener: ((bookId: String?, subscriptId: String?, data: String?, epNum: Int?) -> Unit)? =
        null

    private val totalBooks = mutableListOf<Book>()


    /**
     * Clearing the flags here means an appended page drops any loading, failed or ended footer;
     * setBooks leaves the flags as they were.
     */
    fun addBooks(books: List<Book>) {
        totalBooks.addAll(books)
        resetLoadMoreState()
        setData(totalBooks)
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    fun setBooks(books: List<Book>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    /**
     * These three methods only set flags and never clear them; showing failed after loading leaves
     * both true until resetLoadMoreState or addBooks runs.
     */
    fun showLoadMore() {
        showLoadMore = true
        setData(totalBooks)
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(totalBooks)
    }


    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(totalBooks)
    }


    fun setOnBookItemClickedListener(l: ((bookId: String?, subscriptId: String?, data: String?, epNum: Int?) -> Unit)?) {
        bookItemClickedListener = l
    }



    /**
     * Each book's model id is built from its id, and its list index fills both positions of the
     * sensor data; a null entry throws at the non-null assertion.
     */
    override fun buildModels(data: List<Book?>?) {
        data?.forEachIndexed { index, book ->
            GarleFenItemModel_().run {
                book!!
                withId("garleFenListItem ${book.id}")
                setBook(book)
                setSensorData(
                    ItemSensorData(book.id.toString(), index, index)
                )
                setListener { clickedBook, _ ->
                    bookItemClickedListener?.invoke(clickedBook!!.id.toString(), null, null, null)
                }
                add(this)
            }
        }

        // Ended takes priority over failed, which takes priority over loading: with showLoadMore
        // and showLoadMoreFailed both true, only the failed item is added.
        if (showLoadMoreEnded) {
            //显示已经加载更多结束
            LoadMoreEndedItem_().run {
                withLoadMoreEndedId()
                add(this)
            }
        } else if (showLoadMoreFailed) {
            LoadMoreFailedItem_().run {
                withLoadMoreFailedId()
                add(this)
            }
        } else if (showLoadMore) {
            LoadMoreViewItemModel().run {
                loadMoreId()
                add(this)
            }
        }
    }

    fun hasBooks(): Boolean {
        return totalBooks.isNotEmpty()
    }



}
