/*
 * Glide DataFetcher that downloads a GlideUrl with OkHttp asynchronously. loadData builds a
 * request from the URL and its headers, stores Glide's callback and enqueues the call with this
 * object as the OkHttp Callback; onResponse or onFailure then report back through that stored
 * callback. cleanup closes the stream and body kept from a response, and cancel aborts the call in
 * flight.
 */
package app.remote.stream;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.bumptech.glide.util.ContentLengthInputStream;

public final class RemoteStreamFetcher implements DataFetcher<InputStream>, Callback {
    public final Call.Factory callFactory;
    public final GlideUrl glideUrl;

    public ContentLengthInputStream contentStream;
    public ResponseBody responseBody;
    public DataCallback<? super InputStream> callback;
    /**
     * Volatile because cancel may run on a different thread from the one that assigned the call in
     * loadData.
     */
    public volatile Call call;

    public RemoteStreamFetcher(Call.Factory callFactory, GlideUrl url) {
        this.callFactory = callFactory;
        this.glideUrl = url;
    }

    @Override
    public final void cleanup() {
        // A close failure on the stream is ignored so the response body below is still closed.
        try {
            if (contentStream != null) {
                contentStream.close();
            }
        } catch (IOException e) { }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Uses the callback stored by loadData; after cleanup it is null.
        callback.onLoadFailed(e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The body is kept before the success check so cleanup also closes it when the response is
        // an error.
        responseBody = response.body();
        if (response.isSuccessful()) {
            Objects.requireNonNull(responseBody, "Argument must not be null");
            long contentLength = responseBody.contentLength();
            // Wraps the body stream with its declared length; OkHttp reports -1 when the length is
            // unknown.
            contentStream = (ContentLengthInputStream) ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(contentStream);
        } else {
            callback.onLoadFailed(new HttpException(
                    response.message(), response.code()));
        }
    }

    @Override
    public final void cancel() {
        // Reads the field once so the null check and cancel act on the same call.
        Call localCall = call;
        if (localCall != null) {
            localCall.cancel();
        }
    }

    @Override
    public final void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder()
                .url(glideUrl.toStringUrl());

        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }

        Request request = requestBuilder.build();
        // Stored before enqueue, because the response can arrive on another thread as soon as the
        // call is queued.
        this.callback = callback;
        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
