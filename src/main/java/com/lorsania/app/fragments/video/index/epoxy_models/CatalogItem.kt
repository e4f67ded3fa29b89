/*
 * Renders one chapter cell of the catalog grid: title, cover image, VIP lock icon and a marker for
 * the current chapter. Epoxy sets the properties, including chapter, and then calls bind.
 */
package com.lorsania.app.fragments.video.index.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.bumptech.glide.Glide
import com.lorsania.app.R
import app.model.Chapter
import app.binding.ChapterItemBinding
import app.ui.epoxy.ClickHandler
import models.CatalogItemBindingFactory

class CatalogItem(context: Context) : FrameLayout(context, null, 0) {
    var listener: ((Chapter, Boolean) -> Unit)? = null

    var realPos = 0

    lateinit var chapter: Chapter

    var showVipLock = false

    var firstLockVip = false

    /**
     * Inflated on first access, which happens in the first bind.
     */
    private val binding : ChapterItemBinding by lazy(CatalogItemBindingFactory(context, this))

    private var chapterId = ""

    fun setChapterId(id: String) {
        chapterId = id
    }

    @SuppressLint("RestrictedApi")
    @AfterPropsSet
    fun bind() {
        binding.itemIndexName.text = chapter.title

        //是否显示vip锁
        binding.itemVipLock.isVisible = showVipLock

        // A null video info or cover is loaded as an empty string, and default_cover is shown
        // while the image loads.
        Glide.with(binding.chapterCover).load(chapter.videoInfo?.videoCover?:"").placeholder(R.drawable.default_cover).into(binding.chapterCover)
        // Highlighted when the chapter's numeric id, as text, equals the chapterId string handed
        // down by the controller.
        binding.chapterSelected.isVisible = (chapter.id.toString() == chapterId)
        setOnClickListener(ClickHandler(this, 2))
    }

    companion object {
        /** Read by the click dispatcher, which only makes sure this class is loaded. */
        const val MODEL_TYPE = 0
    }
}
