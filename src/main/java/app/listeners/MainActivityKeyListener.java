package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keys other than back return false, so the dialog still handles them itself.
 */
public final class MainActivityKeyListener implements DialogInterface.OnKeyListener {

    // Consumes the back key so the dialog cannot be dismissed with it
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
