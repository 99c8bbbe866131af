/*
 * Keeps the current skin and a registry of views, each tied to per-attribute app resource ids, and
 * applies those resources again when the skin changes. Screens register views through
 * SkinViewBuilder. loadSkin and restoreSkin pass the new resources to switchTo, which on the main
 * thread stores them, tells every SkinHelper, and then rewrites each registered view through
 * applyAttrs. Colors and drawables come from the loaded SkinResources, or from the app's own
 * resources while skin is null. In that case getColor and getDrawable read context, so init must
 * run first.
 */
package ui.theme.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.skin.core.SkinHelper;
import lib.skin.core.SkinLoadCallback;
import lib.skin.core.res.SkinResources;
import lib.skin.core.res.loader.SkinFileLoader;
import lib.skin.core.res.loader.SkinLoader;

/**
 * The skin engine. Views take part by naming, per attribute, the app resource it shows
 * (with(view).addAttr("background", R.color.page_bg)); loading a skin swaps the resources those
 * names resolve to and applies them again to every view of every attached screen. The default
 * skin is the app's own resources.
 */
public class StatusBarTheme {

    public static final String DEFAULT_SKIN = "default";

    private static volatile StatusBarTheme instance;

    /**
     * init sets this to the application context when there is one, so the singleton does not hold
     * on to a screen.
     */
    public Context context;
    /** Null while the default skin is on. */
    public volatile SkinResources skin;
    public volatile String skinName = DEFAULT_SKIN;
    /** Each skinned view and its attributes (name to the app resource id). */
    public final Map<View, Map<String, Integer>> skinViews = new WeakHashMap<>();
    /**
     * Copy-on-write, so notifySkinChanged can loop over the helpers even while one of them adds or
     * removes itself.
     */
    public final List<SkinHelper> helpers = new CopyOnWriteArrayList<>();
    /**
     * Every skin switch is posted here, so skin, skinName and the views change only on the main
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static StatusBarTheme getInstance() {
        if (instance == null) {
            synchronized (StatusBarTheme.class) {
                if (instance == null) {
                    instance = new StatusBarTheme();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getSkinName() {
        return skinName;
    }

    public boolean isDefaultSkin() {
        // Reads the skin field, which changes only when the posted switch runs. Right after
        // loadSkin returns, it can still report the old state.
        return skin == null;
    }

    /**
     * Loads a skin; once loaded, every attached screen is redrawn on the main thread before the
     * callback hears of it.
     */
    public void loadSkin(final String name, final SkinLoader loader, final SkinLoadCallback callback) {
        if (callback != null) callback.onStart(name);
        try {
            // The loader runs on the caller's thread and only the switch is posted. So onStart and
            // onFailure fire on the caller's thread, and onSuccess fires on the main thread.
            SkinResources resources = loader.load(name);
            switchTo(name, resources, callback);
        } catch (Throwable e) {
            // Any throwable from the loader, errors included, ends here and leaves the current
            // skin in place. An exception without a message is reported as the text "null".
            if (callback != null) callback.onFailure(String.valueOf(e.getMessage()));
        }
    }

    public void loadSkinFile(String path, SkinLoadCallback callback) {
        loadSkin(path, new SkinFileLoader(context), callback);
    }

    /**
     * Back to the app's own resources; name is what the callback reports ("default").
     */
    public void restoreSkin(String name, SkinLoadCallback callback) {
        if (callback != null) callback.onStart(name);
        // With null resources, switchTo always sets skinName to DEFAULT_SKIN, so the name passed
        // in only reaches callback.onSuccess.
        switchTo(DEFAULT_SKIN.equals(name) ? DEFAULT_SKIN : name, null, callback);
    }

