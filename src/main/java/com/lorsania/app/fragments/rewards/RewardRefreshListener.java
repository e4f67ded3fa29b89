/*
 * Handles swipe-to-refresh for three screens selected by kind. Kind 0 sends a Start intent to the
 * reward view model, kind 1 resets and reloads the home feed, and any other kind clears the
 * subscription record paging and loads the first page. The stored fragment must match the type
 * that kind expects, otherwise the cast in onRefresh throws ClassCastException.
 */
package com.lorsania.app.fragments.rewards;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actiondialog.BaseBindingFragment;

import checks.NullChecks;

import app.binding.HomePageBinding;

import group.video.common.ui.home.HomeController;
import group.video.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import group.video.common.ui.subscribe.record.SubscribeRecordFragment;

import app.home.HomeFragment;
import app.home.HomeViewModel;

import records.RecordListViewModel;

import androidx.viewbinding.ViewBinding;

public final class RewardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    // 0 refreshes the reward screen, 1 the home feed, any other value the subscription records
    public final int kind;
    public final BaseBindingFragment fragment;

    public RewardRefreshListener(BaseBindingFragment baseBindingFragment, int kind) {
        this.kind = kind;
        this.fragment = baseBindingFragment;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 0: {
                RewardScreen screen = (RewardScreen) this.fragment;
                NullChecks.checkParam(screen, "this$0");
                screen.getViewModel().getIntentSubject().onNext(RewardEvent2.Start.INSTANCE);
                return;
            }
            case 1: {
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                NullChecks.checkParam(homeFragment, "this$0");
                // The binding must be non-null; it is cast to HomePageBinding so the refresh
                // spinner can be shown.
                ViewBinding binding = homeFragment.binding;
                NullChecks.checkNotNull(binding);
                ((HomePageBinding) binding).homeRefresh.setRefreshing(true);
                // Both loadMoreListener and homeController must be initialised before a refresh
                // arrives; if either is null, NullChecks.throwUninitialized is called with its
                // name.
                LoadMoreRecyclerViewScrollListener listener = homeFragment.loadMoreListener;
                if (listener == null) {
                    NullChecks.throwUninitialized("loadMoreListener");
                    throw null;
                }
                // Loading more pages is switched back on because the page is reset below.
                listener.setHasMoreData(true);
                HomeController controller = homeFragment.homeController;
                if (controller == null) {
                    NullChecks.throwUninitialized("homeController");
                    throw null;
                }
                controller.refreshData();
                HomeViewModel viewModel = homeFragment.getViewModel();
                // resetPage runs before loadData(true) so the reset is in place before the load
                // starts.
                viewModel.resetPage();
                viewModel.loadData(true);
                return;
            }
            default: {
                SubscribeRecordFragment recordFragment = (SubscribeRecordFragment) this.fragment;
                NullChecks.checkParam(recordFragment, "this$0");
                RecordListViewModel viewModel = recordFragment.getViewModel();
                // Uses the same reset-then-load order as the chapter list refresh in
                // LibraryRefreshListener.
                viewModel.pageState.reset();
                viewModel.loadPage(0);
                return;
            }
        }
    }
}
