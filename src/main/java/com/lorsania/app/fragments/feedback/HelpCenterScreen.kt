/*
 * Sets up the feedback screen's toolbar and two action buttons, then embeds an ExternalWebFragment
 * that shows a fixed help-center page. Click handling goes to listener objects built from this
 * screen and an index.
 */
package com.lorsania.app.fragments.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actiondialog.BaseBindingFragment
import app.callbacks2.ClickDispatcher
import app.click.MultiClickListener
import com.lorsania.app.R
import config.WebConfig
import app.binding.FeedbackActivityBinding
import group.video.common.ui.web.ExternalWebFragment
import app.clicks.ScreenClickListener

class HelpCenterScreen : BaseBindingFragment<FeedbackActivityBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedbackActivityBinding = FeedbackActivityBinding.bind(
        inflater.inflate(R.layout.activity_feed_back, container, false)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.title_feed_back)
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 1))

        binding.feedbackActionMine.setOnClickListener(ScreenClickListener(this, 0))
        binding.feedbackAction.setOnClickListener(MultiClickListener(this, 1))

        // The configured host is read but not used; the help page address is fixed below.
        val host = WebConfig.host
        // replace drops any child already in the container, so a recreated view ends up with one
        // web fragment, added without a back-stack entry.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                ExternalWebFragment().apply {
                    arguments = Bundle().apply {
                        // The arguments hide the web fragment's title bar, flag that it was opened
                        // from feedback, and pass source_book_id as the string "0" from
                        // DEFAULT_INT.
                        putString("url", "https://help.example/v1/h5/common/helpCenter.html")
                        putBoolean("show_title_bar", false)
                        putBoolean("from_feed_back", true)
                        putString("source_book_id", DEFAULT_INT.toString())
                    }
                }, null
            )
            .commit()
    }

    companion object {
        const val DEFAULT_INT: Int = 0
    }
}
