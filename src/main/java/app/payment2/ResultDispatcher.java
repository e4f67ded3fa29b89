/*
 * Holds one target object and an int kind and serves as an RxJava function, an RxJava consumer and
 * an adapter click listener for many screens. Kind decides what the target and the incoming value
 * are cast to, so a wrong pairing fails with ClassCastException. As a function, it turns payment
 * results, wallet refreshes and chapter id lists into the next stream step. As a consumer, it
 * renders payment, direct-payment, update-check, account-link, banner, chapter, wallet and
 * error-dialog states. As a click listener, it opens a premium item's action.
 */
package app.payment2;

import errors.ErrorMessageFormatter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mappers.ModelMappers;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;

import accountsettings.BannerViewModel;
import app.binding.SettingsAboutBinding;
import chapter.ChapterListViewModel;
import app.directpayment.DirectPaymentFragment;
import app.model.AppVersionNew;
import app.model.PaymentResult;
import app.model.PurchaseProduct;
import prefs.AppPrefs;
import app.catalog.CatalogViewModel;
import resource.Resource;
import resource.ResourceStatus;
import app.router.UriRouter;
import app.settings.SettingsItemClick;
import app.settings.NoOpAction;
import app.settings.SettingsItemClick;
import app.settings.SettingsViewModel;
import app.utils.AppUtils;
import utils.ListUtils;
import app.wallet.PaymentLogAction;
import app.wallet.WalletViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsania.app.R;

import externalweb.ReportErrorDialog;

import group.deny.platform_api.payment.IPaymentClient;
import group.video.common.ui.payment.PaymentFragment;
import group.video.common.ui.payment.premium.PremiumListFragment;
import group.video.common.ui.settings.SettingsFragment;
import group.video.common.ui.settings.account.AccountSettingFragment;
import group.video.common.ui.wallet.WalletFragment;

import ui.dialog.UpdateVersionDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 用来统一分发 RxJava 处理回调的类
 */
