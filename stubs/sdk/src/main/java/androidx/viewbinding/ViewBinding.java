// Stand-in: androidx.viewbinding.ViewBinding (the view binding runtime, served only by Google's
// Maven repository, not Maven Central). The one member the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
