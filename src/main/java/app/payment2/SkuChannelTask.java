/*
 * Action that, when run, saves an order record in the billing client for the stored SKU id and
 * channel, passing an empty string and null as the other two arguments.
 */
package app.payment2;

public final class SkuChannelTask implements io.reactivex.functions.Action {
    public final PaymentViewModel viewModel;
    public final String skuId;
    public final String channel;

    public SkuChannelTask(PaymentViewModel viewModel, String skuId, String channel) {
        this.viewModel = viewModel;
        this.skuId = skuId;
        this.channel = channel;
    }

    @Override
    public final void run() {
        viewModel.getBillingClient().saveOrderRecord(skuId, "", channel, null);
    }
}
