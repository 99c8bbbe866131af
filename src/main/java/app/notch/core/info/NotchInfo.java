package app.notch.core.info;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * The window's display cutout: whether it has one and its rects.
 */
public class NotchInfo {
    public boolean hasNotch;
    public List<Rect> notchRects = new ArrayList<>();
}
