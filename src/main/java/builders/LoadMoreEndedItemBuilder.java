/*
 * Each setter returns the builder, so the id and span-size calls chain before addTo.
 */
package builders;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;

/** Fluent setters of the load-more-ended footer model, as Epoxy's processor declares them. */
public interface LoadMoreEndedItemBuilder {
    LoadMoreEndedItemBuilder withLoadMoreEndedId();

    /**
     * The callback sets how many grid spans the footer takes.
     */
    LoadMoreEndedItemBuilder withLoadMoreEndedSpanSize(SpanSizeOverrideCallback spanSizeCallback);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
