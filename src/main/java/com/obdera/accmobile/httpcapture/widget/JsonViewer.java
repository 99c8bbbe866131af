/*
 * Renders a parsed JSON object or array as a vertical list of text rows inside a scroll view.
 * setJson clears the container and calls addValue on the root with no key at level 0. addValue
 * recurses once per nested object or array: it adds a header row, then a child block that a click
 * on the header row switches between VISIBLE and GONE. Each leaf value gets one colored row, and
 * the indent grows by one step per level.
 */
package com.obdera.accmobile.httpcapture.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * json 树：每个键一行，对象与数组的子项缩进在下面，点对象或数组那一行收起或展开它的子项。
 */
public class JsonViewer extends ScrollView {

    /**
     * ARGB colors for the rows. KEY_COLOR is used for object and array header rows, and the other
     * colors are used for leaf values by their type.
     */
    public static final int KEY_COLOR = 0xFF92278F;
    public static final int STRING_COLOR = 0xFF3AB54A;
    public static final int NUMBER_COLOR = 0xFF25AAE2;
    public static final int BOOLEAN_COLOR = 0xFFF98280;
    public static final int NULL_COLOR = 0xFFF1592A;

    public final LinearLayout container;
    public final int indent;

    public JsonViewer(Context context) {
        this(context, null);
    }

    public JsonViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 16dp in pixels, the left padding added for each nesting level.
        indent = (int) (16 * getResources().getDisplayMetrics().density);
    }

    public void setJson(JSONObject json) {
        container.removeAllViews();
        addValue(container, null, json, 0);
    }

    public void setJson(JSONArray json) {
        container.removeAllViews();
        addValue(container, null, json, 0);
    }

    /** One row for the key and value; an object or array gets a child block that its row toggles. */
    public void addValue(LinearLayout parent, String key, Object value, int level) {
        TextView row = new TextView(getContext());
        // The left padding is level times indent, e.g. level 2 with an indent of 48 px (density
        // 3.0) starts the text 96 px in.
        row.setPadding(level * indent, 2, 0, 2);
        row.setTextSize(13);
        String prefix = key == null ? "" : "\"" + key + "\" : ";
        if (value instanceof JSONObject || value instanceof JSONArray) {
            final boolean isObject = value instanceof JSONObject;
            int size = isObject ? ((JSONObject) value).length() : ((JSONArray) value).length();
            // The header shows only the child count, e.g. an object with three keys reads {3} and
            // an empty array reads [0].
            row.setText(prefix + (isObject ? "{" + size + "}" : "[" + size + "]"));
            row.setTextColor(KEY_COLOR);
            parent.addView(row);
            final LinearLayout children = new LinearLayout(getContext());
            children.setOrientation(LinearLayout.VERTICAL);
            if (isObject) {
                JSONObject object = (JSONObject) value;
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String name = keys.next();
                    addValue(children, name, object.opt(name), level + 1);
                }
            } else {
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    // Array items use their index as the key, so item 0 shows as "0" : followed by
                    // its value.
                    addValue(children, String.valueOf(i), array.opt(i), level + 1);
                }
            }
            parent.addView(children);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Child blocks start out visible, so the first click collapses them.
                    children.setVisibility(children.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
            return;
        }
        String text;
        int color;
        // A Java null and JSONObject.NULL both print as null.
        if (value == null || value == JSONObject.NULL) {
            text = "null";
            color = NULL_COLOR;
        } else if (value instanceof String) {
            text = "\"" + value + "\"";
            color = STRING_COLOR;
        } else if (value instanceof Boolean) {
            text = value.toString();
            color = BOOLEAN_COLOR;
        } else {
            text = value.toString();
            color = NUMBER_COLOR;
        }
        row.setText(prefix + text);
        row.setTextColor(color);
        parent.addView(row);
    }
}
