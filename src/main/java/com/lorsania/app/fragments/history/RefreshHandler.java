/*
 * Handles a swipe-to-refresh gesture for one of two fragments chosen by tag. Tag 0 asks the
 * history screen's view model to reload by emitting RefreshPage on its intent subject. Any other
 * tag reloads an ExternalWebFragment's web view. The target must be the fragment type its tag
 * expects, or the cast throws ClassCastException.
 */
package com.lorsania.app.fragments.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actiondialog.BaseBindingFragment;

import app.binding.WebViewActivityBinding;

import group.video.common.ui.web.ExternalWebFragment;

public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final int tag;
    public final BaseBindingFragment target;

    public RefreshHandler(BaseBindingFragment baseBindingFragment, int tag) {
        this.tag = tag;
        this.target = baseBindingFragment;
    }

    @Override
    public final void onRefresh() {
        switch (this.tag) {
            case 0: {
                HistoryScreen screen = (HistoryScreen) this.target;
                int defaultValue = HistoryScreen.DEFAULT_INT;
                x3.a_2.l(screen, "this$0");
                // Only emits the intent; the actual reload happens in whatever subscribes to the
                // intent subject.
                screen.getViewModel().getIntentSubject().onNext(HistoryAction.RefreshPage.INSTANCE);
                return;
            }
            default: {
                // Progress is reset to 0 and made visible (0 is View.VISIBLE) before reload, so
                // the bar restarts from empty. The swipe spinner is stopped at once, leaving the
                // progress bar to show loading.
                BaseBindingFragment fragment = (ExternalWebFragment) this.target;
                int defaultValue = ExternalWebFragment.NO_REQUEST;
                x3.a_2.l(fragment, "this$0");
                androidx.viewbinding.ViewBinding binding = fragment.getBinding();
                x3.a_2.i(binding);
                ((WebViewActivityBinding) binding).webProgress.setProgress(0);
                binding = fragment.getBinding();
                x3.a_2.i(binding);
                ((WebViewActivityBinding) binding).webProgress.setVisibility(0);
                binding = fragment.getBinding();
                x3.a_2.i(binding);
                ((WebViewActivityBinding) binding).webView.reload();
                binding = fragment.getBinding();
                x3.a_2.i(binding);
                ((WebViewActivityBinding) binding).webRefreshLayout.setRefreshing(false);
                return;
            }
        }
    }
}
