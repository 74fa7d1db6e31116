/*
 * Request body wrapper that reports upload progress. writeTo sends the wrapped body through a
 * counting sink, and each write posts the fraction written so far to a Handler. The Handler turns
 * that fraction into a percentage for UploadCallback.onLoading, on the looper of the creating
 * thread. Content length and content type come from the wrapped body.
 */
package com.lee.module_base.base.request.body;

import android.os.Handler;
import android.os.Message;

import com.lee.module_base.base.request.callback.UploadCallback;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class UploadBody<T> extends RequestBody {
    private RequestBody requestBody;
    private UploadCallback<T> callback;
    private BufferedSink bufferedSink;
    /**
     * Bound to the looper of the thread that creates this body, so onLoading runs there. Example:
     * obj 0.25 gives 25.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (callback != null) {
                double percent = (Double) msg.obj;
                callback.onLoading((int)(percent * 100));
            }
        }
    };

    public UploadBody (RequestBody requestBody, UploadCallback<T> callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            // These counters belong to each forwarding sink, so every writeTo call creates a new
            // sink and starts counting from zero.
            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read on the first write and cached for the writes after it.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                Message message = Message.obtain();
                // Example: 3000 of 12000 bytes written gives 0.25, which the handler shows as 25.
                message.obj = bytesWritten * 1.0d / contentLength;
                handler.sendMessage(message);
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A Buffer sink is written without the counting sink, so no progress messages are sent for
        // it.
        if (sink instanceof Buffer) {
            requestBody.writeTo(sink);
        } else {
            bufferedSink = Okio.buffer(sink(sink));
            requestBody.writeTo(bufferedSink);
            bufferedSink.flush();
        }
    }
}
