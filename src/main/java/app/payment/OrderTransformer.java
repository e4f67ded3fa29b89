/*
 * Wraps a payment result in a Resource after setting its remark to the completed order's channel.
 * Both switch branches do the same thing, so the kind value never changes the outcome. The
 * incoming object must be a PaymentResult or the cast throws.
 */
package app.payment;

import app.model.PaymentResult;
import app.payment2.CompleteOrder;
import io.reactivex.functions.Function;
import resource.Resource;

public final class OrderTransformer implements Function<Object, Object> {
    public final int kind;
    public final CompleteOrder order;

    public OrderTransformer(CompleteOrder completeOrder, int i) {
        this.kind = i;
        this.order = completeOrder;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                CompleteOrder completeOrder = this.order;
                PaymentResult result = (PaymentResult) obj;
                result.setRemark(completeOrder.getChannel());
                return new Resource<>(result);
            default:
                CompleteOrder completeOrder2 = this.order;
                PaymentResult result2 = (PaymentResult) obj;
                result2.setRemark(completeOrder2.getChannel());
                return new Resource<>(result2);
        }
    }
}
