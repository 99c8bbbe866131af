package lib.skin.core.res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * The resources of one skin: each call takes the app's own resource id and answers with the
 * skin's resource of the same type and name, or the app's own where the skin has none.
 */
public class SkinResources {

    public final String name;
    /** The app's own resources. */
    public final Resources appResources;
    /** Where the skin's resources live (the app's own for a suffix skin). */
    public final Resources skinResources;
    public final String skinPackage;
    /** Appended to each resource name, "_night" for the night skin; empty for a package skin. */
    public final String suffix;

    public SkinResources(String name, Resources appResources, Resources skinResources, String skinPackage, String suffix) {
        this.name = name;
        this.appResources = appResources;
        this.skinResources = skinResources;
        this.skinPackage = skinPackage;
        this.suffix = suffix == null ? "" : suffix;
    }

    /** The skin's id for resId, 0 when the skin has none. */
    public int skinId(int resId) {
        try {
            String entry = appResources.getResourceEntryName(resId);
            String type = appResources.getResourceTypeName(resId);
            return skinResources.getIdentifier(entry + suffix, type, skinPackage);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    public int getColor(int resId) {
        int id = skinId(resId);
        return id != 0 ? skinResources.getColor(id, null) : appResources.getColor(resId, null);
    }

    public ColorStateList getColorStateList(int resId) {
        int id = skinId(resId);
        return id != 0 ? skinResources.getColorStateList(id, null) : appResources.getColorStateList(resId, null);
    }

    public Drawable getDrawable(int resId) {
        int id = skinId(resId);
        return id != 0 ? skinResources.getDrawable(id, null) : appResources.getDrawable(resId, null);
    }

    /** A float or dimension value (alpha values are given as dimens). */
    public float getFloat(int resId) {
        int id = skinId(resId);
        Resources res = id != 0 ? skinResources : appResources;
        TypedValue value = new TypedValue();
        res.getValue(id != 0 ? id : resId, value, true);
        if (value.type == TypedValue.TYPE_FLOAT) {
            return value.getFloat();
        }
        return value.getDimension(res.getDisplayMetrics());
    }

    public String getTypeName(int resId) {
        return appResources.getResourceTypeName(resId);
    }
}
