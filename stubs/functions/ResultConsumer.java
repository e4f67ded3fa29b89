// Shrunk name of RxJava 2's io.reactivex.functions.Consumer, which ten app classes implement
// (dispatchers, savers, the settings action consumer); it hands on to the real library interface,
// so their instances subscribe as the library's consumer.
package functions;

public interface ResultConsumer extends io.reactivex.functions.Consumer<Object> {
}
