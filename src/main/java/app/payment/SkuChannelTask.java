package app.payment;

/**
 * When run, submits the SKU id and channel fixed at construction through the owner's repository
 * api.
 */
public final class SkuChannelTask implements ki.a_2 {
    public final PaymentViewModel owner;
    public final String skuId;
    public final String channel;

    @Override
    public final void run() {
        PaymentViewModel owner = this.owner;
        String skuId = this.skuId;
        String channel = this.channel;
        owner.repository.source.api.submit(skuId, channel);
    }

    public SkuChannelTask(PaymentViewModel owner, String skuId, String channel) {
        this.owner = owner;
        this.skuId = skuId;
        this.channel = channel;
    }
}
