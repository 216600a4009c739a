/*
 * Replaces Glide's loader for network URLs with an OkHttp client whose interceptor wraps each
 * response body so that reads report byte counts. The path runs from ProgressInterceptor to
 * ProgressResponseBody, then ProgressSource, then ProgressDispatcher.onProgress. The dispatcher
 * keeps its callbacks and last-sent percents in static maps keyed by URL string, so targets
 * register through addListener and removeListener before and after a load. It filters updates by
 * each callback's granularity and posts the survivors to the main thread.
 */
package com.dornelio.mimi.util.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class OkHttpProgressGlideModule implements GlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // wrap each response body in ProgressResponseBody
        builder.interceptors().add(createInterceptor(new ProgressDispatcher()));
        OkHttpClient okHttpClient = builder.build();

        // Replacing the GlideUrl to InputStream loader routes every Glide URL load through this
        // client and its interceptor.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Do nothing.
    }

    private static Interceptor createInterceptor(final ProgressListener listener) {
        return new ProgressInterceptor(listener);
    }

    public static void removeListener(String url) {
        ProgressDispatcher.removeListener(url);
    }

    public static void addListener(String url, ProgressCallback listener) {
        ProgressDispatcher.addListener(url, listener);
    }

    static class ProgressDispatcher implements ProgressListener {
        /**
         * Static, so listeners registered through the module's static methods are seen by the
         * dispatcher instance the interceptor holds. The concurrent maps allow network threads to
         * read them while callers register and remove entries.
         */
        private static final Map<String, ProgressCallback> listeners = new ConcurrentHashMap<>();
        private static final Map<String, Long> lastPercents = new ConcurrentHashMap<>();
        private final Handler handler;

        ProgressDispatcher() {
            // Bound to the main looper so that onUpdate always runs on the UI thread, as the
            // ProgressCallback contract states.
            this.handler = new Handler(Looper.getMainLooper());
        }

        static void removeListener(String url) {
            listeners.remove(url);
            lastPercents.remove(url);
        }

        static void addListener(String url, ProgressCallback listener) {
            listeners.put(url, listener);
        }

        @Override
        public void onProgress(HttpUrl request, long bytesRead, long expectedLength) {
            String url = request.toString();
            OkHttpProgressGlideModule.ProgressCallback callback = listeners.get(url);
            if (callback == null) {
                return;
            }

            // On the last read, bytesRead equals expectedLength, so the entry is dropped. The
            // callback fetched above still gets this final update.
            if (expectedLength <= bytesRead) {
                removeListener(url);
            }

            if (shouldNotify(url, bytesRead, expectedLength, callback.getGranularity())) {
                handler.post(new ProgressUpdateRunnable(this, callback, bytesRead, expectedLength));
            }
        }

        private boolean shouldNotify(String url, long bytesRead, long expectedLength, float granularity) {
            // Zero granularity, the first read and the completed read always notify, so the start
            // and end of a download are never filtered out.
            if (granularity == 0f || bytesRead == 0 || expectedLength == bytesRead) {
                return true;
            }

            // Buckets progress by granularity; for example, 30000 of 200000 bytes at granularity 5
            // gives 15 / 5 = 3, so no update is sent until the bucket changes to 4.
            long percent = (long) (bytesRead * 100f / expectedLength / granularity);
            Long lastPercent = lastPercents.get(url);

            if (lastPercent != null && percent == lastPercent) {
                return false;
            }

            lastPercents.put(url, percent);

            return true;
        }
    }

    /*package*/ interface ProgressListener {
        void onProgress(HttpUrl request, long bytesRead, long expectedLength);
    }

    static class ProgressResponseBody extends ResponseBody {
        final HttpUrl request;

        final ResponseBody responseBody;

        final ProgressListener listener;

        /**
         * source() may be called more than once, so one buffered ProgressSource is kept. Without
         * it a second wrapper would restart the byte count and could lose data already buffered.
         */
        private BufferedSource cachedSource;

        ProgressResponseBody(HttpUrl request, ResponseBody responseBody, ProgressListener listener) {
            this.request = request;
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public BufferedSource source() {
            if (cachedSource == null) {
                cachedSource = Okio.buffer(wrapSource(responseBody.source()));
            }
            return cachedSource;
        }

        private Source wrapSource(Source source) {
            return new ProgressSource(this, source);
        }
    }

    /**
     * A listener that can get called when the progress changed, <b>the thread is runs on UI</b>
     */
    public interface ProgressCallback {
        /**
         * Called with the current download progress.
         *
         * @param bytesRead      bytes read
         * @param expectedLength response's content length
         */
        void onUpdate(long bytesRead, long expectedLength);


        /**
         * Set the smallest change in percent between callbacks, 0 for each callback.
         * <li>1 for 1%</li>
         * <li>5 for 5%</li>
         * <li>50 for 50%</li>
         *
         * @return granularity
         */
        float getGranularity();
    }
}
