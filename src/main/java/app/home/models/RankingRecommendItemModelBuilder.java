/*
 * Declares the chained setters for the ranking recommend row, the same shape as the channels
 * builder: recommend block, raw listener, span callback and string id, then addTo.
 */
package app.home.models;

import com.airbnb.epoxy.EpoxyModel;
import app.model.StoreRecommend;
import kotlin.jvm.functions.Function2;

/** Fluent setters of RankingRecommendItemModel, as Epoxy's processor declares them. */
public interface RankingRecommendItemModelBuilder {
    /**
     * Function2 is raw here, so arguments of any type compile.
     */
    RankingRecommendItemModelBuilder setListener(Function2 listener);
    RankingRecommendItemModelBuilder setRecommend(StoreRecommend storeRecommend);
    RankingRecommendItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
    RankingRecommendItemModelBuilder setStringId(CharSequence charSequence);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
