/*
 * Declares the chained setters of a payment product row: the ProductSku, its real index, a string
 * id and a span override, plus two raw callbacks, a Function1 listener and a Function0
 * limitFinishListener.
 */
package app.payment.epoxy;

import app.payment2.ProductSku;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Fluent setters of PaymentSkuItemModel, as Epoxy's processor declares them. */
public interface PaymentSkuItemModelBuilder {
    PaymentSkuItemModelBuilder limitFinishListener(Function0 limitFinishListener);
    /**
     * Function1 is raw here, so an argument of any type compiles.
     */
    PaymentSkuItemModelBuilder listener(Function1 skuListener);
    PaymentSkuItemModelBuilder product(ProductSku sku);
    PaymentSkuItemModelBuilder realIndex(int realIndex);
    PaymentSkuItemModelBuilder paymentSkuItemId(CharSequence charSequence);
    PaymentSkuItemModelBuilder paymentSkuItemSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
