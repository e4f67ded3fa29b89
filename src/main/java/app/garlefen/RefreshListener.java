/*
 * Handles a swipe-to-refresh gesture for one of two fragments, chosen by the type code given at
 * construction. Type 0 treats the fragment as a HomeMoreFragment and reloads its books. Any other
 * type treats it as a PremiumListFragment, resets its paging and loads page 0.
 */
package app.garlefen;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import group.video.common.ui.home.more.HomeMoreFragment;
import group.video.common.ui.payment.premium.PremiumListFragment;

import java.util.Objects;

import premiumlist.PremiumListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int type;
    public final Fragment fragment;

    public RefreshListener(Fragment fragment, int type) {
        this.type = type;

        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException if the fragment does not match the type code.
                HomeMoreFragment homeMoreFragment = (HomeMoreFragment) this.fragment;
                int homeCode = HomeMoreFragment.INITIAL_CODE;
                // Throws if the fragment is null.
                Intrinsics.checkNotNullParameter(homeMoreFragment, "this$0");

                homeMoreFragment.getViewModel().loadBooks();
                return;
            default:
                PremiumListFragment premiumListFragment = (PremiumListFragment) this.fragment;
                int premiumCode = PremiumListFragment.INITIAL_CODE;
                Intrinsics.checkNotNullParameter(premiumListFragment, "this$0");
                PremiumListViewModel viewModel = premiumListFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // The paging reset runs before loadPage(0), so the list starts again from its
                // first page.
                viewModel.paging.reset();
                viewModel.loadPage(0);
                return;
        }
    }
}
