// Shrunk name of RxJava 2's io.reactivex.functions.BiFunction, which the library-screen list
// combiners implement under the shrunk method name combine; apply hands on to it, so they go into
// zip/combineLatest as the library's function.
package functions;

public interface Combiner extends io.reactivex.functions.BiFunction<Object, Object, Object> {
    Object combine(Object left, Object right);

    @Override
    default Object apply(Object left, Object right) {
        return combine(left, right);
    }
}
