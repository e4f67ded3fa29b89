/*
 * Declares the chainable setters through which CatalogItemModel is configured. Each returns the
 * builder so calls can be strung together, and the implementation rejects a null chapterId while
 * accepting a null chapter.
 */
package catalog;

import com.airbnb.epoxy.EpoxyModel;

import app.model.Chapter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public interface CatalogItemModelBuilder {
    CatalogItemModelBuilder setId(CharSequence charSequence);

    CatalogItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    CatalogItemModelBuilder setChapterId(String chapterId);

    CatalogItemModelBuilder setFirstLockVip(boolean firstLockVip);

    CatalogItemModelBuilder setChapter(Chapter chapter);

    CatalogItemModelBuilder setListener(Function2<? super Chapter, ? super Boolean, Unit> listener);

    CatalogItemModelBuilder setShowVipLock(boolean showVipLock);
}
