/*
 * Runnable that asks for the soft keyboard on one view. In insets mode it tries a
 * WindowInsetsControllerCompat and shows the IME type. Otherwise, or when no controller is found,
 * it falls back to InputMethodManager.showSoftInput with SHOW_IMPLICIT.
 */
package app.focus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ShowKeyboardTask implements Runnable {

  public final View view;
  public final boolean insetsMode;

  public ShowKeyboardTask(EditText view) {
    this.view = view;
    this.insetsMode = false;
  }

  @Override
  public void run() {
    if (insetsMode) {
      // Try the window insets controller first.
      WindowInsetsControllerCompat helper;
      if (Build.VERSION.SDK_INT < 30) {
        // Unwrap the context until the hosting activity is found and use its window.
        helper = null;
        Context context = view.getContext();
        // Walks base contexts until an Activity appears; reaching a context that is not a
        // ContextWrapper ends the loop with helper still null.
        while (context instanceof ContextWrapper) {
          if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            if (window != null) {
              helper = new WindowInsetsControllerCompat(window, view);
            }
            break;
          }
          context = ((ContextWrapper) context).getBaseContext();
        }
      } else {
        helper = ViewCompat.getWindowInsetsController(view);
      }
      if (helper != null) {
        helper.show(WindowInsetsCompat.Type.ime());
        return;
      }
    }
    // Fallback path, also reached in insets mode when no controller could be obtained.
    InputMethodManager imm = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }
}
