/*
 * Builds the grid of chapter items for a catalog and decides which ones show a VIP lock.
 * setChapters and setIds each refresh one cached piece of state and then pass all three cached
 * values to setData, which makes Epoxy call buildModels. buildModels walks the chapters in order
 * and carries a flag from one item to the next.
 */
package com.lorsania.app.fragments.video.index

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed3EpoxyController
import app.model.Chapter
import app.model.ChapterPurchase
import catalog.CatalogItemModel as CatalogItemModel_

class CatalogController(private val chapterId: String) : Typed3EpoxyController<List<Chapter>, Set<Int>, Boolean>() {
    /**
     * Receives the chapter and the noClick flag that an item reports when tapped; while null, taps
     * are ignored.
     */
    var itemClickedListener: ((Chapter, Boolean) -> Unit)? = null
    // every catalog item takes a single span
    private val spanSize3 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 1 }

    private val ids = mutableSetOf<Int>()
    private val chapters = mutableListOf<Chapter>()
    private var wholeSubscription = false
    private var preShowVipLock = false

    fun setChapters(list: List<Chapter>) {
        chapters.clear()
        chapters.addAll(list)
        setData(chapters, ids, wholeSubscription)
    }
    fun setIds(subscription: ChapterPurchase) {
        ids.clear()
        ids.addAll(
                when (subscription.chapterIds.size) {
                    0 -> emptySet()
                    1 -> setOf(subscription.chapterIds[0])
                    else -> subscription.chapterIds.toSet()
                }
        )
        // validUntil is compared in epoch seconds, so a value of 1000 against a clock of 999500 ms
        // (999 s) still counts as a whole subscription.
        wholeSubscription = subscription.unlocked || subscription.validUntil > (System.currentTimeMillis() / 1000)
        setData(chapters, ids, wholeSubscription)
    }

    override fun buildModels(chapters: List<Chapter>, ids: Set<Int>, wholeSubscription: Boolean) {
        // Reset so that a lock run never carries over from the previous build.
        preShowVipLock = false
        chapters.forEach { chapter ->
            CatalogItemModel_().apply {
                setId("catalogItem ${chapter.id}")
                    .setChapter(chapter)
                    .setChapterId(this@CatalogController.chapterId)
                    .apply {
                        //如果是vip
                        val showVipLock = chapter.vip == 1 && !ids.contains(chapter.id) && !wholeSubscription
                        // firstLockVip marks only the start of each run of locked chapters: locks
                        // [no, yes, yes, no, yes] give first flags [no, yes, no, no, yes].
                        setFirstLockVip(showVipLock && !preShowVipLock).also { preShowVipLock = showVipLock }
                        setShowVipLock(showVipLock)
                    }
                    .setListener { chapter: Chapter, noClick: Boolean ->
                        itemClickedListener?.invoke(chapter, noClick)
                    }.setSpanSizeOverride(spanSize3)
            }.addTo(this)

        }
    }
    companion object {
        const val TAG = "DiscountController"
    }
}
