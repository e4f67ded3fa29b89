package builders;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;

/** Fluent setters of the "you may also like" title model, as Epoxy's processor declares them. */
public interface TitleLikeItemBuilder {
    TitleLikeItemBuilder withMoreBooksId();

    TitleLikeItemBuilder withTitleLikeSpanSize(SpanSizeOverrideCallback spanSizeCallback);

    TitleLikeItemBuilder title(String title);
}
