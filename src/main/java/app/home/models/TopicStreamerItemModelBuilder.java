/*
 * Declares the chained setters for a topic-streamer row: one banner, a String posId, a real
 * position, click and visibility callbacks, a string id and a span override, ending with addTo.
 */
package app.home.models;

import com.airbnb.epoxy.EpoxyModel;
import app.model.StoreRecommendBanner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Fluent setters of TopicStreamerItemModel, as Epoxy's processor declares them. */
public interface TopicStreamerItemModelBuilder {
    /**
     * The visibility callback takes the visible flag first and the banner second.
     */
    TopicStreamerItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super StoreRecommendBanner, Unit> visibleChangeListener);
    /**
     * The click callback takes a String first and the banner second.
     */
    TopicStreamerItemModelBuilder listener(Function2<? super String, ? super StoreRecommendBanner, Unit> listener);
    TopicStreamerItemModelBuilder posId(String posId);
    TopicStreamerItemModelBuilder setRealPos(int realPos);
    TopicStreamerItemModelBuilder recommendBanner(StoreRecommendBanner recommendBanner);
    TopicStreamerItemModelBuilder withId(CharSequence key);
    TopicStreamerItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
