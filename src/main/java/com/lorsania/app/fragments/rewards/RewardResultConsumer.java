/*
 * Plays one of two roles, depending on what the constructor receives. As an Epoxy bind listener,
 * it forwards a carousel bind to RewardScreen.Controller.setupCarousel together with a
 * RewardViewState. As an RxJava consumer, it renders each RewardViewState onto a RewardScreen.
 * accept updates the tab and scroll fields, the loading dialog, the refresh spinner and the state
 * helper; it then hands a successful state to the controller, or shows a toast for a failed one.
 */
package com.lorsania.app.fragments.rewards;

import android.content.Context;

import checks.NullChecks;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

import app.binding.MissionListBinding;

import dialog.LoadingDialog;

import io.reactivex.functions.Consumer;

import group.video.common.widgets.DefaultStateHelper;

import messages.ErrorMessageFormatter;

import state.LoadState;

import utils.ListUtils;

import androidx.viewbinding.ViewBinding;

public final class RewardResultConsumer implements OnModelBoundListener, Consumer<Object> {
    // The reward screen when used as a consumer, the view state when used as a bind listener
    public final Object target;

    public RewardResultConsumer(final Object o) {
        this.target = o;
    }

    @Override
    public final void onModelBound(final EpoxyModel model, final Object o, final int n) {
        // target must be a RewardViewState here; an instance built with a RewardScreen throws
        // ClassCastException if it is bound as a listener.
        RewardScreen.Controller.setupCarousel((RewardViewState)this.target, (CarouselModel_)model, (Carousel)o, n);
    }

    @Override
    public final void accept(Object value) {
        final RewardScreen rewardScreen = (RewardScreen)this.target;
        final RewardViewState rewardState = (RewardViewState)value;
        NullChecks.checkParam(rewardScreen, "this$0");
        NullChecks.checkValue(rewardState, "it");
        // todayPrimum is a string parsed as a decimal int, so "3" gives tab 3, while a non-numeric
        // or null value throws NumberFormatException.
        rewardScreen.selectedTab = Integer.parseInt(rewardState.todayPrimum);
        rewardScreen.scrollPosition = rewardState.todayIndex;
        // The dialog is dismissed only once checking is false; while checking is true, the dialog
        // is left as it is.
        if (!rewardState.checking) {
            ((LoadingDialog)rewardScreen.loadingDialogLazy.getValue()).dismiss();
        }
        final ViewBinding viewBinding = rewardScreen.binding;
        NullChecks.checkNotNull(viewBinding);
        ((MissionListBinding)viewBinding).missionRefresh.setRefreshing(rewardState.refreshing);
        final LoadState loadState = rewardState.state;
        // Only Loading, Success and Failure change the state helper; any other LoadState leaves
        // both the helper and the controller untouched.
        if (NullChecks.isEquals(loadState, LoadState.Loading.INSTANCE)) {
            final DefaultStateHelper stateHelper = rewardScreen.getStateHelper();
            if (stateHelper == null) {
                NullChecks.throwUninitialized("mStateHelper");
                throw null;
            }
            stateHelper.showLoading();
        }
        else if (NullChecks.isEquals(loadState, LoadState.Success.INSTANCE)) {
            final DefaultStateHelper stateHelper = rewardScreen.getStateHelper();
            if (stateHelper == null) {
                NullChecks.throwUninitialized("mStateHelper");
                throw null;
            }
            stateHelper.showContent();
            final RewardScreen.Controller controller = rewardScreen.controller;
            // A null controller is skipped silently: the page is not set, but the content view is
            // still shown.
            if (controller != null) {
                controller.setPage(rewardState);
            }
        }
        else if (loadState instanceof LoadState.Failure) {
            final DefaultStateHelper stateHelper = rewardScreen.getStateHelper();
            if (stateHelper == null) {
                NullChecks.throwUninitialized("mStateHelper");
                throw null;
            }
            stateHelper.showError();
            final LoadState failureState = rewardState.state;
            final Context context = rewardScreen.requireContext();
            NullChecks.checkValue(context, "requireContext()");
            final LoadState.Failure failure = (LoadState.Failure)failureState;
            // The error view is shown first, then the failure's code and message are formatted
            // with the screen's context and shown as a toast.
            final String message = ErrorMessageFormatter.format(context, failure.code, failure.message);
            ListUtils.showToast(rewardScreen.requireContext(), message);
        }
    }
}
