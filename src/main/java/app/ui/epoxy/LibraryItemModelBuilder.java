/*
 * Chainable setters for a library book row: the LibraryBook shown, add and remove callbacks that
 * each receive that book, a model id and full span. Every setter returns the builder.
 */
package app.ui.epoxy;

import app.model.LibraryBook;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fluent setters of LibraryItemModel_, as Epoxy's processor declares them. */
public interface LibraryItemModelBuilder {
    LibraryItemModelBuilder library(LibraryBook library);
    LibraryItemModelBuilder setOnAddClick(Function1<? super LibraryBook, Unit> onAddClick);
    LibraryItemModelBuilder setOnRemoveClick(Function1<? super LibraryBook, Unit> onRemoveClick);
    LibraryItemModelBuilder setModelId(CharSequence modelId);
    LibraryItemModelBuilder setFullSpan();
}
