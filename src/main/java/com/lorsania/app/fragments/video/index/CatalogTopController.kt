/*
 * Splits a chapter list into pages of 30 and shows one header item per page, highlighting the page
 * whose index equals selected.
 */
package com.lorsania.app.fragments.video.index

import com.airbnb.epoxy.TypedEpoxyController
import app.model.Chapter
import catalog.CatalogTopItemModel as CatalogTopItemModel_
import kotlin.math.min

class CatalogTopController : TypedEpoxyController<List<Chapter>>() {
    var topClickedListener: ((Int) -> Unit)? = null
    var list: List<Chapter>? = null
    var selected = 0

    /**
     * Rebuilds from the list cached by the last buildModels, so setData must have run at least
     * once before this is called.
     */
    fun setSelect(selected : Int) {
        this.selected = selected
        setData(list)
    }
    override fun buildModels(data: List<Chapter>) {
        list = data
        // Index of the last page: 65 chapters give 64 / 30 = 2, so the pages read 1 - 30, 31 - 60
        // and 61 - 65; an empty list still yields one page, titled 1 - 0.
        val chapterCount = (data.size - 1) / 30
        for (i in 0..chapterCount) {
            CatalogTopItemModel_().apply {
                setId("catalogTopItem $i")
                    .setRealPos(i)
                    .setSelectPos(selected)
                    .setTitle("${i * 30 + 1} - ${min((i + 1) * 30, data.size)}")
                    .setListener { position ->
                        topClickedListener?.invoke(position)
                    }
            }.addTo(this)
        }
    }
    companion object {
        const val TAG = "GenreTopController"
    }
}
