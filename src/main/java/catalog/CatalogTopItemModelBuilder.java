/*
 * Declares the chainable setters for CatalogTopItemModel. Each returns the builder, and a non-null
 * title must be set before the model is added.
 */
package catalog;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface CatalogTopItemModelBuilder {
    CatalogTopItemModelBuilder setId(CharSequence charSequence);

    CatalogTopItemModelBuilder setListener(Function1<? super Integer, Unit> listener);

    CatalogTopItemModelBuilder setRealPos(int realPos);

    CatalogTopItemModelBuilder setSelectPos(int selectPos);

    CatalogTopItemModelBuilder setTitle(String title);
}
