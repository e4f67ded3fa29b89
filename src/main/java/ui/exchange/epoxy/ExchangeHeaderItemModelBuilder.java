/*
 * Declares chained setters for a header item holding a User and a UserVIPInfoDetail. Each returns
 * the builder, and spanSize sets the callback that decides the item's grid span.
 */
package ui.exchange.epoxy;

import app.model.User;
import app.model.UserVIPInfoDetail;
import com.airbnb.epoxy.EpoxyModel;

/** Fluent setters of ExchangeHeaderItem_, as Epoxy's processor declares them. */
public interface ExchangeHeaderItemModelBuilder {
    ExchangeHeaderItemModelBuilder exchangeHeaderItemId();
    ExchangeHeaderItemModelBuilder userInfo(User userInfo);
    ExchangeHeaderItemModelBuilder userVipInfo(UserVIPInfoDetail userVipInfo);
    ExchangeHeaderItemModelBuilder spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
