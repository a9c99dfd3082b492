// Stand-in for androidx.viewbinding.ViewBinding of the viewbinding library (an AAR that no
// registry here serves): a layout's generated binding gives its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
