// Stand-in for androidx.appcompat's SearchView: a plain search field with the members watchers.ValueWatcher and app.listeners.FocusHandler read.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    /** The query text field. */
    public EditText p;
    /** The submit button. */
    public View u;
    /** The voice button. */
    public View w;
    /** The query as last typed. */
    public CharSequence V;
    /** Whether the voice button is enabled. */
    public boolean U;
    /** Whether the view is iconified. */
    public boolean N;
    /** Listener told when the query field gains or loses focus. */
    public View.OnFocusChangeListener K;

    public SearchView(Context context) {
        super(context);
        p = new EditText(context);
        u = new View(context);
        w = new View(context);
        addView(p);
        addView(u);
        addView(w);
    }

    /** Shows the submit button while there is text. */
    public void x(boolean hasText) {
        u.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }

    /** Updates the close button (none here). */
    public void t() {
    }

    /** Updates the submit area (nothing here). */
    public void w() {
    }
}
