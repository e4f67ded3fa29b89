/*
 * Declares the dynamic-links API named "DynamicLinks.API", whose factory builds a
 * DynamicLinksClientImpl from the context, looper, client settings and connection callbacks. Each
 * handle binds to that API with no options and the default settings.
 */
package app.dynamiclinks;

import android.content.Context;
import android.os.Looper;

import apiclient.ApiConnection;
import apiclient.ApiDescriptor;
import apiclient.ApiHandle;

import apicommon.ClientConfig;

public final class DynamicLinksClient extends ApiHandle<ApiDescriptor.Options.None> {
    public static final ApiDescriptor.ClientFactory clientBuilder;
    public static final ApiDescriptor<ApiDescriptor.Options.None> API;

    static {
        ApiDescriptor.Key clientKey = new ApiDescriptor.Key<>();
        clientBuilder = new ApiDescriptor.ClientFactory() {
            @Override
            public final ApiDescriptor.Client buildClient(Context context, Looper looper, ClientConfig clientSettings, Object options, ApiConnection.ConnectionCallbacks connectionCallbacks, ApiConnection.FailureListener connectionFailedListener) {
                ApiDescriptor.Options.None optionsVar = (ApiDescriptor.Options.None) options;
                // The options object plays no part in building the client; only the context,
                // looper, settings and the two callbacks go into DynamicLinksClientImpl.
                return new DynamicLinksClientImpl(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
            }
        };
        API = new ApiDescriptor<>("DynamicLinks.API", clientBuilder, clientKey);
    }

    public DynamicLinksClient(Context context) {
        // Every instance shares the one static API descriptor built in the static block.
        super(context, API, ApiDescriptor.Options.NONE, ApiHandle.Settings.DEFAULT);
    }
}
