/*
 * A Consumer that acts on the catalog fragment according to its kind. Kind 0 positions the lists
 * on a matching chapter; any other kind adds the book through the comic API and hides the add row
 * on success.
 */
package app.catalog

import android.view.View
import app.model.Chapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import locator.AppLocale

/**
 * CatalogFragment's steps, by kind. 0: after a chapter list is shown, the grid scrolls to the
 * chapter being played and its page tab is selected. 1: the add-to-library button puts the book
 * on the shelf and hides the button's row.
 */
class FragmentListener(private val fragment: CatalogFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val index = (value as List<Chapter?>).filterNotNull().indexOfFirst(ChapterIdMatcher(fragment))
                if (index < 0) return
                CatalogFragment.scrollToPosition(fragment, fragment.binding.catalogPageList, index)
                // Each page tab holds 30 chapters, so index 65 selects tab 2 and scrolls the top
                // list to that tab.
                fragment.topController.setSelect(index / 30)
                fragment.binding.catalogTopList.scrollToPosition(index / 30)
            }
            else -> fragment.disposables.add(
                AppLocale.comicApi().fetchSuggestions(fragment.bookId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ fragment.binding.addLibLayout.visibility = View.GONE }, { it.printStackTrace() })
            )
        }
    }
}
