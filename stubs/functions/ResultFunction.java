// Shrunk name of RxJava 2's io.reactivex.functions.Function, which the library-screen mappers and
// the dispatchers implement (apply); it hands on to the real library interface, so their instances
// go into map/flatMap/onErrorReturn as the library's function.
package functions;

public interface ResultFunction extends io.reactivex.functions.Function<Object, Object> {
}