    public void switchTo(final String name, final SkinResources resources, final SkinLoadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // skin is assigned before anyone is notified, so helpers and applyAttrs read the
                // new resources.
                skin = resources;
                skinName = resources == null ? DEFAULT_SKIN : name;
                notifySkinChanged();
                // onSuccess comes only after every helper and every registered view has been
                // updated.
                if (callback != null) callback.onSuccess(name);
            }
        });
    }

    public void notifySkinChanged() {
        for (SkinHelper helper : helpers) {
            helper.onSkinChanged();
        }
        // views that belong to no attached screen (popups, dialogs)
        for (View view : new ArrayList<>(skinViews.keySet())) {
            // Loops over a copy of the keys, because skinViews is a WeakHashMap. Lookups in
            // applyAttrs can purge collected entries, and that would disturb a live key iterator.
            if (view != null) applyAttrs(view);
        }
    }

    public void addHelper(SkinHelper helper) {
        // A helper that is already present is ignored, so registering it twice does not notify it
        // twice.
        if (!helpers.contains(helper)) helpers.add(helper);
    }

    public void removeHelper(SkinHelper helper) {
        helpers.remove(helper);
    }

    // ---- resources of the current skin ----

    public Resources appResources(View view) {
        // Falls back to the view's own resources when init has not run.
        return context != null ? context.getResources() : view.getResources();
    }

    public int getColor(int resId) {
        return skin != null ? skin.getColor(resId) : context.getResources().getColor(resId, null);
    }

    public Drawable getDrawable(int resId) {
        return skin != null ? skin.getDrawable(resId) : context.getResources().getDrawable(resId, null);
    }

    // ---- views ----

    public synchronized void addAttr(View view, String attr, int resId) {
        Map<String, Integer> attrs = skinViews.get(view);
        if (attrs == null) {
            attrs = new LinkedHashMap<>();
            skinViews.put(view, attrs);
        }
        // A repeated attribute replaces the earlier id, but LinkedHashMap keeps its first
        // position, and applyAttrs sets attributes in that order.
        attrs.put(attr, resId);
    }

    public synchronized void removeView(View view) {
        skinViews.remove(view);
    }

    /** Applies the current skin to view and, with children, to every skinned view below it. */
    public void applyTheme(View view, boolean children) {
        if (view == null) return;
        applyAttrs(view);
        if (children && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recurses depth-first. Unregistered views are visited but left unchanged, because
                // applyAttrs returns early for them.
                applyTheme(group.getChildAt(i), true);
            }
        }
    }

    public void apply(View view, boolean children) {
        applyTheme(view, children);
    }

    public void applyAttrs(View view) {
        Map<String, Integer> attrs;
        synchronized (this) {
            attrs = skinViews.get(view);
            // The attributes are copied under the lock that addAttr, removeView and setEnabled
            // also take, then applied outside it. This way setting drawables never holds the lock,
            // and new registrations cannot disturb the loop.
            attrs = attrs == null ? null : new LinkedHashMap<>(attrs);
        }
        if (attrs == null) return;
        Resources app = appResources(view);
        // With no skin loaded, a SkinResources is built on the app's own Resources, with skinId
        // overridden to return 0. It is built again on each call.
        SkinResources res = skin != null ? skin : new SkinResources(DEFAULT_SKIN, app, app, null, "") {
            @Override
            public int skinId(int resId) {
                return 0;
            }
        };
        for (Map.Entry<String, Integer> e : attrs.entrySet()) {
            int id = e.getValue();
            switch (e.getKey()) {
                case "background":
                    // A color resource becomes a ColorDrawable of the resolved color, and anything
                    // else is loaded as a drawable. So R.color.page_bg gives a plain fill.
                    if ("color".equals(res.getTypeName(id))) {
                        view.setBackground(new ColorDrawable(res.getColor(id)));
                    } else {
                        view.setBackground(res.getDrawable(id));
                    }
                    break;
                case "textColor":
                    // textColor and src are skipped on views of the wrong type, and unknown
                    // attribute names fall to default and do nothing.
                    if (view instanceof TextView) ((TextView) view).setTextColor(res.getColorStateList(id));
                    break;
                case "src":
                    if (view instanceof ImageView) ((ImageView) view).setImageDrawable(res.getDrawable(id));
                    break;
                case "alpha":
                    // Reads the alpha from a float resource of the current skin.
                    view.setAlpha(res.getFloat(id));
                    break;
                default:
                    break;
            }
        }
    }

    // ---- entry points the screens use ----

    public static SkinViewBuilder with(View view) {
        return new SkinViewBuilder(view);
    }

    public static SkinViewBuilder of(View view) {
        return new SkinViewBuilder(view);
    }

    public static ViewSkin viewSkin() {
        return new ViewSkin();
    }

    public static PopupSkin popupSkin() {
        return new PopupSkin();
    }

    public static SkinHelper.Builder builder() {
        return new SkinHelper.Builder();
    }

    /** Names the resources one view shows, per attribute ("background", "textColor", "src", "alpha"). */
    public static class SkinViewBuilder {
        public final View view;

        public SkinViewBuilder(View view) {
            this.view = view;
        }

        public SkinViewBuilder addAttr(String attr, int resId) {
            getInstance().addAttr(view, attr, resId);
            return this;
        }

        public SkinViewBuilder put(String attr, int resId) {
            return addAttr(attr, resId);
        }

        /** false drops the view from skinning. */
        public SkinViewBuilder setEnabled(boolean enabled) {
            // Disabling forgets every attribute registered for the view. Enabling again only
            // registers an empty map, so the attributes must be added again.
            if (!enabled) {
                getInstance().removeView(view);
            } else {
                // Locks the StatusBarTheme instance, the same lock addAttr and removeView use,
                // because this writes skinViews directly.
                synchronized (getInstance()) {
                    if (!getInstance().skinViews.containsKey(view)) {
                        getInstance().skinViews.put(view, new LinkedHashMap<String, Integer>());
                    }
                }
            }
            return this;
        }

        public void apply(boolean children) {
            getInstance().applyTheme(view, children);
        }
    }

    public static class ViewSkin {
        public void applySkin(View view, boolean children) {
            getInstance().applyTheme(view, children);
        }
    }

    public static class PopupSkin {
        public View view;

        public PopupSkin bind(View view) {
            this.view = view;
            return this;
        }

        public void apply(boolean children) {
            getInstance().applyTheme(view, children);
        }

        /**
         * Removes the view given as the argument from the registry. The view kept by bind stays in
         * this object.
         */
        public void unbind(View view) {
            getInstance().removeView(view);
        }
    }
}
