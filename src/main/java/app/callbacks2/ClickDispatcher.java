/*
 * Routes each click to one of many screens, dialogs and list items through a single listener
 * class, so one object can serve many call sites. The constructor stores a target and an integer
 * kind, and onClick switches on that kind, casts the target to the type that case expects and runs
 * its action: navigating up, dismissing, reloading, or invoking an optional callback. Every case
 * except 7 then reports the click to SensorsDataAutoTrackHelper after the action. Any kind outside
 * 0 to 23 falls through to the default branch, which treats the target as a DialogType4.
 */
package app.callbacks2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.actiondialog.BaseBindingFragment;
import app.binding.HomeMoreBinding;
import app.binding.WebViewActivityBinding;
import app.catalog.CatalogFragment;
import app.dialog.BaseActionDialog;
import app.dialog.TypeOneActionDialog;
import app.directpayment.RetainConfirmDialog;
import app.home.HomeFragment;
import app.mine.RatingDialogFragment;
import app.model.ReadLogItem;
import app.settings.CommonTwoButtonDialog;
import app.share.ShareHelper;
import app.ui.epoxy.HistoryItemModel;
import externalweb.ExternalWebMenuFragment;
import externalweb.WebMenuAction;

import com.lorsania.app.fragments.PrivacyAgreementScreen;
import com.lorsania.app.fragments.feedback.HelpCenterScreen;
import com.lorsania.app.fragments.library.LibraryIntent;
import com.lorsania.app.fragments.library.LibraryScreen;
import com.lorsania.app.fragments.video.PaymentLayout;
import com.lorsania.app.fragments.video.payment.VideoPaymentSkuItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import group.video.common.ui.home.epoxy_models.BookGridSmallItem;
import group.video.common.ui.home.more.HomeMoreFragment;
import group.video.common.ui.message.NotificationFragment;
import group.video.common.ui.payment.PaymentFragment;
import group.video.common.ui.payment.epoxy_models.PaymentDialogFooter;
import group.video.common.ui.profile.ProfileFragment;
import group.video.common.ui.subscribe.record.SubscribeRecordFragment;
import group.video.common.ui.web.ExternalWebFragment;
import group.video.common.view.actiondialog.DialogType4;
import group.video.common.widgets.StatusLayout;


import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import navigation.Navigator;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import profile.ProfileNicknameSaver;
import profile.ProfileTaskRunner;
import profile.ProfileViewModel;
import ui.dialog.RulesDialog;
import ui.dialog.ShareDialog;
import prefs.AppPrefs;

