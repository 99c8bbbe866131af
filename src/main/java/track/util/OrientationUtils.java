/*
 * Reports portrait for every orientation except landscape, so square and undefined orientations
 * count as portrait.
 */
package track.util;

import android.content.Context;
import android.content.res.Configuration;

public class OrientationUtils {
  public static boolean isPortrait(Context context) {
    int orientation = context.getResources().getConfiguration().orientation;
    return orientation != Configuration.ORIENTATION_LANDSCAPE;
  }
}
