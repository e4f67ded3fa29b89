/*
 * Declares the chained setters of a fuel-bag product row: an id setter that takes no key, the
 * ProductSku shown, and a plain View.OnClickListener rather than a Kotlin function.
 */
package app.payment.epoxy;

import android.view.View;
import app.payment2.ProductSku;

/** Fluent setters of PaymentFuelBagSkuItemModel, as Epoxy's processor declares them. */
public interface PaymentFuelBagSkuItemModelBuilder {
    PaymentFuelBagSkuItemModelBuilder useDefaultId();
    PaymentFuelBagSkuItemModelBuilder setProduct(ProductSku product);
    PaymentFuelBagSkuItemModelBuilder listener(View.OnClickListener listener);
}
