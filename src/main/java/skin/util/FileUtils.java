/*
 * Copies an asset into a file on disk, creating the target directory when needed. It returns false
 * if any exception occurs during the copy and true otherwise.
 */
package skin.util;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    public FileUtils() {
    }

    public static boolean copyAssetFile(Context mContext, String assetFileName, String destPath, String destFileName) {
        InputStream myInput = null;
        BufferedOutputStream bos = null;

        try {
            myInput = mContext.getAssets().open(assetFileName);
            File file = new File(destPath);
            if(!file.exists()) {
                file.mkdirs();
            }

            // If the file already exists, FileOutputStream truncates it, so the asset fully
            // replaces its old contents.
            file = new File(destPath + File.separator + destFileName);
            if(!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            byte[] buffer = new byte[256];

            int count;
            // The loop copies in 256-byte chunks until read returns -1 at end of stream. It would
            // also stop on a read of 0.
            for(; (count = myInput.read(buffer)) > 0; bos.write(buffer, 0, count)) {
                ;
            }

            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed in finally whether the copy succeeded or not, and close
            // errors are only printed and do not change the return value.
            if(myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return true;
    }
}
