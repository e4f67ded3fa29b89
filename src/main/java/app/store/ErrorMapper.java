/*
 * Maps any non-null Throwable to the value fixed at construction, so an error becomes that
 * constant. The kind value does not change the result.
 */
package app.store;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper implements Function {
    public final Object value;
    public final int kind;

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0:
                Object value = this.value;
                // The error must be a non-null Throwable; otherwise the cast or the null check
                // throws.
                Intrinsics.checkNotNullParameter((Throwable) o, "it");
                return value;
            default:
                Object value2 = this.value;
                Intrinsics.checkNotNullParameter((Throwable) o, "it");
                return value2;
        }
    }

    public ErrorMapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
