/*
 * Handles values for the quick-pay view model, with the branch picked by the kind fixed at
 * construction. Kind 0 passes a purchase Resource straight to the owner's order-result subject.
 * Other kinds filter the channel list by the owner's supported stores and store the survivors as
 * pending items. They then either publish the survivors and start paying with the first one, or
 * report an empty product state.
 */
package app.payment;

import java.util.ArrayList;
import java.util.List;

import app.model.PaymentChannel;
import app.model.PaymentChannels;
import app.directpayment.PaymentViewModel;
import resource.Resource;
import resource.ResourceStatus;

/**
 * Works for the quick-pay sheet's view model. Kind 0 forwards a purchase Resource to its purchase result. Any other kind filters the payment channel
 * list.
 */
public final class ChannelFilterConsumer implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final PaymentViewModel owner;

    @Override
    public final void accept(Object obj) {
        // Kind 0 expects a Resource and any other kind expects PaymentChannels; a value of another
        // type fails the cast.
        switch (kind) {
            case 0:
                {
                    PaymentViewModel owner = this.owner;
                    Resource resource = (Resource) obj;
                    owner.getCompleteOrderResultSubject().onNext(resource);
                    return;
                }
            default:
                {
                    PaymentViewModel owner = this.owner;
                    PaymentChannels paymentChannels = (PaymentChannels) obj;
                    List<PaymentChannel> list = new ArrayList<>();
                    for (Object element : paymentChannels.getChannels()) {
                        PaymentChannel channel = (PaymentChannel) element;
                        // Every channel is kept unless the rule below drops it, so with zero or
                        // several platforms nothing is dropped. Example: platforms [huawei] and
                        // channel codes googleplay and card keep only card.
                        boolean keep = true;
                        // with a single supported store, the other store's channel is hidden
                        if (owner.getPlatforms().size() == 1) {
                            if (owner.getPlatforms().contains("googleplay")) {
                                keep = !"huawei".equals(channel.getChannelCode());
                            } else if (owner.getPlatforms().contains("huawei")) {
                                keep = !"googleplay".equals(channel.getChannelCode());
                            }
                        }
                        if (keep) {
                            list.add(channel);
                        }
                    }
                    owner.setPendingItems(new ArrayList<>(list));
                    if (!list.isEmpty()) {
                        // Paying starts only after the list is published, and it uses the first
                        // kept channel.
                        owner.getCompatiblePaymentChannelsSubject().onNext(list);
                        owner.pay(list.get(0).getChannelCode(), list.get(0).getChannelName(), false);
                    } else {
                        // When no channel is left, the products subject gets Empty status and no
                        // payment starts.
                        owner.getProductsSubject().onNext(new Resource<>(ResourceStatus.Empty.INSTANCE));
                    }
                    return;
                }
        }
    }

    public ChannelFilterConsumer(PaymentViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
