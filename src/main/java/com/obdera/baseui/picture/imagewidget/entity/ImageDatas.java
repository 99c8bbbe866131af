package com.obdera.baseui.picture.imagewidget.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the image preview shows: the images (urls, or file paths when isLocal), the one to open
 * at, and where it was tapped.
 */
public class ImageDatas implements Serializable {
    public ArrayList<String> imagePaths;
    public int index;
    public boolean isLocal;
    public ImageLocation locs;
}
