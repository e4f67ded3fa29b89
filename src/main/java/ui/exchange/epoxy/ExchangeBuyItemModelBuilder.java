/*
 * Declares chained setters for an Epoxy item built from a UserVIPRecharge product, and each setter
 * returns the builder.
 */
package ui.exchange.epoxy;

import app.model.UserVIPRecharge;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyModel;

/** Fluent setters of ExchangeBuyItem_, as Epoxy's processor declares them. */
public interface ExchangeBuyItemModelBuilder {
    ExchangeBuyItemModelBuilder exchangeBuyItemId();
    ExchangeBuyItemModelBuilder product(UserVIPRecharge product);
    /**
     * The listener receives a UserVIPRecharge and returns Unit.
     */
    ExchangeBuyItemModelBuilder listener(Function1<? super UserVIPRecharge,Unit> listener);
    ExchangeBuyItemModelBuilder spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
