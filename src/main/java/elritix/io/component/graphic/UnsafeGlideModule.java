package elritix.io.component.graphic;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.integration.okhttp3.b_2;
import com.bumptech.glide.k_2;

import java.io.InputStream;

import jk.w_2;

import k5.a_2;

public class UnsafeGlideModule extends a_2 {
    @Override
    public final void b(Context context, c_2 builder, k_2 registry) {
        // Client with the default certificate and host name checks.
        w_2.a_2 clientBuilder = new w_2.a_2();
        w_2 client = new w_2(clientBuilder);

        // InputStream loads go through the okhttp3 integration loader built on this client.
        registry.i(InputStream.class, new b_2.a_2(client));
    }
}
