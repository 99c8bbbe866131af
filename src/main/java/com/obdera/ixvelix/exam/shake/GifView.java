/*
 * setMovieResource decodes a raw resource into a Movie and resets the clock; each onDraw then
 * shows the frame for the time since its own first draw and, while the view is visible, schedules
 * the next draw.
 */
package com.obdera.ixvelix.exam.shake;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an animated GIF resource (the coin reward of the shake screen) in a loop.
 */
public class GifView extends View {

    private Movie movie;
    private long movieStart;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int resId) {
        InputStream in = getResources().openRawResource(resId);
        try {
            movie = Movie.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        movieStart = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.duration() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // With a 1200 ms movie, 3500 ms after the start the frame at 3500 % 1200 = 1100 ms is
        // drawn; the remainder is always below the int duration, so the cast keeps it whole.
        movie.setTime((int) ((now - movieStart) % movie.duration()));
        movie.draw(canvas, 0, 0);
        if (getVisibility() == VISIBLE) {
            invalidate();
        }
    }
}
