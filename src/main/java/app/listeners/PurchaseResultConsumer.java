/*
 * Handles payment outcomes for the video screen, chosen by kind. Kind 0 takes a purchase Resource:
 * Loading shows the loading dialog. Success, when a payment client exists for the current
 * platform, broadcasts the purchased sku, consumes the purchase, logs the price of a 200 result
 * and counts the shared counter down. Failure shows an error and counts down too. When the counter
 * reaches zero the dialog closes. Any other kind maps a ResourceStatus onto the screen's
 * DefaultStateHelper as loading, content, error or empty.
 */
package app.listeners;

import analytics.EventLogger;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import app.billing.SkuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorsania.app.R;
import com.lorsania.app.fragments.video.VideoPlayerScreen;

import locator.AppLocale;

import loading.LoadingDialog;

import errors.ErrorMessageFormatter;

import group.deny.platform_api.payment.IPaymentClient;
import group.video.common.widgets.DefaultStateHelper;

import java.util.Objects;

import app.model.PaymentResult;

import io.reactivex.functions.Consumer;

import app.account.UserPreferenceRepository;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;
import resource.ResourceStatus;

import utils.ListUtils;

public final class PurchaseResultConsumer implements Consumer<Object> {

    public final VideoPlayerScreen screen;
    public final int kind;

    public PurchaseResultConsumer(VideoPlayerScreen screen, int cmd) {
        this.screen = screen;
        this.kind = cmd;
    }

