/*
 * Declares the chained setters for the home banner row: its list of banners, a click callback, a
 * visibility callback, a string id and a span override, ending with addTo.
 */
package app.home.models;

import com.airbnb.epoxy.EpoxyModel;
import app.model.StoreRecommendBanner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.List;

/** Fluent setters of HomeBannerItemModel, as Epoxy's processor declares them. */
public interface HomeBannerItemModelBuilder {
    HomeBannerItemModelBuilder listener(Function2<? super Integer, ? super StoreRecommendBanner, Unit> listener);
    /**
     * The visibility callback receives the banner, an Integer and whether the banner is now
     * visible, in that order.
     */
    HomeBannerItemModelBuilder visibleChangeListener(Function3<? super StoreRecommendBanner, ? super Integer, ? super Boolean, Unit> visibleChangeListener);
    HomeBannerItemModelBuilder banners(List<StoreRecommendBanner> banners);
    HomeBannerItemModelBuilder withId(CharSequence key);
    HomeBannerItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