public final class ResultDispatcher implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * 决定执行哪一个回调分支
     */
    public final int kind;
    /**
     * Concrete type depends on kind, and every branch casts it without a check.
     */
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kinds 3 and 11 have their own branch here; all other kinds are treated as chapter-id
     * lookups.
     */
    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 3: {
                final CompleteOrder order = (CompleteOrder) target;
                final PaymentResult result = (PaymentResult) o;
                // Stamps the order's channel as the result's remark; the kind 0 consumer branch
                // later uses that remark to find the payment client that must consume the
                // purchase.
                result.setRemark(order.getChannel());
                return new Resource<>(result);
            }
            case 11: {
                final WalletViewModel viewModel = (WalletViewModel) target;
                // The latest wallet data is fetched only for its side effect: ignoreElement drops
                // the value, and onErrorComplete turns a failure into completion, so the outer
                // stream never errors here.
                return viewModel.repository.fetchLatest().ignoreElement().onErrorComplete();
            }
            default: {
                // Every kind other than 3 and 11 lands here, so target must be a CatalogViewModel
                // and the value a list of chapter ids, whose purchased ones are asked for.
                final CatalogViewModel settingsViewModel = (CatalogViewModel) target;
                final List list = (List) o;
                // Converting to an int array unboxes each element, so a null id in the list would
                // throw before the repository is called.
                return settingsViewModel.getChapterRepository().fetchPurchasedIds(kotlin.collections.CollectionsKt.toIntArray(list), true);
            }
        }

    }

    /**
     * Each kind expects a specific pair: target type and value type; for example, kind 0 needs a
     * PaymentFragment and a Resource of PaymentResult.
     */
    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                final PaymentFragment fragment = (PaymentFragment) target;
                final Resource<PaymentResult> it = (Resource<PaymentResult>) o;
                PaymentResult result;
                // Loading only shows the purchasing dialog; it does not touch the request counter.
                if (it.status instanceof ResourceStatus.Loading) {
                    fragment.getDialog().setMessage(fragment.getString(R.string.dialog_text_purchasing));
                    fragment.getDialog().show();
                } else if (it.status instanceof ResourceStatus.Success && (result = it.data) != null) {
                    // The client is found by the remark set in apply kind 3. A result with no
                    // matching client is dropped: it is not consumed, does not count down and is
                    // not reported.
                    IPaymentClient client = fragment.getClients().get(result.getRemark());
                    if (client != null) {
                        // A non-200 code still counts as a finished purchase: its message is
                        // shown, the activity result is set to OK and the purchase is consumed.
                        if (result.getCode() != 200) {
                            ListUtils.showToast(fragment.requireContext(), result.getMessage());
                        }
                        fragment.requireActivity().setResult(Activity.RESULT_OK);
                        client.consume(result.getPurchaseToken(), result.getSkuId());
                        // requestCount tracks outstanding purchase requests. Only the request that
                        // brings it to zero dismisses the dialog, broadcasts the pay-result
                        // action, shows the message and navigates up when autoBack is set. For
                        // example, with two requests the first finish leaves 1 and keeps the
                        // dialog open, and the second leaves 0 and runs this block.
                        if (fragment.getRequestCount().decrementAndGet() == 0) {
                            fragment.getDialog().dismiss();
                            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(new Intent("elritix.intent.action.PAY_RESULT"));
                            ListUtils.showToast(fragment.requireContext(), result.getMessage());
                            if (fragment.getAutoBack()) {
                                NavHostFragment.findNavController(fragment).navigateUp();
                            }
                        }
                        // Only a 200 code is reported, with a null error code, and this happens
                        // whether or not the counter reached zero.
                        if (result.getCode() == 200) {
                            fragment.reportPurchase(result.getSkuId(), true, null);
                        }
                    }
                } else if (it.status instanceof ResourceStatus.Failure) {
                    final int code = ((ResourceStatus.Failure) it.status).code;
                    // Codes 9130 and 9131 show the pending-purchase text instead of a message
                    // built by ErrorMessageFormatter.
                    if (code == 9130 || code == 9131) {
                        ListUtils.showToast(fragment.requireContext(), fragment.getString(R.string.google_dialog_text_error_pending));
                    } else {
                        final Context context = fragment.requireContext();
                        String message = ErrorMessageFormatter.format(context, ((ResourceStatus.Failure) it.status).code, ((ResourceStatus.Failure) it.status).message);
                        ListUtils.showToast(fragment.requireContext(), message);
                    }
                    // Failures share the same counter as successes, so a mix of failed and
                    // successful requests still closes the dialog once all have finished.
                    if (fragment.getRequestCount().decrementAndGet() == 0) {
                        fragment.getDialog().dismiss();
                    }
                    // The failure is reported against the SKU in the view model's current order
                    // state, with the failure code as text. With no order state, nothing is
                    // reported.
                    final CompleteOrder completeOrder = fragment.getViewModel().getViewState();
                    if (completeOrder != null) {
                        fragment.reportPurchase(completeOrder.getSku(), true, String.valueOf(((ResourceStatus.Failure) it.status).code));
                    }
                }
                return;
            }
            case 1: {
                final PaymentViewModel viewModel = (PaymentViewModel) target;
                final Throwable it = (Throwable) o;
                // A thrown error becomes an error resource on the products state, so the screen
                // sees a failure instead of a broken stream.
                viewModel.getProductsState().onNext(Resource.error(it));
                return;
            }
            case 2: {
                final DirectPaymentFragment fragment = (DirectPaymentFragment) target;
                final Resource<List<ProductSku>> it = (Resource<List<ProductSku>>) o;
                if (it.status instanceof ResourceStatus.Loading) {
                    //No-OP
                } else if (it.status instanceof ResourceStatus.Success) {
                    final List<ProductSku> data = it.data;
                    // No products: a toast appears only if a specific SKU id was requested, and
                    // the view state is left as it was.
                    if (data == null || data.isEmpty()) {
                        final String skuId = fragment.getSkuId();
                        if (!kotlin.text.StringsKt.isBlank(skuId)) {
                            ListUtils.showToast(fragment.requireContext(), fragment.getString(R.string.payment_sku_not_support));
                        }
                    } else {
                        final String skuId = fragment.getSkuId();
                        // Without both a preselected SKU id and a channel, all products are shown
                        // for the user to pick from.
                        if (kotlin.text.StringsKt.isBlank(skuId) || kotlin.text.StringsKt.isBlank(fragment.getPaymentChannel())) {
                            fragment.getStateHelper().showContent();
                            final ArrayList<PurchaseProduct> products = new ArrayList<>(data.size());
                            for (ProductSku item : data) {
                                products.add(item.getProduct());
                            }
                            fragment.getProducts().addAll(products);
                            return;
                        }
                        List<ProductSku> skus = it.data;
                        ProductSku sku = null;
                        // Takes the first product whose id equals the requested SKU id;
                        // Objects.equals lets a null id simply not match.
                        Iterator<ProductSku> iterator = skus.iterator();
                        while (iterator.hasNext()) {
                            ProductSku next = iterator.next();
                            if (Objects.equals(next.getProduct().getId(), fragment.getSkuId())) {
                                sku = next;
                                break;
                            }
                        }
                        if (sku == null) {
                            ListUtils.showToast(fragment.requireContext(), fragment.getString(R.string.payment_sku_not_support));
                        } else {
                            // The three listed channel codes start an order with the matched SKU
                            // and product. Any other channel starts an order without them only
                            // when a payment type is set, and otherwise falls back to the full
                            // product list.
                            switch (fragment.getPaymentChannel()) {
                                case "googleplay":
                                case "paypal":
                                case "huawei":
                                    fragment.startOrder(sku.getSku(), sku.getProduct());
                                    break;
                                default:
                                    final String paymentType = fragment.getPaymentType();
                                    if (!kotlin.text.StringsKt.isBlank(paymentType)) {
                                        fragment.startOrder(null, null);
                                    } else {
                                        fragment.getStateHelper().showContent();
                                        final ArrayList<PurchaseProduct> products = new ArrayList<>(data.size());
                                        for (ProductSku item : data) {
                                            products.add(item.getProduct());
                                        }
                                        fragment.getProducts().addAll(products);
                                    }
                            }
                        }
                    }
                } else if (it.status instanceof ResourceStatus.Empty) {
                    // An Empty state shows the empty view and adds a toast only when a specific
                    // SKU id had been requested.
                    final String skuId = fragment.getSkuId();
                    if (!kotlin.text.StringsKt.isBlank(skuId)) {
                        ListUtils.showToast(fragment.requireContext(), fragment.getString(R.string.payment_sku_not_support));
                    }
                    fragment.getStateHelper().showEmpty();
                } else if (it.status instanceof ResourceStatus.Failure) {
                    final Context context = fragment.requireContext();
                    String message = ErrorMessageFormatter.format(context, ((ResourceStatus.Failure) it.status).code, ((ResourceStatus.Failure) it.status).message);
                    // The formatted failure text becomes the error view's description before that
                    // view is shown.
                    fragment.getStateHelper().setErrorDesc(message);
                    fragment.getStateHelper().showError();
                }
                return;
            }
            case 5: {
                final SettingsViewModel settingsViewModel = (SettingsViewModel) target;
                final String it = (String) o;
                // Forwards the message text unchanged to the settings message subject.
                settingsViewModel.getMessageState().onNext(it);
                return;
            }
            case 6: {
                final SettingsFragment fragment = (SettingsFragment) target;
                final Resource<AppVersionNew> it = (Resource<AppVersionNew>) o;
                // Success hides the progress indicator and re-enables the check button even when
                // the data is null.
                if (it.status instanceof ResourceStatus.Success) {
                    ((SettingsAboutBinding) fragment.getBinding()).settingsCheckUpdateProgress.setVisibility(View.GONE);
                    ((SettingsAboutBinding) fragment.getBinding()).settingsCheckUpdate.setEnabled(true);
                    AppVersionNew data = it.data;
                    if (data != null) {
                        final long version = AppUtils.getVersionCode(fragment.requireContext());
                        // An update is offered when the server's version code is higher or
                        // updateVersion is 1. For example, server 120 against installed 118 offers
                        // it, while server 118 against installed 118 offers it only when
                        // updateVersion is 1.
                        boolean b = data.getVersionCode() > version || data.getUpdateVersion() == 1;
                        if (!b) {
                            ListUtils.showToast(fragment.requireContext(), fragment.getString(R.string.setting_up_to_date));
                        } else {
                            // A nonzero forcedUpdate builds the dialog by hand: dia_dismiss is
                            // false, the negative button does nothing and the dialog is not
                            // cancelable. A zero value uses the factory's dismissible dialog
                            // instead.
                            if (data.getForcedUpdate() != 0) {
                                String title = fragment.getString(R.string.discover_new_version);
                                String desc = fragment.getString(R.string.version_dia_desc_forced);
                                String negativeText = fragment.getString(R.string.version_dia_negative_forced);
                                String positiveText = fragment.getString(R.string.version_dia_positive);
                                UpdateVersionDialog dia = new UpdateVersionDialog();
                                Bundle args = new Bundle();
                                args.putString("dia_title", title);
                                args.putString("dia_desc", desc);
                                args.putString("dia_negative", negativeText);
                                args.putString("dia_positive", positiveText);
                                args.putBoolean("dia_dismiss", false);
                                dia.setArguments(args);
                                dia.setOnNegativeClick(NoOpAction.INSTANCE);
                                dia.setOnPositiveClick(new SettingsItemClick(fragment, data));
                                //设置不可以点击消失
                                dia.setCancelable(false);
                                FragmentManager fm = fragment.getChildFragmentManager();
                                dia.show(fm, null);
                            } else {
                                //增加可关闭的对话框
                                String title = fragment.getString(R.string.discover_new_version);
                                String desc = fragment.getString(R.string.version_dia_desc);
                                UpdateVersionDialog dia = UpdateVersionDialog.UpdateVersionDialogFactory.createDismissible(
                                        title,
                                        desc,
                                        fragment.getString(R.string.version_dia_negative),
                                        fragment.getString(R.string.version_dia_positive)
                                );
                                dia.setOnPositiveClick(new SettingsItemClick(fragment, data));
                                FragmentManager fm = fragment.getChildFragmentManager();
                                dia.show(fm, null);
                                // Only the dismissible-dialog path records the check time, in
                                // milliseconds, under version_check_time.
                                AppPrefs.mPreferences2.edit().putLong("version_check_time", System.currentTimeMillis()).apply();
                            }
                        }
                    }
                } else if (it.status instanceof ResourceStatus.Failure) {
                    // Failure restores the button and progress the same way success does.
                    fragment.getBinding().settingsCheckUpdateProgress.setVisibility(View.GONE);
                    fragment.getBinding().settingsCheckUpdate.setEnabled(true);
                    ListUtils.showToast(fragment.requireContext(), fragment.getString(R.string.setting_up_to_date));
                }
                return;
            }
            case 7: {
                final AccountSettingFragment fragment = (AccountSettingFragment) target;
                final Resource it = (Resource) o;
                // Account-link results: Loading shows the linking dialog, and both Success and
                // Failure dismiss it before showing a toast.
                if (it.status instanceof ResourceStatus.Loading) {
                    fragment.getSocialAuth().setMessage(fragment.getString(R.string.account_linking));
                    fragment.getSocialAuth().show();
                } else if (it.status instanceof ResourceStatus.Success) {
                    fragment.getSocialAuth().dismiss();
                    ListUtils.showToast(fragment.requireContext(), "Bind account successful");
                    // The success data is passed on as the updated list of linked accounts.
                    fragment.updateLinkedAccounts((List) it.data);
                } else if (it.status instanceof ResourceStatus.Failure) {
                    fragment.getSocialAuth().dismiss();
                    final Context context = fragment.requireContext();
                    final String message = ErrorMessageFormatter.format(context, ((ResourceStatus.Failure) it.status).code, ((ResourceStatus.Failure) it.status).message);
                    ListUtils.showToast(fragment.requireContext(), message);
                }
                return;
            }
            case 8: {
                final BannerViewModel bannerViewModel = (BannerViewModel) target;
                final Throwable it = (Throwable) o;
                // The throwable is mapped through ModelMappers.errorModel twice, once for the code
                // and once for the description, and the result is published as a Failure resource.
                bannerViewModel.getResultState().onNext(new Resource<>(new ResourceStatus.Failure(ModelMappers.errorModel(it).getCode(), ModelMappers.errorModel(it).getDesc())));
                return;
            }
            case 9: {
                final ChapterListViewModel viewModel = (ChapterListViewModel) target;
                final Resource it = (Resource) o;
                // Forwards the resource as it is to the chapter list's records subject.
                viewModel.getRecords().onNext(it);
                return;
            }
            case 10: {
                final WalletFragment fragment = (WalletFragment) target;
                // The value is ignored; each emission opens the top-up history once signed in.
                fragment.startWithLogin(null, null, new PaymentLogAction(fragment));
                return;
            }
            // Every kind not matched above dismisses the report-error dialog and ignores the
            // value.
            default: {
                final ReportErrorDialog reportErrorDialog = (ReportErrorDialog) target;
                reportErrorDialog.dismiss();
            }
        }
    }

    /**
     * Ignores kind and always treats target as a PremiumListFragment. It opens the clicked item's
     * action through the router, and when the router returns false it navigates to the login
     * screen.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final PremiumListFragment fragment = (PremiumListFragment) target;
        if (!UriRouter.openUrl(fragment.requireContext(), NavHostFragment.findNavController(fragment), fragment.getListAdapter().getItem(position).getAction(), "other", "0")) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_to_loginScreen, null, null);
        }
    }

}
