package app.payment;

import java.util.ArrayList;
import java.util.List;

import app.model.PaymentChannel;
import app.model.PaymentChannels;
import resource.Resource;
import resource.ResourceStatus;

/**
 * Kind 0 forwards a purchase Resource to purchaseState. Any other kind filters the payment channel
 * list.
 */
public final class ChannelFilterConsumer implements ki.d_2 {
    public final int kind;
    public final PaymentViewModel owner;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    PaymentViewModel owner = this.owner;
                    Resource resource = (Resource) obj;
                    owner.purchaseState.f(resource);
                    return;
                }
            default:
                {
                    PaymentViewModel owner = this.owner;
                    PaymentChannels paymentChannels = (PaymentChannels) obj;
                    List<PaymentChannel> list = new ArrayList<>();
                    for (Object element : paymentChannels.channels) {
                        PaymentChannel channel = (PaymentChannel) element;
                        // When no store or both stores are supported, or the single one is neither
                        // store, every channel is kept.
                        boolean keep = true;
                        // with a single supported store, the other store's channel is hidden
                        if (owner.supportedChannels.size() == 1) {
                            if (owner.supportedChannels.contains("googleplay")) {
                                keep = !"huawei".equals(channel.code);
                            } else if (owner.supportedChannels.contains("huawei")) {
                                keep = !"googleplay".equals(channel.code);
                            }
                        }
                        if (keep) {
                            list.add(channel);
                        }
                    }
                    // Stored even when empty.
                    owner.channels = list;
                    if (!list.isEmpty()) {
                        owner.availableChannels.f(list);
                        // The first kept channel becomes the current one.
                        owner.switchChannel(list.get(0).code, list.get(0).name, false);
                    } else {
                        // With no channel left there is nothing to switch to, so the SKU list
                        // reports Empty.
                        owner.skuList.f(new Resource<>(ResourceStatus.Empty.INSTANCE));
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
