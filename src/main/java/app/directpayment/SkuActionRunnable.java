/*
 * When run, has the owner's repository save an order record for the given sku and channel, with an
 * empty purchase token and a null order id.
 */
package app.directpayment;


import kotlin.jvm.internal.Intrinsics;

public final class SkuActionRunnable implements io.reactivex.functions.Action {

    public final String channel;

    public final String skuId;

    public final PaymentViewModel owner;


    public SkuActionRunnable(PaymentViewModel owner, String skuId, String channel) {
        super();
        this.owner = owner;
        this.skuId = skuId;
        this.channel = channel;
    }

    @Override
    public final void run() {
        PaymentViewModel owner = this.owner;
        String skuId = this.skuId;
        String channel = this.channel;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(skuId, "$skuId");
        Intrinsics.checkNotNullParameter(channel, "$channel");
        // ListConsumer makes the same call once per purchase, where the token and order id are
        // known.
        owner.getRepository().saveOrderRecord(skuId, "", channel, null);
    }
}
