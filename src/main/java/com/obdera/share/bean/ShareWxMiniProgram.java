/*
 * Holds the data for sharing a mini program: a link, a thumbnail bitmap, a title and a
 * description, plus the type, user name and path that the constructor passes to the base class.
 * Android's Bitmap is not Serializable, so the thumbnail field is transient. Custom writeObject
 * and readObject store it as PNG bytes after the default fields and restore it from those bytes,
 * in that same order.
 */
package com.obdera.share.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ShareWxMiniProgram extends WxBaseMiniProgram implements Serializable {

    /**
     * 分享链接
     */
    private String webUrl;

    /**
     * 图文的缩略图
     */
    private transient Bitmap thumb;

    /**
     * 图文的标题
     */
    private String title;

    /**
     * 图文的描述内容
     */
    private String description;

    /**
     * Passes type, userName and path to the base constructor and stores the other four values
     * exactly as given.
     */
    public ShareWxMiniProgram(@NonNull int type, @NonNull String userName, @NonNull String path,
            @NonNull String webUrl, @NonNull Bitmap thumb, String title, String description) {
        super(type, userName, path);
        this.webUrl = webUrl;
        this.thumb = thumb;
        this.title = title;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Default fields go first, then exactly one extra object. That object is the PNG bytes, or
     * null when there is no thumbnail, so readObject's single readObject call stays aligned with
     * the stream.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        byte[] data = null;
        if (thumb != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            thumb.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            data = bytes.toByteArray();
        }
        out.writeObject(data);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] data = (byte[]) in.readObject();
        // A null array restores a null thumbnail; otherwise the full array is decoded back into a
        // Bitmap.
        thumb = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
