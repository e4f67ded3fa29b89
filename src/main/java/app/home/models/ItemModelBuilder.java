package app.home.models;

import kotlin.Unit;
import app.model.StoreRecommend;
import kotlin.jvm.functions.Function1;

/**
 * Each setter returns the builder, so calls can be chained in one expression.
 */
public interface ItemModelBuilder {

    ItemModelBuilder setStringId(CharSequence charSequence);

    ItemModelBuilder setLayout(int i);

    ItemModelBuilder setRecommend(StoreRecommend recommend);

    ItemModelBuilder setClickListener(Function1<? super String, Unit> listener);

    ItemModelBuilder setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
