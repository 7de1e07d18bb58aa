/*
 * A request body decorator that reports upload progress. It takes its media type and length from
 * the wrapped body, and writeTo routes the wrapped body's bytes through a counting sink that calls
 * the listener after each chunk has been passed on.
 */
package com.mitabex.jia.honey.commot.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports to the listener how many of its bytes have been written.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new counting sink is built on every writeTo call, so the counters start again from
        // zero on each attempt.
        BufferedSink bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the counting sink, so the final progress
        // callback fires before writeTo returns.
        bufferedSink.flush();
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            // written sums the bytes passed on; total is read from contentLength on the first
            // write, not when the body is built.
            long written = 0L;
            long total = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // A body of unknown length reports -1, so total stays -1 and the done flag is
                // never true. Example: a 20000-byte body written as 8192, 8192 and 3616 bytes
                // gives callbacks 8192, 16384 and 20000, with the flag true only on the last.
                if (total == 0) {
                    total = contentLength();
                }
                written += byteCount;
                if (listener != null) {
                    listener.onProgress(written, total, written == total);
                }
            }
        };
    }
}
