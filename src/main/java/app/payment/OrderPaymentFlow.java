/*
 * Acts as the payment view model's mapping step for completed orders and as a consumer that
 * refreshes its product list. apply picks a repository call by the order's channel. One literal
 * channel creates a subscription whose results are tagged by OrderTransformer, and every other
 * channel creates an order mapped by OrderResultMapper. Either way it returns a ResultPair of that
 * source, a fixed fallback and a null third part. accept ignores its argument, loads products from
 * the repository and emits them.
 */
package app.payment;

import java.util.List;
import java.util.Objects;

import app.model.ProductItem;
import app.payment2.CompleteOrder;
import async.PaymentSource;
import lambdas.CommonLambdas;
import lambdas.OrderLambdas;
import mappers.OrderResultMapper;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import regex.StringUtils2;
import ui.ResultPair;

public final class OrderPaymentFlow implements Consumer<Object>, Function<Object, Object> {
    public final PaymentViewModel viewModel;

    public OrderPaymentFlow(PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        PaymentViewModel paymentViewModel = this.viewModel;
        CompleteOrder order = (CompleteOrder) obj;
        Objects.requireNonNull(System.out);
        ResultPair result;
        // Huawei orders go through their own repository call and fallback
        if (StringUtils2.areEqual(order.channel, "huawei")) {
            PaymentSource source = paymentViewModel.orderRepository.createSubscription(order.orderId, order.sku,
                    order.purchaseToken, order.payload, paymentViewModel.source, order.channel)
                    .map(new OrderTransformer(order, 0));
            OrderLambdas fallback = OrderLambdas.HUAWEI_FALLBACK;
            result = new ResultPair<>(source, fallback, null);
        } else {
            PaymentSource source = paymentViewModel.orderRepository.createOrder(order.orderId, order.sku,
                    order.purchaseToken, order.payload, paymentViewModel.source)
                    .map(new OrderResultMapper(order, 9));
            CommonLambdas fallback = CommonLambdas.ORDER_FALLBACK;
            result = new ResultPair<>(source, fallback, null);
        }
        return result;
    }

    @Override
    public final void accept(Object obj) {
        PaymentViewModel paymentViewModel = this.viewModel;
        List<ProductItem> products = paymentViewModel.orderRepository.loadProducts();
        paymentViewModel.productsState.emit(products);
    }
}
