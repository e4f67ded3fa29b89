/*
 * Builds the dynamic-links entry point for a FirebaseApp. It first checks that the app is not
 * deleted, then creates a client from the app's application context and keeps the deferred
 * analytics reference, calling get on it once.
 */
package app.dynamiclinks;

import analytics.AnalyticsBridge;

import firebase.FirebaseApp;

import inject.DeferredReference;

import links.DynamicLinksApi;

public final class DynamicLinksInitializer extends DynamicLinksApi {
    public final DeferredReference<AnalyticsBridge> analyticsProvider;

    public DynamicLinksInitializer(FirebaseApp _firebaseApp, DeferredReference<AnalyticsBridge> deferredReference) {
        FirebaseApp context = _firebaseApp;
        // The check runs before the app's context is read, so a deleted app fails before any
        // client is built.
        context.checkNotDeleted();
        new DynamicLinksClient(context.applicationContext);
        this.analyticsProvider = deferredReference;
        this.analyticsProvider.get();
    }
}
