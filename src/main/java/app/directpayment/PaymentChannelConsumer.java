/*
 * Starts payment for one channel when a Boolean signal arrives, using the owning PaymentViewModel
 * and the platform client given at construction. When the view model has a sku id, it fetches the
 * payment source for that sku and channel, maps it through the client and ModelMapper, and reports
 * to a PaymentCallback. Without a sku id it loads the product list for the client's platform and
 * reports to a ProductCallback. Each subscription is added to the view model's disposables; the
 * product-list one is also stored in pendingCheck.
 */
package app.directpayment;

import app.account.ModelMapper;
import app.account.ResultMapper2;
import app.account.ResultMapper3;
import app.dispatch.ClientMapper;
import app.dispatch.MultiModeAdapter;
import app.payment2.ProductCallback;

import io.reactivex.functions.Consumer;

import group.deny.platform_api.payment.IPaymentClient;

import app.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import regex.StringUtils;

import app.rxsource.FlatMapSource;

import app.rxsingle.CallbackSingle;
import app.rxsingle.MappedSource;
import app.rxsingle.PairedSingle;

import app.intrinsics.Intrinsics;
import app.callback.PaymentCallback;

public final class PaymentChannelConsumer implements Consumer<Object> {
    public final String channelCode;

    public final String channelName;

    public final IPaymentClient client;

    public final PaymentViewModel owner;


    public PaymentChannelConsumer(PaymentViewModel owner, IPaymentClient client, String channelCode, String channelName) {
        super();
        this.owner = owner;
        this.client = client;
        this.channelCode = channelCode;
        this.channelName = channelName;
    }

    @Override
    public final void accept(Object obj) {
        PaymentViewModel owner = this.owner;
        IPaymentClient client = this.client;
        String channelCode = this.channelCode;
        String channelName = this.channelName;

        // The Boolean itself is not examined; only its arrival matters.
        Boolean b = (Boolean) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(client, "$this_run");
        Intrinsics.checkNotNullParameter(channelCode, "$channelCode");
        Intrinsics.checkNotNullParameter(channelName, "$channelName");
        String str = owner.skuId;
        // Whether skuId is set decides the path: a payment source for that one sku, or the full
        // product list.
        if (!StringUtils.isEmpty(str)) {
            owner.disposables.add(new CallbackSingle<>(new MappedSource<>(new FlatMapSource<>(owner.repository.getPaymentSource(str, channelCode), new ClientMapper(client, owner, 14)), ModelMapper.INSTANCE), new PaymentCallback(owner, client, channelName)).subscribe());
            return;
        }
        // On this path str is empty, so the ternary always yields "dialog".
        Disposable disposable = new CallbackSingle<>(new MappedSource<>(new PairedSingle<>(new FlatMapSource<>(owner.repository.getProducts(client.getPlatformName(), StringUtils.isEmpty(str) ? "dialog" : "app"), new MultiModeAdapter(owner, client, 8)), ResultMapper2.INSTANCE), ResultMapper3.INSTANCE), new ProductCallback(owner, client, channelName, 1)).subscribe();
        // Stores the same disposable that is added to disposables on the next line.
        owner.pendingCheck = (AtomicReference) disposable;
        owner.disposables.add(disposable);
    }
}
