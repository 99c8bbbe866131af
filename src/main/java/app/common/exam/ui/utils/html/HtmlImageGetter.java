/*
 * An Html.ImageGetter for question text: each image source gets an empty LoadedDrawable at once,
 * Glide fills it when the bitmap arrives, and setting the TextView's text again makes the layout
 * pick up the new size. The same bitmap is written to the path that getLocalImagePath gives for
 * the nearest CommonContentView ancestor and that source. Only the context and text view are kept.
 */
package app.common.exam.ui.utils.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obdera.ixvelix.newexam.view.CommonContentView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 题干富文本中的图片：先返回占位图，图片加载完成后换上并让 TextView 重新排版；
 * 同时存一份到本地（CommonContentView.buildLocalPath 的位置，点图打开 ImageZoomAct 时读它）
 */
public class HtmlImageGetter implements Html.ImageGetter {

    public final Context context;
    public final TextView textView;

    public HtmlImageGetter(Context context, TextView textView, String html, int objectType) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Html needs a Drawable right away, so a zero-size placeholder goes back now and is filled
        // in later.
        final LoadedDrawable drawable = new LoadedDrawable();
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                drawable.image = new BitmapDrawable(context.getResources(), bitmap);
                drawable.image.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // The outer drawable takes the image's bounds, since it is the one the text layout
                // measures.
                drawable.setBounds(drawable.image.getBounds());
                // Setting the same text again rebuilds the layout, so the image's space grows from
                // zero to the bitmap's size.
                textView.setText(textView.getText());
                // Walks up the parents to the first CommonContentView; with none in the chain
                // nothing is saved.
                for (ViewParent p = textView.getParent(); p != null; p = p.getParent()) {
                    if (p instanceof CommonContentView) {
                        save(bitmap, CommonContentView.getLocalImagePath((CommonContentView) p, source));
                        break;
                    }
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }

    public static void save(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            // The path's extension picks the format: ".png" writes PNG, anything else JPEG;
            // quality 100 only affects JPEG.
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static class LoadedDrawable extends BitmapDrawable {
        public Drawable image;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until the bitmap arrives, so the placeholder stays blank.
            if (image != null) {
                image.draw(canvas);
            }
        }
    }
}
