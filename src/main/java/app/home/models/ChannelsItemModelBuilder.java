/*
 * Declares the chained setters for the channels row: the recommend block it shows, a click
 * listener, its grid span and a string id, finished by addTo.
 */
package app.home.models;

import com.airbnb.epoxy.EpoxyModel;
import app.model.StoreRecommend;
import kotlin.jvm.functions.Function2;

/** Fluent setters of ChannelsItemModel, as Epoxy's processor declares them. */
public interface ChannelsItemModelBuilder {
    /**
     * Function2 is raw here, so the compiler checks no argument types.
     */
    ChannelsItemModelBuilder setListener(Function2 listener);
    ChannelsItemModelBuilder setRecommend(StoreRecommend storeRecommend);
    ChannelsItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
    ChannelsItemModelBuilder setStringId(CharSequence charSequence);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
