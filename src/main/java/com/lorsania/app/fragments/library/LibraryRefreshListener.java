/*
 * Handles swipe-to-refresh for two screens chosen by kind. For the library screen it pushes a
 * RefreshIntent into the view model's intent subject; for the chapter subscription list it clears
 * the paging state and reloads the first page. The fragment must be the type that kind expects, or
 * the cast in onRefresh throws ClassCastException.
 */
package com.lorsania.app.fragments.library;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actiondialog.BaseBindingFragment;

import chapter.ChapterListViewModel;

import checks.NullChecks;

import group.video.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;

public final class LibraryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    // 0 refreshes the library screen, any other value the chapter subscription list
    public final int kind;
    public final BaseBindingFragment fragment;

    public LibraryRefreshListener(BaseBindingFragment baseBindingFragment, int kind) {
        this.kind = kind;
        this.fragment = baseBindingFragment;
    }

    @Override
    public final void onRefresh() {
        if (this.kind == 0) {
            LibraryScreen screen = (LibraryScreen) this.fragment;
            NullChecks.checkParam(screen, "this$0");
            screen.getViewModel().getIntentSubject().onNext(LibraryIntent.RefreshIntent.INSTANCE);
        } else {
            ChapterSubscribeFragment chapterFragment = (ChapterSubscribeFragment) this.fragment;
            NullChecks.checkParam(chapterFragment, "this$0");
            ChapterListViewModel viewModel = chapterFragment.getViewModel();
            // The reset runs before loadPage(0) so the reload begins from cleared paging state.
            viewModel.pageState.reset();
            viewModel.loadPage(0);
        }
    }
}
