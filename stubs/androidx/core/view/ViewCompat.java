// Stand-in for androidx.core's ViewCompat.getWindowInsetsController: the controller of the view's activity window.
package androidx.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

public final class ViewCompat {
    private ViewCompat() {
    }

    /** The controller for the window of the activity that holds the view, or null when there is none. */
    public static WindowInsetsControllerCompat getWindowInsetsController(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Window window = ((Activity) context).getWindow();
                return window == null ? null : new WindowInsetsControllerCompat(window, view);
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
