// Stand-in for androidx.appcompat's AlertDialog.Builder: hands on to android.app.AlertDialog.Builder.
package G;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import f.b_2;

public class j_2 {
    /** The parameters the dialog is built from. */
    public final b_2 b = new b_2();

    private final Context context;
    private final int themeResId;

    public j_2(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    /** Builds the dialog (not shown). */
    public Dialog a() {
        return new AlertDialog.Builder(context, themeResId)
                .setView(b.j)
                .setCancelable(b.f)
                .create();
    }
}
