/*
 * Chainable setters, each returning the builder: libraryHistoryMore, fullSpan and a callback that
 * takes no arguments.
 */
package app.ui.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Fluent setters of HistoryMoreModel_, as Epoxy's processor declares them. */
public interface HistoryMoreModelBuilder {
    HistoryMoreModelBuilder libraryHistoryMore();
    HistoryMoreModelBuilder fullSpan();
    HistoryMoreModelBuilder setCallback(Function0<Unit> callback);
}
