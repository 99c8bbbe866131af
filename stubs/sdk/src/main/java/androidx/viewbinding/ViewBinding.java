/*
 * Stand-in (not part of the app) for androidx.databinding:viewbinding, which only Google's Maven
 * repository serves and the registry here refuses: the one interface that generated view bindings
 * implement, with its one member.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type which binds the views in a layout XML to fields. */
public interface ViewBinding {
    /** The outermost view in the associated layout file. */
    @NonNull
    View getRoot();
}
