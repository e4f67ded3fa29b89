/*
 * Each setter returns the builder, so the id, span-size and title calls chain in any order before
 * addTo.
 */
package builders;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;

/** Fluent setters of the "you may also like" title model, as Epoxy's processor declares them. */
public interface TitleLikeItemBuilder {
    TitleLikeItemBuilder withMoreBooksId();

    /**
     * The callback sets how many grid spans the title takes.
     */
    TitleLikeItemBuilder withTitleLikeSpanSize(SpanSizeOverrideCallback spanSizeCallback);

    TitleLikeItemBuilder title(String title);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
