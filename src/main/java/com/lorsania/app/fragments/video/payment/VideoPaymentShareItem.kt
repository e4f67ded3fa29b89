/*
 * A tappable row in the video payment sheet; bind only attaches the click handler to the inflated
 * root, and that first access triggers the lazy inflation.
 */
package com.lorsania.app.fragments.video.payment

import android.content.Context
import android.widget.FrameLayout
import app.callbacks2.ClickHandler
import app.binding.PrimeTitleBinding
import app.payment.VideoPaymentShareInflater

class VideoPaymentShareItem(context: Context) : FrameLayout(context, null, 0) {
    var listener : (() -> Unit)? = null

    private val binding : PrimeTitleBinding by lazy(VideoPaymentShareInflater(context, this))

    fun bind() {
        binding.root.setOnClickListener(ClickHandler(this, 4))
    }
}
