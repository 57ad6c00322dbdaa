package util;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;

import www.maliat.af.CustomKeyboard;

/**
 * Helpers shared by the screens: link intents, empty-field checks, the bracket tax formula and
 * binding the custom keyboard to a field.
 */
public final class RentCalculator {

    private RentCalculator() {
    }

    /** Points the intent at the url, to be opened by the given package. */
    public static void setUrlAndPackage(String url, Intent intent, String packageName) {
        intent.setData(Uri.parse(url));
        intent.setPackage(packageName);
    }

    /** True when the field holds no text. */
    public static boolean isEmpty(EditText field) {
        return field.getText().toString().isEmpty();
    }

    /** Tax of one bracket: ((amount - floor) x rate + base) x months. */
    public static double bracketTax(double amount, double floor, double rate, double base, double months) {
        return ((amount - floor) * rate + base) * months;
    }

    /** Makes the custom keyboard type into the field. */
    public static void bindKeyboard(LinearLayout keyboard, EditText field) {
        ((CustomKeyboard) keyboard).setEditText(field);
    }

    public static String concat(CharSequence first, String second, String third) {
        return first + second + third;
    }
}
