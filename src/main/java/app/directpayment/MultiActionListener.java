/*
 * Gathers many small callbacks for fragments and view models into one class: kind picks the
 * behaviour and target is the object it acts on. One instance can serve as an RxJava Consumer, as
 * a BaseQuickAdapter load-more listener or as a Predicate. Kind must match the interface the
 * instance is used through and the runtime type of target, or the cast in that branch throws
 * ClassCastException. The load-more branches request the next page, using the adapter's current
 * item count as the offset. The predicate ignores kind and always casts target to WalletViewModel.
 */
package app.directpayment;

import android.view.View;

import app.actiondialog.BaseBindingFragment;
import app.binding.ReportDialogBinding;
import app.dialog.Dialog6;
import app.model.CostBook;
import app.model.RetainPayment;
import retain.RetainViewModel;
import app.model.UserVipOwner;
import app.wallet.PaymentAction;
import app.wallet.WalletViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import externalweb.ReportErrorDialog;

import kotlin.Unit;

import group.video.common.ui.payment.dialog.PaymentDialogController;
import group.video.common.ui.payment.dialog.PaymentDialogFragment;
import group.video.common.ui.payment.premium.PremiumListFragment;
import group.video.common.ui.settings.account.AccountSettingFragment;
import group.video.common.ui.subscribe.record.SubscribeRecordFragment;
import group.video.common.ui.wallet.WalletFragment;
import group.video.common.view.actiondialog.DialogSixController;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;


import profile.ProfileViewModel;

import locator.AppLocale;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class MultiActionListener implements Consumer, BaseQuickAdapter.RequestLoadMoreListener, Predicate {
    /**
     * Branch selector shared by the callbacks; a number no case names falls into that switch's
     * default branch.
     */
    public final int kind;
    /**
     * Untyped receiver that each branch casts to the type it needs, so the constructor call must
     * pair it with a matching kind.
     */
    public final Object target;

    public MultiActionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLoadMoreRequested() {
        // Kind 2 pages the premium list, and every other kind pages the subscription record list.
        switch (this.kind) {
            case 2:
                PremiumListFragment premiumListFragment = (PremiumListFragment) this.target;
                int i = PremiumListFragment.INITIAL_CODE;
                Intrinsics.checkNotNullParameter(premiumListFragment, "this$0");
                // The number of items already loaded is the offset: when 20 items are shown,
                // loadMore receives 20.
                premiumListFragment.getViewModel().loadMore(premiumListFragment.getListAdapter().getData().size());
                return;
            default:
                SubscribeRecordFragment subscribeRecordFragment = (SubscribeRecordFragment) this.target;
                int i2 = SubscribeRecordFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(subscribeRecordFragment, "this$0");
                List<CostBook> data = subscribeRecordFragment.getAdapter().getData();
                Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
                subscribeRecordFragment.getViewModel().loadData(data.size());
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentDialogFragment paymentDialogFragment = (PaymentDialogFragment) this.target;
                UserVipOwner userVipOwner = (UserVipOwner) obj;
                PaymentDialogFragment.Companion companion = PaymentDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(paymentDialogFragment, "this$0");
                PaymentDialogController paymentDialogController = paymentDialogFragment.controller;
                if (paymentDialogController != null) {
                    // The VIP state is true only when getOpening is false and getJoinVip is true;
                    // when getOpening is true it is false whatever getJoinVip returns.
                    paymentDialogController.setVipState(!userVipOwner.getOpening() && paymentDialogFragment.getJoinVip());
                    return;
                } else {
                    // Reached when controller was never assigned; the helper throws, so the throw
                    // null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
            case 1:
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                // The emitted list is not read; any emission rereads all purchases from the
                // repository and publishes them on localOrdersSubject.
                paymentViewModel.getLocalOrdersSubject().onNext(paymentViewModel.getRepository().getAllPurchases());
                return;
            case 3:
                RetainViewModel paymentRetainer = (RetainViewModel) this.target;
                RetainPayment retainPayment = (RetainPayment) obj;
                Intrinsics.checkNotNullParameter(paymentRetainer, "this$0");
                // The payment is stored and its isShow flag is copied to the retainer in the same
                // step, so the two agree afterwards.
                paymentRetainer.retainPayment = retainPayment;
                paymentRetainer.isShow = retainPayment.isShow();
                return;
            case 4:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                // The Boolean is not read; each emission pushes a new object onto refreshSubject.
                profileViewModel.refreshSubject.onNext(new Object());
                return;
            case 5:
                AccountSettingFragment accountSettingFragment = (AccountSettingFragment) this.target;
                List list2 = (List) obj;
                int i3 = AccountSettingFragment.DEFAULT_ARG;
                accountSettingFragment.updateLinkedAccounts(list2);
                return;
            case 7:
                WalletFragment walletFragment = (WalletFragment) this.target;
                int i5 = WalletFragment.STABLE;
                Intrinsics.checkNotNullParameter(walletFragment, "this$0");
                // The emitted value is not read; each emission calls startWithLogin with a
                // PaymentAction built on this fragment.
                walletFragment.startWithLogin(null, null, new PaymentAction(walletFragment));
                return;
            case 9:
                ReportErrorDialog reportErrorDialog = (ReportErrorDialog) this.target;
                Unit unit = (Unit) obj;
                ReportErrorDialog.Companion companion2 = ReportErrorDialog.Companion;
                Intrinsics.checkNotNullParameter(reportErrorDialog, "this$0");
                ViewBinding viewBinding2 = reportErrorDialog.getBinding();
                // getBinding is read twice, and each result is checked non-null, so the binding
                // must exist while the dialog receives these events.
                Intrinsics.checkNotNull(viewBinding2);
                View imageView = ((ReportDialogBinding) viewBinding2).webReportScreenshot;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.webReportScreenshot");
                ViewBinding viewBinding3 = reportErrorDialog.getBinding();
                Intrinsics.checkNotNull(viewBinding3);
                // The screenshot view follows the error checkbox: 0 (View.VISIBLE) when it is
                // checked, 8 (View.GONE) when it is not.
                imageView.setVisibility(((ReportDialogBinding) viewBinding3).webReportErrorCb.isChecked() ? 0 : 8);
                return;
            // Every kind not listed above lands here and treats target as a Dialog6 (popup type 6).
            default:
                Dialog6 sixDialogFragment = (Dialog6) this.target;
                List list3 = (List) obj;
                int i6 = Dialog6.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(sixDialogFragment, "this$0");
                DialogSixController dialogSixController = sixDialogFragment.getController();
                Intrinsics.checkNotNullExpressionValue(list3, "it");
                // The list goes to the controller as emitted, so an empty list is passed on as
                // well.
                dialogSixController.setBookIds(list3);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // The integer is not used. Every value passes while someone is signed in.
        Intrinsics.checkNotNullParameter((WalletViewModel) this.target, "this$0");
        // Only this null check touches the value, so a null Integer throws here, before the
        // sign-in test.
        Intrinsics.checkNotNullParameter((Integer) obj, "it");
        if (AppLocale.userId() > 0) {
            return true;
        }
        return false;
    }
}
