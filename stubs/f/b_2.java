// Stand-in for androidx.appcompat's AlertController.AlertParams: what the dialog builder G.j_2 builds from.
package f;

import android.view.View;

public class b_2 {
    /** The dialog's content view. */
    public View j;
    /** Whether the dialog can be cancelled (back key, outside touch). */
    public boolean f = true;
}
