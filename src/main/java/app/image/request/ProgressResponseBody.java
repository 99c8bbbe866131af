/*
 * Response body that takes its length and type from the wrapped body but reads through
 * ProgressSource, which counts bytes and reports whole-number percentages. The listener is looked
 * up once at construction from ProgressInterceptor's map. It is dropped when the count reaches the
 * content length, so no further reports follow.
 */
package app.image.request;

import java.io.IOException;

import app.image.callback.ProgressListener;
import h.f.b0.f.log.Logger;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public ResponseBody               responseBody;
    public ProgressListener progressListener;
    public BufferedSource              bufferedSource;

    public ProgressResponseBody(String url, ResponseBody responseBody) {
        this.responseBody = responseBody;
        this.progressListener = ProgressInterceptor.progressListeners.get(url);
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
        // Built lazily and cached, so every read goes through one ProgressSource and the byte
        // count keeps adding up.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public class ProgressSource extends ForwardingSource {
        // 当前读取字节数
        public long bytesRead = 0;
        public int lastPercent;

        public ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            // read() 返回读取的字节数，文件读取完毕时返回-1
            long contentLength = responseBody.contentLength();
            if (bytesRead == -1) { // 读取完毕
                this.bytesRead = contentLength;
            } else {
                this.bytesRead += bytesRead;
            }
            // Example: with a length of 2000, reads of 500 and 700 give 25 and then 60, and end of
            // stream sets the count to 2000, which gives 100. With an unknown length (-1), the
            // last percentage is repeated until end of stream, which gives 100.
            int percent = contentLength >= 0 ? (int) (this.bytesRead * 100.0f / contentLength)
                    : (bytesRead == -1 ? 100 : lastPercent);
            Logger.debug("ProgressResponseBody", "download progress is " + percent);
            // Only changed percentages are reported, so many small reads within one percent
            // produce a single call.
            if (progressListener != null && percent != lastPercent) {
                progressListener.onProgress(percent);
            }
            if (progressListener != null && this.bytesRead == contentLength) {
                // 移除进度监听
                progressListener = null;
            }
            // Stored after the comparison above, so the next read compares against this call's
            // percentage.
            this.lastPercent = percent;
            return bytesRead;
        }
    }

}
