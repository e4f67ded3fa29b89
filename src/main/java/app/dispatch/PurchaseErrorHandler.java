/*
 * Serves as the error branch of a purchase-verification Single, turning the failure back into a
 * failed Single.
 */
package app.dispatch;

import com.elritix.data.network.model.PaymentResultModel;

import app.account.PurchaseRepository;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * The error of a Google purchase verification for sku: the server's refusal is passed on to the
 * caller as it came, to be mapped to its code and message; nothing is credited or stored.
 */
public final class PurchaseErrorHandler implements Function<Throwable, SingleSource<PaymentResultModel>> {
    public final PurchaseRepository repository;
    public final String sku;

    public PurchaseErrorHandler(PurchaseRepository repository, String sku) {
        this.repository = repository;
        this.sku = sku;
    }

    @Override
    public SingleSource<PaymentResultModel> apply(Throwable error) {
        // Single.error re-emits the same Throwable, so downstream onError sees the original
        // exception type and message.
        return Single.error(error);
    }
}
