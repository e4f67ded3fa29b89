package com.lorsania.app.fragments.rewards.model

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.TitleItemBinding

/**
 * 标题
 */
class TitleItem(
    context: Context
) : FrameLayout(context, null, 0) {
    private val binding by lazy { TitleItemBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Must be assigned before bindTitle(), otherwise the lateinit access throws.
     */
    lateinit var title: String

    fun bindTitle() {
        binding.titleText.text = title
    }
}
