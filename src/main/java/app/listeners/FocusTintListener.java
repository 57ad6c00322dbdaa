/*
 * Recolours an EditText's background drawable as it gains and loses focus, using the focused
 * colour on gain and the unfocused colour on loss.
 */
package app.listeners;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

public final class FocusTintListener implements View.OnFocusChangeListener {
    /**
     * Both switch branches do the same work, so the value passed here has no effect on the tint.
     */
    public final int kind;
    public final EditText editText;
    public final int focusedColor;
    public final int unfocusedColor;

    public FocusTintListener(EditText editText, int focusedColor, int unfocusedColor, int kind) {
        this.kind = kind;
        this.editText = editText;
        this.focusedColor = focusedColor;
        this.unfocusedColor = unfocusedColor;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                // The listener tints the field it holds rather than the view passed in.
                // getBackground must return a drawable, because a null background would throw when
                // the filter is set.
                Drawable background = this.editText.getBackground();
                PorterDuff.Mode mode;
                int color;
                if (hasFocus) {
                    mode = PorterDuff.Mode.SRC_IN;
                    color = this.focusedColor;
                } else {
                    mode = PorterDuff.Mode.SRC_IN;
                    color = this.unfocusedColor;
                }

                // SRC_IN keeps the drawable's alpha shape and paints it wholly in the chosen
                // colour.
                background.setColorFilter(color, mode);
                break;
            }
            default: {
                Drawable background = this.editText.getBackground();
                PorterDuff.Mode mode;
                int color;
                if (hasFocus) {
                    mode = PorterDuff.Mode.SRC_IN;
                    color = this.focusedColor;
                } else {
                    mode = PorterDuff.Mode.SRC_IN;
                    color = this.unfocusedColor;
                }

                background.setColorFilter(color, mode);
                break;
            }
        }

    }
}
