/*
 * Handles the result of loading products for one payment channel, on behalf of a PaymentViewModel.
 * With kind 0 the value is a Resource and goes unchanged to productsSubject. With any other kind
 * the value is a Throwable, and Resource.error of it is published instead. Both paths then emit a
 * Resource holding the channel and channel name pair on paymentLoadingSubject, so loading
 * observers hear about the channel whether the load succeeded or failed.
 */
package app.directpayment;


import app.payment2.ProductSku;

import resource.Resource;
import resource.ResourceStatus;

import kotlin.Pair;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelResultConsumer implements Consumer {

    /**
     * Selects the branch in accept: 0 casts the value to Resource, and any other number casts it
     * to Throwable.
     */
    public final int kind;

    public final String channel;

    public final String channelName;

    public final PaymentViewModel owner;


    public ChannelResultConsumer(PaymentViewModel owner, String channel, String channelName, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.channel = channel;
        this.channelName = channelName;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        PaymentViewModel paymentViewModel = this.owner;
        String str = this.channel;
        String str2 = this.channelName;
        switch (i) {
            case 0:
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str, "$channel");
                Intrinsics.checkNotNullParameter(str2, "$channelName");
                paymentViewModel.getProductsSubject().onNext(resource);
                // This is sent after the product result, so observers of paymentLoadingSubject
                // receive it once products have already been published.
                paymentViewModel.getPaymentLoadingSubject().onNext(new Resource(new Pair(str, str2)));
                return;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str, "$channel");
                Intrinsics.checkNotNullParameter(str2, "$channelName");
                PublishSubject<Resource<List<ProductSku>>> publishSubject = paymentViewModel.getProductsSubject();
                Intrinsics.checkNotNullExpressionValue(th, "it");
                publishSubject.onNext(Resource.error(th));
                paymentViewModel.getPaymentLoadingSubject().onNext(new Resource(new Pair(str, str2)));
                return;
        }
    }
}
