/*
 * Shows one recommended book as a grid cell: the caller sets book and optionally listener, then
 * calls bindBook, which fills the cover, name and chapter count and sends taps back through
 * listener.
 */
package com.lorsania.app.fragments.rewards.model

import android.content.Context
import android.widget.FrameLayout
import com.lorsania.app.R
import imageoptions.ImageOptions
import imageloader.ImageLoader
import app.model.RecommendBook
import app.binding.StoreBookGridItemBinding
import app.rewards.ui.GridBindingFactory

/**
 * 奖励推荐
 */
class BookGridModel(
    context: Context
) : FrameLayout(context, null, 0) {
    private val binding by lazy { GridBindingFactory(context, this)() as StoreBookGridItemBinding }

    /**
     * Must be set before bindBook is called, or reading it throws.
     */
    lateinit var book: RecommendBook
    var listener: ((RecommendBook) -> Unit)? = null

    fun bindBook() {
        book.let {
            ImageLoader.with(binding.storeItemBookCover).load(it.cover?.vert ?: "").error(R.drawable.default_cover)
                .placeholder(R.drawable.place_holder_cover).transition(ImageOptions.crossFade()).into(binding.storeItemBookCover)
            binding.storeItemBookName.text = it.name
            binding.storeItemBookChapter.text = context.getString(R.string.main_recommend_chapters, it.lastChapterCode.toString())
            setOnClickListener {
                // The tap handler reads book when tapped, not when bound, so reassigning book
                // without rebinding changes which book is reported.
                listener?.invoke(book)
            }
        }
    }
}
