package com.lorsania.app.fragments.rewards.model

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorsania.app.R
import f5.ImageOptions
import imageloader.ImageLoader
import app.model.RecommendBook
import app.binding.BookGridBinding

/**
 * 奖励推荐
 */
class BookGridModel(
    context: Context
) : FrameLayout(context, null, 0) {
    private val binding by lazy { BookGridBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Must be assigned before bindBook(), otherwise the lateinit access throws.
     */
    lateinit var book: RecommendBook
    var listener: ((RecommendBook) -> Unit)? = null

    fun bindBook() {
        book.let {
            ImageLoader.with(binding.cover).load(it.cover?.vert ?: "").error(R.drawable.default_cover)
                .placeholder(R.drawable.place_holder_cover).transition(ImageOptions.crossFade()).into(binding.cover)
            binding.name.text = it.name
            binding.chapters.text = context.getString(R.string.main_recommend_chapters, it.lastChapterCode.toString())
            // The click reads the book field when the click happens, so a later reassignment
            // without rebinding reports the new book. Each bind replaces the previous click
            // listener.
            setOnClickListener {
                listener?.invoke(book)
            }
        }
    }
}
