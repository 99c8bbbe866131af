/*
 * Serves media to the Ijk engine from a content-resolver asset descriptor. getSize() copies the
 * whole stream into memory on its first call, and readAt() copies ranges out of that array, so it
 * needs getSize() to have run. close() releases the descriptor and drops the copy.
 */
package app.player.ijk;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class AssetDataSource implements IMediaDataSource {
    public AssetFileDescriptor descriptor;
    public byte[] bytes;

    public AssetDataSource(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Returns null when the resolver cannot open the URI, so callers can receive a null source.
     */
    public static AssetDataSource open(Context context, Uri uri) {
        AssetDataSource dataSource = null;
        try {
            AssetFileDescriptor fileDescriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            dataSource = new AssetDataSource(fileDescriptor);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return dataSource;
    }

    /**
     * Reads 1024-byte chunks until the end of the stream.
     */
    public final byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        byte[] data = new byte[1024];
        int readSize;
        while ((readSize = inputStream.read(data)) != -1) {
            stream.write(data, 0, readSize);
        }

        return stream.toByteArray();
    }

    @Override
    public void close() throws IOException {
        if (descriptor != null) {
            descriptor.close();
        }
        descriptor = null;
        bytes = null;
    }

    @Override
    public long getSize() throws IOException {
        long length = descriptor.getLength();

        // Filled only once; later calls reuse the array.
        if (bytes == null) {
            bytes = readStream(descriptor.createInputStream());
        }
        return length;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // Example: with 1000 bytes, position 900 and size 200 copy and return 100; position 1000
        // returns -1 as end of data.
        if (position >= bytes.length) {
            return -1;
        }
        if (position + size > bytes.length) {
            size = (int) (bytes.length - position);
            if (size > buffer.length - offset) {
                size = buffer.length - offset;
            }
        }

        System.arraycopy(bytes, (int) position, buffer, offset, size);
        return size;
    }
}
