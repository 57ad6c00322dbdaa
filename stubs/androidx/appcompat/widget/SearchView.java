// Stand-in for androidx.appcompat's SearchView: a plain search field with the members watchers.ValueWatcher and app.listeners.FocusHandler read.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    /** The query text field. */
    public EditText mSearchSrcTextView;
    /** The submit button. */
    public View mGoButton;
    /** The voice button. */
    public View mVoiceButton;
    /** The query as last typed. */
    public CharSequence mUserQuery;
    /** Whether the voice button is enabled. */
    public boolean mVoiceButtonEnabled;
    /** Whether the view is iconified. */
    public boolean mIconified;
    /** Listener told when the query field gains or loses focus. */
    public View.OnFocusChangeListener mOnQueryTextFocusChangeListener;

    public SearchView(Context context) {
        super(context);
        mSearchSrcTextView = new EditText(context);
        mGoButton = new View(context);
        mVoiceButton = new View(context);
        addView(mSearchSrcTextView);
        addView(mGoButton);
        addView(mVoiceButton);
    }

    /** Shows the submit button while there is text. */
    public void updateSubmitButton(boolean hasText) {
        mGoButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }

    /** Updates the close button (none here). */
    public void updateCloseButton() {
    }

    /** Updates the submit area (nothing here). */
    public void updateSubmitArea() {
    }
}
