// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (interceptors()/createInterceptors(): the type of the interceptors it returns); no served package exposes it; nothing in the app reaches these methods.
package interceptors;

public interface Interceptor {
}
