/*
 * Declares the chained setters of a coin row: the Balance shown, a ChapterUnlockHint, and an id
 * setter that takes no key.
 */
package app.payment;

import app.model.Balance;
import app.model.ChapterUnlockHint;

/** Fluent setters of PaymentCoinItemModel, as Epoxy's processor declares them. */
public interface PaymentCoinItemModelBuilder {
    PaymentCoinItemModelBuilder setBalance(Balance balance);
    PaymentCoinItemModelBuilder setHint(ChapterUnlockHint chapterUnlockHint);
    PaymentCoinItemModelBuilder defaultId();
}
