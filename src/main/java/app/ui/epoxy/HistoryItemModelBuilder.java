/*
 * Chainable setters for a reading-history row: the sequence id, full span, the ReadLogItem, its
 * real position and a listener that receives that item. Each setter returns the builder.
 */
package app.ui.epoxy;

import app.model.ReadLogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fluent setters of HistoryItemModel_, as Epoxy's processor declares them. */
public interface HistoryItemModelBuilder {
    HistoryItemModelBuilder withSequenceId(CharSequence key);
    HistoryItemModelBuilder fullSpan();
    HistoryItemModelBuilder history(ReadLogItem history);
    HistoryItemModelBuilder setRealPosition(int realPosition);
    HistoryItemModelBuilder setListener(Function1<? super ReadLogItem, Unit> listener);
}
