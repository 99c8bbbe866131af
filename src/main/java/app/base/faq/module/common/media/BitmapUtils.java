/*
 * Decodes an image file at a reduced sampling rate bounded by a 480x800 frame, then re-encodes it
 * as JPEG, lowering quality until the bytes fit about 1000 KB, and decodes that result back into a
 * Bitmap.
 */
package app.base.faq.module.common.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    /*
     * 按尺寸缩放解码图片，参数是图片路径
     */
    public static Bitmap decodeScaledBitmap(String filePath) {
        int SCREEN_W = 480;
        int SCREEN_H = 800;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        int inSampleSize = 1;
        // Example: 2000x1500 gives 2000/480 = 4.16, truncated to 4; 1080x1920 gives 1920/800 =
        // 2.4, truncated to 2; a square image matches neither branch and stays at 1.
        if(width > height && width > SCREEN_W) {
            inSampleSize = (int) ((float) width / (float) SCREEN_W);
        } else if(width < height && height > SCREEN_H) {
            inSampleSize = (int) ((float) height / (float) SCREEN_H);
        }
        if(inSampleSize <= 0) inSampleSize = 1;
        opts.inSampleSize = inSampleSize;
        opts.inJustDecodeBounds = false;
        return compressToJpegLimit(BitmapFactory.decodeFile(filePath, opts));
    }

    /**
     * 压缩Bitmap
     */
    public static Bitmap compressToJpegLimit(Bitmap bitmap) {
        // 把Bitmap先压缩到ByteArrayOutputStream里面再转换为BitmapFactory
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100; // 循环判断如果压缩后图片是否大于1000Kb,大于继续压缩
        // Integer division counts whole KB, so up to 1,025,023 bytes passes; the first retry still
        // uses quality 100, then each pass drops by 10.
        while(baos.toByteArray().length / 1024 > 1000) {
            baos.reset(); // 重置baos即让下一次的写入覆盖之前的内容
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos); // 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

}
