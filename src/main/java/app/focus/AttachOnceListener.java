package app.focus;

import android.view.View;

/**
 * Removes itself on the first attach, so the insets request runs at most once per registration.
 * Detaching does nothing.
 */
public final class AttachOnceListener implements View.OnAttachStateChangeListener {

  @Override
  public void onViewAttachedToWindow(View v) {
    // Call the action only once by removing the listener after it has been called.
    v.removeOnAttachStateChangeListener(this);
    v.requestApplyInsets();
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    // Do nothing.
  }
}
