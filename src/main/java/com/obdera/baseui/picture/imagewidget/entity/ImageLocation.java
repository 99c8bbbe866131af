package com.obdera.baseui.picture.imagewidget.entity;

import java.io.Serializable;

/**
 * Where the tapped image sits on screen, in pixels: the preview opens from this rectangle.
 */
public class ImageLocation implements Serializable {
    public int locX;
    public int locY;
    public int width;
    public int height;
}
