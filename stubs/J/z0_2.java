// Stand-in for androidx.core's WindowInsetsControllerCompat: field a (its implementation) shows the soft keyboard.
package J;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

public class z0_2 {
    public final Controller a;

    public z0_2(Window window, View view) {
        this.a = new Controller(window, view);
    }

    public static class Controller {
        private final Window window;
        private final View view;

        Controller(Window window, View view) {
            this.window = window;
            this.view = view;
        }

        /** Shows the soft keyboard for the view. */
        public void y0() {
            if (Build.VERSION.SDK_INT >= 30 && window.getInsetsController() != null) {
                window.getInsetsController().show(WindowInsets.Type.ime());
                return;
            }
            view.requestFocus();
            InputMethodManager imm = view.getContext().getSystemService(InputMethodManager.class);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        }
    }
}
