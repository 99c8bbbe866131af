/*
 * Pairs attribute-id arrays with index constants into them: each constant named after an array
 * holds the slot of one attribute in that array, as FancyCoverFlow_unselectedScale, 5, picks
 * 0x7f03047e, the last of six.
 */
package app.res3;

public final class StyleableRes {

    public static final int FancyCoverFlow_actionDistance=0x00000000;
    public static final int FancyCoverFlow_scaleDownGravity=0x00000002;
    public static final int GifView_scale=0x00000001;
    public static final int GifView_gif=0x00000000;
    public static final int FancyCoverFlow_maxRotation=0x00000001;
    public static final int FancyCoverFlow_unselectedScale=0x00000005;
    public static final int FancyCoverFlow_unselectedSaturation=0x00000004;
    public static final int CircleImageView_border_color=0x00000000;
    public static final int FancyCoverFlow_unselectedAlpha=0x00000003;


    public static final int CircleImageView_border_width=0x00000001;

    /**
     * The ids in each array ascend, as obtainStyledAttributes requires, so inserting one means
     * renumbering the indexes after it.
     */
    public static final int[] CircleImageView={0x7f03006c,0x7f03006d};

    public static final int[] FancyCoverFlow={0x7f030010,0x7f030286,0x7f030331,0x7f03047c,0x7f03047d,0x7f03047e};
    public static final int[] GifView={0x7f0301a7,0x7f030330};
}
