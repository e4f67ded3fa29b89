/*
 * Turns a recharge answer into a payment result by copying its code, description and data and
 * adding the token and sku this mapper was built with.
 */
package w7;

import com.elritix.data.network.model.PaymentResultModel;
import com.elritix.data.network.model.RechargeSuccessModel;

import io.reactivex.functions.Function;

/**
 * A charge answer as the purchase result, with the purchase token and sku it was made for.
 * kind is the charge request's selector: the Google request passes 7 (the same step as
 * MultiModeAdapter kind 7), the Huawei request 6.
 */
public final class PurchaseMapper implements Function<RechargeSuccessModel, PaymentResultModel> {
    public final String purchaseToken;
    public final String sku;
    public final int kind;

    public PurchaseMapper(String purchaseToken, String sku, int kind) {
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.kind = kind;
    }

    @Override
    public PaymentResultModel apply(RechargeSuccessModel model) {
        // Token and sku come from the constructor, so every answer one instance maps gets the same
        // pair.
        return new PaymentResultModel(model.getCode(), model.getDesc(), model.getData(), purchaseToken, sku);
    }
}