    @Override
    public final void accept(Object types) {
        switch (this.kind) {
            case 0:
                VideoPlayerScreen videoPlayerScreen = this.screen;
                Resource resource = (Resource) types;
                int defaultIndex = VideoPlayerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayerScreen, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus commandState = resource.status;
                // The message is replaced on every Loading, so this dialog shows the purchasing
                // text even if the order-completion text was set before.
                if (Intrinsics.areEqual(commandState, ResourceStatus.Loading.INSTANCE)) {
                    LoadingDialog loadingDialog = videoPlayerScreen.getLoadingDialog();
                    String string = videoPlayerScreen.getString(R.string.dialog_text_purchasing);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_text_purchasing)");
                    Objects.requireNonNull(loadingDialog);
                    loadingDialog.setMessage(string);
                    videoPlayerScreen.getLoadingDialog().show();
                } else if (Intrinsics.areEqual(commandState, ResourceStatus.Success.INSTANCE)) {
                    // A Success without data does nothing, not even a counter decrement.
                    PaymentResult paymentResult = (PaymentResult) resource.data;
                    if (paymentResult != null) {
                        // The client is looked up by the current platform. With no matching client
                        // the whole success path is skipped, including the counter decrement.
                        IPaymentClient client = videoPlayerScreen.getPaymentClients().get(videoPlayerScreen.getCurrPlatform());
                        if (client != null) {
                            // A code other than 200 shows its message at once, but the rest of the
                            // success path still runs: the broadcast, the consume and the
                            // count-down.
                            if (paymentResult.getCode() != 200) {
                                ListUtils.showToast(videoPlayerScreen.requireContext(), paymentResult.getMessage());
                            }
                            String skuId = paymentResult.getSkuId();

                            // The VIP rewards time is reset on every result that reaches here,
                            // whatever its code.
                            AppLocale.preferenceRepository().resetVipRewardsTime();

                            LocalBroadcastManager localBroadcast = LocalBroadcastManager.getInstance(videoPlayerScreen.requireContext().getApplicationContext());
                            // The intent carries the sku under the "sku" extra and goes through
                            // LocalBroadcastManager, so only receivers inside this app get it.
                            Intent intent = new Intent("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS").putExtra("sku", skuId);
                            localBroadcast.sendBroadcast(intent);

                            // The purchase is consumed with its token and sku through the platform
                            // client before the counter is checked.
                            client.consume(paymentResult.getPurchaseToken(), paymentResult.getSkuId());
                            if (paymentResult.getCode() == 200) {
                                // The price is logged only for code 200 and only when the sku
                                // appears in the screen's order skus map; otherwise no event is
                                // logged.
                                SkuItem productInfo = (SkuItem) videoPlayerScreen.getOrderSkus().get(paymentResult.getSkuId());
                                if (productInfo != null) {
                                    EventLogger.logPurchase(productInfo.getMicrosPrice(), productInfo.getCurrency());
                                }
                            }
                            // counter holds the orders still in flight. The dialog closes and
                            // the result broadcast fires only when the last one reports. With two
                            // orders, the first success leaves 1 and the second reaches 0.
                            if (videoPlayerScreen.counter.decrementAndGet() == 0) {
                                videoPlayerScreen.getLoadingDialog().dismiss();
                                LocalBroadcastManager.getInstance(videoPlayerScreen.requireContext()).sendBroadcast(new Intent("elritix.intent.action.PAY_RESULT"));
                                // The toast shown at zero uses the message of the result that
                                // finished last, not of any earlier one.
                                ListUtils.showToast(videoPlayerScreen.requireContext(), paymentResult.getMessage());
                                // The retain dialog is nulled after use, so a later zero count
                                // does not handle it again.
                                DialogFragment dialogFragment = videoPlayerScreen.getRetainDialog();
                                if (dialogFragment != null) {
                                    dialogFragment.dismiss();
                                    videoPlayerScreen.setRetainDialog(null);
                                }
                            }
                        }
                    }
                } else if (commandState instanceof ResourceStatus.Failure) {
                    int code = ((ResourceStatus.Failure) resource.status).code;
                    // These two codes show a fixed resource message; every other code goes through
                    // ErrorMessageFormatter with the failure's code and message.
                    if (code == 9130 || code == 9131) {
                        ListUtils.showToast(videoPlayerScreen.requireContext(), videoPlayerScreen.getString(R.string.google_dialog_text_error_pending));
                    } else {
                        Context requireContext = videoPlayerScreen.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        ResourceStatus.Failure failure = (ResourceStatus.Failure) resource.status;
                        ListUtils.showToast(videoPlayerScreen.requireContext(), ErrorMessageFormatter.format(requireContext, failure.code, failure.message));
                    }
                    // Failures also count the counter down. A mix of failures and successes
                    // therefore still closes the dialog once all have reported.
                    if (videoPlayerScreen.counter.decrementAndGet() == 0) {
                        videoPlayerScreen.getLoadingDialog().dismiss();
                        return;
                    }
                    return;
                }
                return;
            default:
                VideoPlayerScreen videoPlayerScreen2 = this.screen;
                // Any other kind expects a bare ResourceStatus, not a Resource, and reads only
                // whether it is Loading, Ended, Success, Failure or Empty.
                ResourceStatus it = (ResourceStatus) types;
                int defaultIndex2 = VideoPlayerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayerScreen2, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (Intrinsics.areEqual(it, ResourceStatus.Loading.INSTANCE)) {
                    DefaultStateHelper stateHelper = videoPlayerScreen2.stateHelper;
                    if (stateHelper != null) {
                        stateHelper.showLoading();
                        return;
                    } else {
                        // With no state helper set, each handled status throws the
                        // uninitialized-property error naming mStateHelper.
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(it, ResourceStatus.Ended.INSTANCE)) {
                    // Ended, and any status not listed here, leaves the state helper unchanged.
                    return;
                } else {
                    if (Intrinsics.areEqual(it, ResourceStatus.Success.INSTANCE)) {
                        DefaultStateHelper stateHelper2 = videoPlayerScreen2.stateHelper;
                        if (stateHelper2 != null) {
                            stateHelper2.showContent();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    } else if (it instanceof ResourceStatus.Failure) {
                        DefaultStateHelper stateHelper3 = videoPlayerScreen2.stateHelper;
                        if (stateHelper3 != null) {
                            stateHelper3.showError();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(it, ResourceStatus.Empty.INSTANCE)) {
                        DefaultStateHelper stateHelper4 = videoPlayerScreen2.stateHelper;
                        if (stateHelper4 != null) {
                            stateHelper4.showEmpty();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                            throw null;
                        }
                    } else {
                        return;
                    }
                }
        }
    }
}
