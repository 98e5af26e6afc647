/*
 * Counts bytes as a download body is read and passes the running total to one shared progress
 * handler. addProgress installs a network interceptor that wraps each response body in
 * ProgressResponseBody. Its source wraps the network source in a ForwardingSource whose read adds
 * up the bytes and calls report, which hands them to whatever handler setProgressHandler stored
 * last. Progress only advances while the caller consumes the body, and every response through such
 * a client reports to the same handler.
 */
package com.selterel.seefood.net.versionDownLoadProgress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Reports the progress of downloads made with a client built from addProgress to the handler set
 * with setProgressHandler (the app has one download at a time: the new version's apk).
 */
public class ProgressHelper {

    /**
     * volatile so that a handler set on the main thread is seen by the thread reading the body;
     * null turns reporting off.
     */
    private static volatile DownloadProgressHandler mProgressHandler;

    /**
     * @param builder the client to add progress reporting to, or null for a new one
     */
    public static OkHttpClient.Builder addProgress(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body()))
                        .build();
            }
        });
        return builder;
    }

    public static void setProgressHandler(DownloadProgressHandler progressHandler) {
        mProgressHandler = progressHandler;
    }

    /**
     * Reports each read of the body. With an unknown length only the end is reported, with the
     * bytes read as the length.
     */
    private static void report(long bytesRead, long contentLength, boolean done) {
        // Read once into a local, so a setProgressHandler(null) between the check and the call
        // cannot leave a null handler.
        DownloadProgressHandler handler = mProgressHandler;
        if (handler == null) {
            return;
        }
        // contentLength is -1 when the length is unknown. Then every read before the end is
        // skipped and only the end is reported: 5000 bytes read gives 5000 of 5000, and an empty
        // body gives 0 of 1, so the length passed on is never zero.
        if (contentLength > 0) {
            handler.sendProgress(bytesRead, contentLength, done);
        } else if (done) {
            handler.sendProgress(bytesRead, Math.max(bytesRead, 1), true);
        }
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody) {
            this.responseBody = responseBody;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so every caller reads through the same counting source and
            // the total is kept in a single ForwardingSource.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // -1 marks the end of the stream and adds nothing to the total; that last read
                    // is the one reported with done set.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    report(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }
}
