/*
 * A Consumer whose kind, fixed at construction, chooses what it does: kind 0 takes a chapter list,
 * and any other kind ignores the value and dismisses the fragment.
 */
package app.catalog

import android.view.View
import app.model.Chapter
import io.reactivex.functions.Consumer

/**
 * CatalogFragment's steps, by kind. 0: a chapter list arrives; the grid and the 30-chapter page
 * tabs show it (the empty state when there is none). 1: the collection row's arrow closes the
 * catalog.
 */
class FragmentCallback(private val fragment: CatalogFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val chapters = (value as List<Chapter?>).filterNotNull()
                fragment.catalogController.setChapters(chapters)
                fragment.topController.setData(chapters)
                if (chapters.isEmpty()) fragment.stateHelper?.showEmpty() else fragment.stateHelper?.showContent()
            }
            else -> fragment.dismiss()
        }
    }
}
