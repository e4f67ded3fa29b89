/*
 * Acts on the recommend request's result for the HomeFragment it was given. Non-success results
 * are ignored. A success refreshes the feed, re-enables load-more and, when the list has books,
 * appends them under the "you may also like" heading.
 */
package app.handlers

import app.home.HomeFragment
import app.model.Book
import app.model.UpdateBookList
import com.lorsania.app.R
import io.reactivex.functions.Consumer
import resource.Resource
import resource.ResourceStatus

/**
 * Kind 29: a refreshed first page of "you may also like" replaces the feed's extra books and lets
 * load-more run again.
 */
class RecommendResultCallback(private val target: Any, private val kind: Int) : Consumer<Resource<List<Book>>> {
    override fun accept(result: Resource<List<Book>>) {
        // The cast runs before the status check, so a target that isn't a HomeFragment throws on
        // every result.
        val fragment = target as HomeFragment
        if (result.status != ResourceStatus.Success) return
        fragment.homeController.refreshData()
        fragment.loadMoreListener.setHasMoreData(true)
        // Null data counts as an empty list: the refresh still happens, but nothing is appended.
        val books = result.data.orEmpty()
        if (books.isNotEmpty()) {
            fragment.homeController.addMoreBooks(UpdateBookList(fragment.getString(R.string.you_may_also_like), books))
        }
    }
}
