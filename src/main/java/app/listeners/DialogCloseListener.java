/*
 * Dismisses a dialog and then finishes the Support activity it was shown over, so one tap closes
 * both the dialog and the screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import www.maliat.af.Support;

public final class DialogCloseListener implements View.OnClickListener {
    public final Support support;

    public final Dialog dialog;

    public DialogCloseListener(Support support, Dialog dialog) {
        this.support = support;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.support.finish();
    }
}