/**
 * Click listener that runs the click handling selected by {@code kind} on the wrapped target.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: values 0 to 23 each select one target type and action, and
     * any other value selects the DialogType4 branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type that the branch for kind casts to; a mismatch surfaces only
     * at click time as a ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch ends in its own return, so exactly one action runs per click and no case falls
     * through into the next.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Fragment screen = (PrivacyAgreementScreen) target;
                // Finishes the whole hosting activity rather than popping a navigation
                // destination, so every fragment in that activity closes with it.
                screen.requireActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                HelpCenterScreen screen = (HelpCenterScreen) target;
                // Pops this screen off the navigation back stack found from the fragment, the same
                // back behaviour used by cases 14 and 20.
                NavHostFragment.findNavController(screen).navigateUp();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                LibraryScreen screen = (LibraryScreen) target;
                // Emits the singleton RefreshIntent on the view model's intent subject instead of
                // calling a method, so whatever subscribes to that stream reacts to the click.
                screen.getViewModel().getIntentSubject().onNext(LibraryIntent.RefreshIntent.INSTANCE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3: {
                HistoryItemModel model = (HistoryItemModel) target;
                Function1 onItemClick = model.onItemClick;
                // The item callback is optional; when it is null the click is still tracked but
                // nothing else happens.
                if (onItemClick != null) {
                    onItemClick.invoke(model.history);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 4: {
                PaymentLayout layout = (PaymentLayout) target;
                Function0<Unit> onClickLockEpisodes = layout.getOnClickLockEpisodes();
                // Same optional-callback pattern as case 3, but with no argument.
                if (onClickLockEpisodes != null) {
                    onClickLockEpisodes.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 5: {
                CatalogFragment fragment = (CatalogFragment) target;
                fragment.getViewModel().loadChapters(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 6: {
                VideoPaymentSkuItem item = (VideoPaymentSkuItem) target;
                Function1 onProductClick = item.getListener();
                // Hands the item's product to the listener, so the listener learns which SKU was
                // tapped without reading the view.
                if (onProductClick != null) {
                    onProductClick.invoke(item.getProduct());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 7:
                ((View.OnClickListener) target).onClick(view);
                return;
            case 8: {
                RulesDialog dialog = (RulesDialog) target;
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 9: {
                HomeFragment fragment = (HomeFragment) target;
                NavController navigationController = NavHostFragment.findNavController(fragment);
                ReadLogItem book = fragment.selectedBook;
                // An unset selectedBook throws Kotlin's UninitializedPropertyAccessException
                // naming "mBook"; the following throw null is never reached because that call
                // always throws.
                if (book == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBook");
                    throw null;
                }
                // The numeric book id is converted to a string before it is passed to the
                // navigator together with the controller found above.
                Navigator.INSTANCE.openBook(navigationController, String.valueOf(book.getBookId()), "0");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 10: {
                BookGridSmallItem item = (BookGridSmallItem) target;
                Function4 onBookClick = item.getListener();
                if (onBookClick != null) {
                    // The listener receives four values: the book, the recommend object, that
                    // object's type converted to a string, and the item's sensor data.
                    onBookClick.invoke(item.getBook(), item.getRecommend(), String.valueOf(item.getRecommend().getType()), item.getSensorData());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 11: {
                HomeMoreFragment fragment = (HomeMoreFragment) target;
                fragment.getViewModel().loadBooks();
                ViewBinding binding = fragment.getBinding();
                // Throws if the fragment's binding is null instead of switching a state layout
                // that does not exist.
                Intrinsics.checkNotNull(binding);
                ((HomeMoreBinding) binding).homeMoreState.switchState(StatusLayout.StatusState.LOADING, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 12: {
                NotificationFragment fragment = (NotificationFragment) target;
                // While in edit mode a back click only leaves edit mode; only a second click, made
                // outside edit mode, navigates up.
                if (fragment.isEditMode()) {
                    fragment.exitEditMode();
                } else {
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 13: {
                RatingDialogFragment dialog = (RatingDialogFragment) target;
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 14: {
                PaymentFragment fragment = (PaymentFragment) target;
                NavHostFragment.findNavController(fragment).navigateUp();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 15: {
                RetainConfirmDialog dialog = (RetainConfirmDialog) target;
                RetainConfirmDialog.RetainConfirmCallback listener = dialog.callback;
                // The confirm callback is optional, and this branch does not dismiss the dialog
                // itself.
                if (listener != null) {
                    listener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 16: {
                PaymentDialogFooter footer = (PaymentDialogFooter) target;
                Function0<Unit> onPayClick = footer.getListener();
                if (onPayClick != null) {
                    onPayClick.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 17: {
                ProfileFragment fragment = (ProfileFragment) target;
                ProfileViewModel viewModel = fragment.getProfileViewModel();
                // Log out and observe the result on the main thread.
                Completable logout = viewModel.userService.logout();
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // These checks repeat the non-null checks that RxJava's observeOn performs, so a
                // null service result fails here with a NullPointerException.
                Objects.requireNonNull(logout);
                Objects.requireNonNull(scheduler, "scheduler is null");
                ProfileTaskRunner onComplete = new ProfileTaskRunner(viewModel, 0);
                // The error handler is passed to CallbackCompletableObserver first and the completion
                // handler second.
                ProfileNicknameSaver onError = new ProfileNicknameSaver(viewModel);
                CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                // observeOn moves both the error and the completion callbacks onto the main thread
                // before they touch the view model.
                logout.observeOn(scheduler).subscribe(observer);
                // Registering the observer in the view model's disposables lets that container
                // dispose the logout subscription along with the view model's other subscriptions.
                viewModel.disposables.add(observer);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 18: {
                CommonTwoButtonDialog dialog = (CommonTwoButtonDialog) target;
                // The left-button callback runs before dismiss, so it executes while the dialog is
                // still showing.
                Function0<Unit> onPositiveClick = dialog.getOnLeftClick();
                if (onPositiveClick != null) {
                    onPositiveClick.invoke();
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 19: {
                ShareDialog dialog = (ShareDialog) target;
                dialog.dismiss();
                Context context = dialog.requireContext();
                String title = dialog.getTitle();
                // Shares the dialog's title, content and link as text, passing null for the last
                // parameter, after the dismiss request on the earlier line.
                ShareHelper.shareText(context, title, dialog.getContent(), dialog.getLink(), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 20: {
                SubscribeRecordFragment fragment = (SubscribeRecordFragment) target;
                NavHostFragment.findNavController(fragment).navigateUp();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 21: {
                // The web fragment is held as BaseBindingFragment only to reach getBinding, then
                // cast to WebViewActivityBinding to reach its WebView.
                BaseBindingFragment fragment = (ExternalWebFragment) target;
                ViewBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                ((WebViewActivityBinding) binding).webView.reload();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 22: {
                ExternalWebMenuFragment fragment = (ExternalWebMenuFragment) target;
                Function1 onMenuAction = fragment.getOnActionCallback();
                if (onMenuAction != null) {
                    // Tells the menu's owner to go forward in its web view history, then closes
                    // the menu whether or not a callback was set.
                    onMenuAction.invoke(WebMenuAction.FORWARD);
                }
                fragment.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 23: {
                BaseActionDialog dialog = (TypeOneActionDialog) target;
                // Passes the clicked view itself, so one listener instance can serve several
                // buttons and the dialog decides from the view which action was chosen.
                dialog.onActionClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                DialogType4 dialog = (DialogType4) target;
                // Dismisses before forwarding the click, so the stored listener runs after the
                // dismiss request, and a null listener just leaves a dismissed dialog.
                dialog.dismiss();
                View.OnClickListener listener = dialog.clickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
