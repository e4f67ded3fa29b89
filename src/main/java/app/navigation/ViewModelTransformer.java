/*
 * Shared SingleTransformer, used through its static instance, that passes success values through
 * unchanged and maps failures with NetworkErrorHandler.toErrorModel.
 */
package app.navigation;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelTransformer<T> implements SingleTransformer<T, T> {
    public static final ViewModelTransformer instance = new ViewModelTransformer();

    @Override
    public final SingleSource<T> apply(Single<T> it) {
        NetworkErrorHandler instance = NetworkErrorHandler.instance;
        Intrinsics.checkNotNullParameter(it, "it");
        // Any error reaches the subscriber as NetworkErrorHandler's CodedException.
        return it.onErrorResumeNext(e -> Single.error(instance.toErrorModel(e)));
    }
}
