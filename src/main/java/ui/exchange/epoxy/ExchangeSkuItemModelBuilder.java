/*
 * Declares chained setters for a SKU item built from a UserVIPRecharge and the user's
 * UserVIPInfoDetail, plus two int positions and a raw two-argument listener.
 */
package ui.exchange.epoxy;

import app.model.UserVIPRecharge;
import app.model.UserVIPInfoDetail;
import kotlin.jvm.functions.Function2;
import com.airbnb.epoxy.EpoxyModel;

/** Fluent setters of ExchangeSkuItemModel, as Epoxy's processor declares them. */
public interface ExchangeSkuItemModelBuilder {
    ExchangeSkuItemModelBuilder product(UserVIPRecharge product);
    ExchangeSkuItemModelBuilder userVipInfo(UserVIPInfoDetail userVipInfo);
    ExchangeSkuItemModelBuilder realPos(int realPos);
    ExchangeSkuItemModelBuilder selected(int selected);
    ExchangeSkuItemModelBuilder listener(Function2 listener);
    /**
     * withId and withSpanSizeOverride set the model's id and its grid span callback.
     */
    ExchangeSkuItemModelBuilder withId(CharSequence key);
    ExchangeSkuItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
