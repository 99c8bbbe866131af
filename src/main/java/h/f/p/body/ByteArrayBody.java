/*
 * OkHttp request body that sends a slice of a byte array and keeps a text value alongside it,
 * which getText returns. Instances come from the static factories: create encodes a string,
 * createFromBytes takes a whole array, and createRange checks the slice bounds before building the
 * body. contentLength and writeTo both use the same offset and length.
 */
package h.f.p.body;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import okio.BufferedSink;

public class ByteArrayBody extends RequestBody {

    public MediaType mediaType;
    public byte[] content;
    public int offset;
    public int length;
    public String text;

    public ByteArrayBody(MediaType mediaType, byte[] content, int offset, int length, String text) {
        this.mediaType = mediaType;
        this.content = content;
        this.offset = offset;
        this.length = length;
        this.text = text;
    }

    public static RequestBody create(MediaType mediaType, String content, String text) {
        Charset charset = StandardCharsets.UTF_8;
        if (mediaType != null) {
            // A media type without a charset gets "; charset=utf-8" appended and the content is
            // encoded as UTF-8; so "text/plain" becomes "text/plain; charset=utf-8". With no media
            // type at all, UTF-8 is used and the type stays null.
            charset = mediaType.charset();
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            }
        }
        byte[] bytes = content.getBytes(charset);
        return createFromBytes(mediaType, bytes, text);
    }


    public static RequestBody createRange(MediaType mediaType, byte[] content, int offset, int byteCount, String text) {
        if (content == null) throw new NullPointerException("content == null");

        // Throws when offset or byteCount is negative or the range runs past the end of the array.
        Util.checkOffsetAndCount(content.length, offset, byteCount);
        // The array is stored, not copied, so changes to it before writeTo change what is sent.
        return new ByteArrayBody(mediaType, content, offset, byteCount, text);
    }

    public static RequestBody createFromBytes(MediaType mediaType, byte[] content, String text) {
        return createRange(mediaType, content, 0, content.length, text);
    }

    @Override
    public long contentLength() {
        // Reports the slice length, matching the bytes that writeTo sends.
        return length;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content, offset, length);
    }

    public byte[] getContent() {
        return content;
    }

    public String getText() {
        return text;
    }
}
