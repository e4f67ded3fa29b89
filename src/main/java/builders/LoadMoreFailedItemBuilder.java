/*
 * Each setter returns the builder, so the id and span-size calls chain before addTo.
 */
package builders;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;

/** Fluent setters of the load-more-failed footer model, as Epoxy's processor declares them. */
public interface LoadMoreFailedItemBuilder {
    LoadMoreFailedItemBuilder withLoadMoreFailedId();

    /**
     * The callback sets how many grid spans the footer takes.
     */
    LoadMoreFailedItemBuilder withLoadMoreFailedSpanSize(SpanSizeOverrideCallback spanSizeCallback);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
