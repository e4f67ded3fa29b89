package app.directpayment;

import androidx.compose.ui.platform.a0_2;

import app.payment2.ProductSku;

import resource.Resource;
import resource.ResourceStatus;

import app.lang.Pair;

import app.functions.ResultConsumer;

import app.subjects.PublishSubject;

import java.util.List;

import app.intrinsics.Intrinsics;

public final class ChannelResultConsumer implements ResultConsumer {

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
        // Kind 0 handles the products result, and any other kind handles its error.
        switch (i) {
            case 0:
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str, "$channel");
                Intrinsics.checkNotNullParameter(str2, "$channelName");
                paymentViewModel.productsSubject.onNext(resource);
                // The channel pair is published after the products, so observers receive the
                // products first.
                paymentViewModel.channelSubject.onNext(new Resource(new Pair(str, str2)));
                return;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str, "$channel");
                Intrinsics.checkNotNullParameter(str2, "$channelName");
                PublishSubject<Resource<List<ProductSku>>> publishSubject = paymentViewModel.productsSubject;
                Intrinsics.checkNotNullExpressionValue(th, "it");
                // The error is published as a Failure Resource through onNext rather than onError,
                // so productsSubject does not terminate.
                int code = a0_2.J(th).code;
                String message = a0_2.J(th).desc;
                Intrinsics.checkNotNullParameter(message, "desc");
                publishSubject.onNext(new Resource(new ResourceStatus.Failure(code, message)));
                // The channel pair is published on failure as well, so the channel stream matches
                // the success path.
                paymentViewModel.channelSubject.onNext(new Resource(new Pair(str, str2)));
                return;
        }
    }
}
