/*
 * Routes results into PaymentViewModel subjects, and kind picks the branch. Kind 0 takes a channel
 * and product pay list and publishes the channels. For the two store channel codes, it waits until
 * that store's payment client connects and then joins its prices to the products. For any other
 * first channel, it publishes the bare products with the channel code and name. Kind 1 forwards
 * unlock operations, and every other kind forwards an order-state resource.
 */
package app.payment2;

import app.model.ActOperationList;
import app.model.PaymentChannel;
import app.model.PaymentChannelsPayList;
import app.model.PurchaseProduct;


import app.billing.ClientRequest;

import resource.Resource;
import resource.ResourceStatus;

import io.reactivex.disposables.Disposables;

import group.deny.platform_api.payment.IPaymentClient;

import java.util.ArrayList;
import java.util.List;

public final class OrderResultConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final PaymentViewModel viewModel;

    public OrderResultConsumer(PaymentViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                final PaymentChannelsPayList it = (PaymentChannelsPayList) o;
                final List<PaymentChannel> channels = it.getChannels();
                // An empty channel list publishes an Empty products state. Channels with no
                // products publish only the channel details.
                if (!channels.isEmpty()) {
                    viewModel.getProductDetails().onNext(channels);
                    final List<PurchaseProduct> products = it.getProducts();
                    // Only the first channel decides how products are priced, and its code also
                    // keys the payment client map.
                    final String channel = channels.get(0).getChannelCode();
                    final String pay_name = channels.get(0).getChannelName();
                    if (!products.isEmpty()) {
                        if ("googleplay".equals(channel) || "huawei".equals(channel)) {
                            final IPaymentClient client = viewModel.getPaymentClients().get(channel);
                            // With no client registered for the channel, nothing beyond the
                            // channel details is published.
                            if (client != null) {
                                // Once the client is connected, its prices are joined to the products.
                                final io.reactivex.rxjava3.disposables.Disposable subscribe = client.observeConnectionState()
                                        .filter(connected -> connected).take(1)
                                        .flatMap(new ClientRequest(client, products, 7))
                                        .subscribe(new PayListCallback(viewModel, channel, pay_name, 0));
                                // Adding the subscription to the view model's disposables means
                                // disposing them cancels a pending connection wait and price
                                // request.
                                viewModel.getDisposables().add(Disposables.fromAction(subscribe::dispose));
                            }
                        } else {
                            // Non-store channels have no store SKU, so each product is paired with
                            // null.
                            final ArrayList<ProductSku> list = new ArrayList<>(products.size());
                            for (PurchaseProduct product : products) {
                                list.add(new ProductSku(product, null));
                            }
                            viewModel.getProductsState().onNext(new Resource<>(list));
                            viewModel.getPriceState().onNext(new Resource<>(new kotlin.Pair<>(channel, pay_name)));
                        }
                    }
                } else {
                    viewModel.getProductsState().onNext(new Resource<>(ResourceStatus.Empty.INSTANCE));
                }
                break;
            }
            case 1: {
                final ActOperationList it = (ActOperationList) o;
                viewModel.getUnlockState().onNext(it);
                break;
            }
            default: {
                final Resource it = (Resource) o;
                viewModel.getOrderState().onNext(it);
            }
        }
    }
}
