package app.focus;

import J.D_2;
import J.Q_2;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Removes itself on the first attach, so D_2.c runs at most once per registration. Detaching does
 * nothing.
 */
public final class AttachOnceListener implements View.OnAttachStateChangeListener {

  @Override
  public void onViewAttachedToWindow(View v) {
    // Call the action only once by removing the listener after it has been called.
    v.removeOnAttachStateChangeListener(this);
    WeakHashMap tags = Q_2.a;
    D_2.c(v);
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    // Do nothing.
  }
}
