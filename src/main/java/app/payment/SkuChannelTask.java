package app.payment;

/**
 * When run, stores the channel fixed at construction for the SKU id in the owner's order records.
 */
public final class SkuChannelTask implements io.reactivex.functions.Action {
    public final PaymentViewModel owner;
    public final String skuId;
    public final String channel;

    @Override
    public final void run() {
        PaymentViewModel owner = this.owner;
        String skuId = this.skuId;
        String channel = this.channel;
        owner.getOrderRepository().saveOrderRecord(skuId, "", channel, null);
    }

    public SkuChannelTask(PaymentViewModel owner, String skuId, String channel) {
        this.owner = owner;
        this.skuId = skuId;
        this.channel = channel;
    }
}
