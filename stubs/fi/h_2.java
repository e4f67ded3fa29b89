// Stand-in for a shrunk RxJava 2 type (package fi holds RxJava under shrunk names, as fi.q_2 =
// Single) that app.queue.RemovableQueue extends; that one line can't tell which type it was, and
// no member of it is called, so it declares none.
package fi;

public interface h_2<T> {
}
