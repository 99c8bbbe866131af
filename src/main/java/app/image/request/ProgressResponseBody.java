package app.image.request;

import java.io.IOException;

import app.image.callback.ProgressListener;
import h.f.b0.f.log.Logger;
import o.d0;
import o.v;

import p.e_2;
import p.g_2;
import p.j_2;
import p.o_2;
import p.z;

public class ProgressResponseBody extends d0 {
    public d0               responseBody;
    public ProgressListener progressListener;
    public g_2              bufferedSource;

    public ProgressResponseBody(String url, d0 responseBody) {
        this.responseBody = responseBody;
        // The listener is looked up only once, here; one registered afterwards for the same URL
        // isn't seen by this body.
        this.progressListener = ProgressInterceptor.progressListeners.get(url);
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public v contentType() {
        return responseBody.contentType();
    }

    @Override
    public g_2 source() {
        // Created once so repeated source() calls share one stream and each byte is counted once.
        if (bufferedSource == null) {
            bufferedSource = o_2.b(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public class ProgressSource extends j_2 {
        // 当前读取字节数
        public long bytesRead = 0;
        public int lastPercent;

        public ProgressSource(z source) {
            super(source);
        }

        @Override
        public long q(e_2 sink, long byteCount) throws IOException {
            long bytesRead = super.q(sink, byteCount);
            // read() 返回读取的字节数，文件读取完毕时返回-1
            long contentLength = responseBody.contentLength();
            // At end of stream the count jumps to contentLength, so the final percent is 100.
            if (bytesRead == -1) { // 读取完毕
                this.bytesRead = contentLength;
            } else {
                this.bytesRead += bytesRead;
            }
            // Example: 500 of 2000 bytes read gives 25.
            int percent = (int) (this.bytesRead * 100.0f / contentLength);
            Logger.debug("ProgressResponseBody", "download progress is " + percent);
            // lastPercent starts at 0, so a 0% reading is never reported, and unchanged percents
            // are skipped.
            if (progressListener != null && percent != lastPercent) {
                progressListener.onProgress(percent);
            }
            // Once the full length is reached the listener is dropped, so later reads send no
            // callbacks.
            if (progressListener != null && this.bytesRead == contentLength) {
                // 移除进度监听
                progressListener = null;
            }
            this.lastPercent = percent;
            return bytesRead;
        }
    }

}
