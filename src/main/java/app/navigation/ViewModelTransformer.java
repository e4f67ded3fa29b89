package app.navigation;

import app.callbacks2.MultiTaskHandler;
import kotlin.jvm.internal.Intrinsics;
import rx.PaymentSource;
import rx.SingleSource;
import rx.SingleTransformer;

/**
 * Stateless, so one shared instance serves every call, and every source is routed through the same
 * shared handler.
 */
public final class ViewModelTransformer implements SingleTransformer {
    public static final ViewModelTransformer instance = new ViewModelTransformer();

    @Override
    public final SingleSource apply(PaymentSource it) {
        NetworkErrorHandler instance = NetworkErrorHandler.instance;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.handleWith(MultiTaskHandler.TWENTY_ONE_INSTANCE);
    }
}
