/*
 * Forwarding Okio source that keeps a running count of bytes read and reports it with the body's
 * content length to the response body's listener after every read call. The end of the stream is
 * reported as a completed read.
 */
package com.dornelio.mimi.util.glide;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class ProgressSource extends ForwardingSource {

    final OkHttpProgressGlideModule.ProgressResponseBody responseBody;

    long totalBytesRead = 0L;

    ProgressSource(OkHttpProgressGlideModule.ProgressResponseBody responseBody, Source source) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);

        // contentLength is -1 when the server gave no length, and that value is passed on to the
        // dispatcher unchanged.
        long expectedLength = responseBody.responseBody.contentLength();

        // read() returns the number of bytes read, or -1 if this source is exhausted.
        totalBytesRead = bytesRead == -1 ? expectedLength : totalBytesRead + bytesRead;

        // Called on the network thread for every read; the dispatcher decides whether this becomes
        // a UI update.
        responseBody.listener.onProgress(responseBody.request, totalBytesRead, expectedLength);

        return bytesRead;
    }
}
