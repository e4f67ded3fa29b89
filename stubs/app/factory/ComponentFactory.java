/* Stand-in: Firebase components' lazy factory (what a Provider's get() builds on first use). */
package app.factory;

public interface ComponentFactory {
    Object create();
}
