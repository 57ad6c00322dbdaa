package format;

import android.widget.EditText;

import app.listeners.FocusTintListener;

/**
 * Tints an input field's background by its focus: focusedColor while focused, unfocusedColor
 * otherwise.
 */
public final class InputFormatter {

    private InputFormatter() {
    }

    public static void colorize(EditText editText, int focusedColor, int unfocusedColor) {
        editText.setOnFocusChangeListener(new FocusTintListener(editText, focusedColor, unfocusedColor, 0));
    }

    public static void colorizeSingle(EditText editText, int focusedColor, int unfocusedColor) {
        editText.setOnFocusChangeListener(new FocusTintListener(editText, focusedColor, unfocusedColor, 1));
    }
}
