/*
 * Declares the chained setters of a share row: a no-argument click callback that returns Unit, a
 * span override, and an id setter that takes no key.
 */
package app.payment;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Fluent setters of VideoPaymentShareItemModel, as Epoxy's processor declares them. */
public interface VideoPaymentShareItemModelBuilder {
    VideoPaymentShareItemModelBuilder setListener(Function0<Unit> listener);
    VideoPaymentShareItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
    VideoPaymentShareItemModelBuilder defaultId();
}
