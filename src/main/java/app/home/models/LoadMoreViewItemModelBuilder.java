/*
 * Declares the setters for the load-more row: an id setter that takes no key, a span override, and
 * addTo to place the row in the controller.
 */
package app.home.models;


/** Fluent setters of LoadMoreViewItemModel, as Epoxy's processor declares them. */
public interface LoadMoreViewItemModelBuilder {
    LoadMoreViewItemModelBuilder loadMoreId();
    LoadMoreViewItemModelBuilder withLoadMoreSpanSize(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
