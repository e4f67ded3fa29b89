/*
 * Shows one page-range header in the catalog page bar and marks it selected when its own position
 * matches the selected one.
 */
package com.lorsania.app.fragments.video.index.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.lorsania.app.fragments.history.ClickHandler
import app.binding.TextPairBinding
import models.CatalogTopItemBindingFactory

class CatalogTopItem(context: Context) : FrameLayout(context, null, 0) {
    var listener: ((Int) -> Unit)? = null
    var realPos = 0
    var selectPos = 0
    /**
     * Inflated lazily, on the first bind.
     */
    private val binding : TextPairBinding by lazy(CatalogTopItemBindingFactory(context, this))

    private var title = ""

    fun setTitle(title: String) {
        this.title = title
    }

    @SuppressLint("RestrictedApi")
    @AfterPropsSet
    fun bind() {
        binding.secondText.text = title
        // With selectPos 1, only the item whose realPos is 1 is drawn selected.
        binding.secondText.isSelected = selectPos == realPos


        setOnClickListener(ClickHandler(this, 4))
    }

}
