package formatting;

import android.widget.EditText;

/**
 * Colours of an input field's text and hint.
 */
public final class InputFormatter {

    private InputFormatter() {
    }

    public static void applyColors(EditText editText, int textColor, int hintColor) {
        editText.setTextColor(textColor);
        editText.setHintTextColor(hintColor);
    }
}
