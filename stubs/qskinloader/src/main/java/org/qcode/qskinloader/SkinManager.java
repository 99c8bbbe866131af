/*
 * Stand-in for QSkinLoader (org.qcode.qskinloader, not served by the registry): only the members
 * the exam part calls. With the app's own (default) skin, the listed attributes take the app's
 * resources. Not part of the app.
 */
package org.qcode.qskinloader;

import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public static ViewAttrs with(View view) {
        return new ViewAttrs(view);
    }

    public void applySkin(View view, boolean applyChildren) {
        with(view).applySkin(applyChildren);
    }

    public static class ViewAttrs {
        private final View view;
        private final Map<String, Integer> attrs = new LinkedHashMap<>();

        ViewAttrs(View view) {
            this.view = view;
        }

        public ViewAttrs addViewAttrs(String attrName, int resId) {
            attrs.put(attrName, resId);
            return this;
        }

        public void applySkin(boolean applyChildren) {
            if (view == null) return;
            for (Map.Entry<String, Integer> e : attrs.entrySet()) {
                if ("background".equals(e.getKey())) {
                    view.setBackgroundResource(e.getValue());
                } else if ("textColor".equals(e.getKey()) && view instanceof TextView) {
                    ((TextView) view).setTextColor(view.getContext().getColorStateList(e.getValue()));
                }
            }
        }
    }
}
