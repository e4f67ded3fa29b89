/*
 * Maps any non-null BalanceModel to the value fixed at construction, ignoring the model's
 * contents. Both kind values return the same stored value.
 */
package app.store;

import com.elritix.data.network.model.BalanceModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceMapper implements Function {
    public final Object value;
    public final int kind;

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0:
                Object value = this.value;
                // A null input makes the parameter check throw, and a non-BalanceModel input fails
                // the cast.
                Intrinsics.checkNotNullParameter((BalanceModel) o, "it");
                return value;
            default:
                Object value2 = this.value;
                Intrinsics.checkNotNullParameter((BalanceModel) o, "it");
                return value2;
        }
    }

    public BalanceMapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
