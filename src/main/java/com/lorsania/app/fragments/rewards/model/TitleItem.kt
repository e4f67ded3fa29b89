/*
 * Shows a section title: set title, then call bindTitle to copy it into the lazily created
 * binding's text view; bindTitle throws if title is unset.
 */
package com.lorsania.app.fragments.rewards.model

import android.content.Context
import android.widget.FrameLayout
import app.binding.RewardRecommendBinding
import app.rewards.ui.TitleViewFactory

/**
 * 标题
 */
class TitleItem(
    context: Context
) : FrameLayout(context, null, 0) {
    private val binding by lazy { TitleViewFactory(context, this)() as RewardRecommendBinding }

    lateinit var title: String

    fun bindTitle() {
        binding.title.text = title
    }
}
