// Stand-in for the AndroidX view-binding runtime (not served by any registry here): the interface of
// the generated view bindings.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
