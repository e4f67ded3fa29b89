// Shrunk name of RxJava 2's io.reactivex.functions.Predicate, which the library-screen event
// filters implement (test); it hands on to the real library interface, so they go into filter.
package functions;

public interface Condition extends io.reactivex.functions.Predicate<Object> {
}
