/*
 * Runs one step of loading a payment client's products, choosing the step by the kind fixed at
 * construction. Kind 0 ignores its argument and asks the order repository for the client's channel
 * payments. It chains that result through EventHandler, ConverterRegistry and OrdinalMapper stages
 * and subscribes a kind-1 copy of itself to the outcome. Kind 1 pushes the received Resource into
 * the channels state, then reports the client's platform name paired with the channel name.
 */
package app.payment;

import group.deny.platform_api.payment.IPaymentClient;

import java.util.concurrent.atomic.AtomicReference;

import app.click.EventHandler;
import com.lorsania.app.fragments.history.ConverterRegistry;
import app.mapping.OrdinalMapper;
import resource.Resource;

public final class PaymentFlowConsumer implements ki.d_2 {
    public final int kind;
    public final PaymentViewModel owner;
    public final IPaymentClient paymentClient;
    public final String channelName;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    PaymentViewModel owner = this.owner;
                    IPaymentClient paymentClient = this.paymentClient;
                    String channelName = this.channelName;
                    // load the SKUs of the client's channel; the result comes back through kind 1
                    fi.q_2 skus = owner.getOrderRepository().getChannelPayments(paymentClient.getPlatformName(), "dialog");
                    EventHandler handler = new EventHandler(paymentClient, 8);
                    si.a_2 handled = new si.a_2<>(skus, handler);
                    ConverterRegistry converter = ConverterRegistry.INSTANCE;
                    ti.t_2 converted = new ti.t_2<>(handled, converter);
                    OrdinalMapper mapper = OrdinalMapper.INSTANCE;
                    ti.v_2 mapped = new ti.v_2<>(converted, mapper);
                    // The result consumer shares the owner, client and channel name, so kind 1 can
                    // report them alongside the data.
                    PaymentFlowConsumer resultConsumer = new PaymentFlowConsumer(owner, paymentClient, channelName, 1);
                    // The subscription is kept both as pendingResult and in owner.disposables.
                    ii.c_2 disposable = new ti.g_2<>(mapped, resultConsumer).r();
                    owner.setPendingResult((AtomicReference) disposable);
                    owner.getDisposables().add(disposable);
                    return;
                }
            default:
                {
                    PaymentViewModel owner = this.owner;
                    IPaymentClient paymentClient = this.paymentClient;
                    String channelName = this.channelName;
                    Resource resource = (Resource) obj;
                    // The data is published before the platform and channel pair, so the channels
                    // state is already current when the pair goes out.
                    owner.getChannelsState().onNext(resource);
                    dj.b_2<Resource<fj.g_2<String, String>>> channelEvent = owner.getResultState();
                    // The pair holds the platform name first and the channel name second.
                    fj.g_2 channelPair = new fj.g_2<>(paymentClient.getPlatformName(), channelName);
                    channelEvent.f(new Resource<>(channelPair));
                    return;
                }
        }
    }

    public PaymentFlowConsumer(PaymentViewModel owner, IPaymentClient paymentClient, String channelName, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.paymentClient = paymentClient;
        this.channelName = channelName;
    }
}
