/*
 * Drives the payment dialog from two streams, with kind choosing which. Kind 0 receives order
 * Resources. Loading shows the purchasing dialog. Success dismisses it and either hands the order
 * to the platform's in-app purchase client or opens the order's PayPal URL and closes the dialog.
 * Failure dismisses it and shows a formatted error toast. Any other kind receives the list of
 * compatible channels, makes the first one the current platform and replaces the dialog's items
 * with the list. The success path throws if currPlatform has not been set, and the channel-list
 * kind is what sets it.
 */
package app.directpayment;

import errors.ErrorMessageFormatter;

import android.content.Context;

import app.model.PaymentChannel;
import app.model.PaymentOrder;
import app.router.UriRouter;

import com.lorsania.app.R;

import resource.Resource;
import resource.ResourceStatus;

import group.deny.platform_api.payment.IPaymentClient;
import group.video.common.ui.payment.dialog.PaymentDialogFragment;

import loading.LoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

import utils.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class PaymentResultConsumer implements Consumer {
    /**
     * 0 handles order Resources, and any other value handles channel lists.
     */
    public final int kind;
    public final PaymentDialogFragment fragment;

    public PaymentResultConsumer(PaymentDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentDialogFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ResourceStatus resourceStatus = resource.status;
                if (Intrinsics.areEqual(resourceStatus, ResourceStatus.Loading.INSTANCE)) {
                    LoadingDialog loadingDialog = fragment.getLoadingDialog();
                    String string = fragment.getString(R.string.dialog_text_purchasing);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_text_purchasing)");
                    // Throws NullPointerException if getLoadingDialog returned null, before
                    // setMessage is called.
                    Objects.requireNonNull(loadingDialog);
                    loadingDialog.setMessage(string);
                    fragment.getLoadingDialog().show();
                    // Without this the switch falls through into the channel-list kind.
                    return;
                } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.Success.INSTANCE)) {
                    PaymentOrder paymentOrder = (PaymentOrder) resource.data;
                    // A Success with null data does nothing, so the loading dialog stays on
                    // screen.
                    if (paymentOrder != null) {
                        fragment.getLoadingDialog().dismiss();
                        if (fragment.currPlatform == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
                            throw null;
                        }
                        Objects.toString(fragment.getPaymentClients().get(fragment.currPlatform));
                        String str = fragment.currPlatform;
                        if (str == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
                            throw null;
                        } else if (Intrinsics.areEqual(str, "huawei") || Intrinsics.areEqual(fragment.currPlatform, "googleplay")) {
                            IPaymentClient iPaymentClient = fragment.getPaymentClients().get(fragment.currPlatform);
                            // If no client is registered for the platform, nothing happens; the
                            // loading dialog has already been dismissed.
                            if (iPaymentClient != null) {
                                iPaymentClient.launchPurchase(fragment, paymentOrder.getSkuId(), paymentOrder.getId());
                                return;
                            }
                            return;
                        } else {
                            Context requireContext = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            // The order's PayPal URL is opened through the router with the fixed
                            // arguments "other" and "0", and the dialog then closes.
                            UriRouter.openUrl(requireContext, NavHostFragment.findNavController(fragment), paymentOrder.getPaypalUrl(), "other", "0");
                            fragment.dismiss();
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (resourceStatus instanceof ResourceStatus.Failure) {
                    fragment.getLoadingDialog().dismiss();
                    Context requireContext2 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    ResourceStatus.Failure failure = (ResourceStatus.Failure) resource.status;
                    // ErrorMessageFormatter turns the failure's code and message into display text
                    // for the toast.
                    ListUtils.showToast(fragment.requireContext(), ErrorMessageFormatter.format(requireContext2, failure.code, failure.message));
                    return;
                } else {
                    return;
                }
            default:
                PaymentDialogFragment fragment2 = this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // An empty list leaves currPlatform and items as they were.
                if (!list.isEmpty()) {
                    // The first channel becomes the default; a list whose first entry has code
                    // googleplay sets currPlatform to googleplay.
                    fragment2.currPlatform = ((PaymentChannel) list.get(0)).getChannelCode();
                    fragment2.getItems().clear();
                    fragment2.getItems().addAll(list);
                    return;
                }
                return;
        }
    }
}
