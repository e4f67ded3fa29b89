/*
 * Chainable setters, each returning the builder: libraryEmpty, fullSpan and a callback that takes
 * no arguments.
 */
package app.ui.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Fluent setters of EmptyLibraryModel_, as Epoxy's processor declares them. */
public interface LibraryEmptyModelBuilder {
    LibraryEmptyModelBuilder libraryEmpty();
    LibraryEmptyModelBuilder fullSpan();
    LibraryEmptyModelBuilder setCallback(Function0<Unit> callback);
}
