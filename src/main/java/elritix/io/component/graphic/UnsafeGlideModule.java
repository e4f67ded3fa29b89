/*
 * Glide module that routes Glide's URL image loads through OkHttp. registerComponents builds an
 * OkHttpClient from a default builder and registers an OkHttpUrlLoader factory backed by that
 * client for GlideUrl models.
 */
package elritix.io.component.graphic;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import com.bumptech.glide.module.AppGlideModule;

public class UnsafeGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // Client with the default certificate and host name checks.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        OkHttpClient client = clientBuilder.build();

        // replace drops the loaders already registered for the GlideUrl to InputStream pair, so
        // every GlideUrl fetch goes through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
