/*
 * An Rx function of the shape onErrorResumeNext takes, used for a purchase verification. Whatever
 * error arrives is wrapped in an error Single, so the caller's chain fails with that same
 * throwable, and no retry or fallback runs.
 */
package app.order;

import com.elritix.data.network.model.PaymentResultModel;

import app.account.PurchaseRepository;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * The error of a Huawei purchase verification for sku on page pageName: passed on to the caller
 * as it came, to be mapped to its code and message; nothing is credited or stored.
 */
public final class SubscriptionErrorHandler implements Function<Throwable, SingleSource<PaymentResultModel>> {
    public final PurchaseRepository repository;
    public final String sku;
    public final String pageName;

    public SubscriptionErrorHandler(PurchaseRepository repository, String sku, String pageName) {
        this.repository = repository;
        this.sku = sku;
        this.pageName = pageName;
    }

    @Override
    public SingleSource<PaymentResultModel> apply(Throwable error) {
        // Returns a new error Single on each call, so every subscriber receives the error
        // immediately without any source running.
        return Single.error(error);
    }
}
