// Stand-in for Material's TextInputLayout: a plain layout with the members watchers.ValueWatcher reads.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.Editable;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    /** Whether saved state is being restored. */
    public boolean restoringSavedState;
    /** Whether the character counter is enabled. */
    public boolean counterEnabled;
    /** Whether the placeholder text is enabled. */
    public boolean placeholderEnabled;

    public TextInputLayout(Context context) {
        super(context);
    }

    /** Updates the label state (no label here). */
    public void updateLabelState(boolean animate, boolean force) {
    }

    /** Updates the counter for the text (no counter here). */
    public void updateCounter(Editable text) {
    }

    /** Updates the placeholder for the text (no placeholder here). */
    public void updatePlaceholderText(Editable text) {
    }
}
