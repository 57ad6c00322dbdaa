package www.maliat.af;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** What a user does on a calculator screen: open it, tap a field, press the app's keys, read. */
final class UserSteps {

    private UserSteps() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** A finger goes down on the field: its touch listener focuses it and binds the keyboard. */
    static void tap(Activity screen, int fieldId) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        screen.findViewById(fieldId).dispatchTouchEvent(down);
        down.recycle();
        // Robolectric's Activity.getCurrentFocus() answers only what a test hands it; hand it the
        // view that holds focus in the window, which is what Android's getCurrentFocus() returns.
        shadowOf(screen).setCurrentFocus(screen.getWindow().getDecorView().findFocus());
    }

    /** Taps the field and presses the digit keys of the screen's CustomKeyboard. */
    static void type(Activity screen, int fieldId, String digits) {
        tap(screen, fieldId);
        CustomKeyboard keyboard = keyboard(screen.getWindow().getDecorView());
        for (char digit : digits.toCharArray()) {
            keyboard.findViewById(DIGIT_KEYS[digit - '0']).performClick();
        }
    }

    /** Taps the field and presses AC. */
    static void clear(Activity screen, int fieldId) {
        tap(screen, fieldId);
        keyboard(screen.getWindow().getDecorView()).findViewById(R.id.key_ac).performClick();
    }

    static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    static boolean enabled(Activity screen, int viewId) {
        return screen.findViewById(viewId).isEnabled();
    }

    private static final int[] DIGIT_KEYS = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
            R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};

    static CustomKeyboard keyboard(View view) {
        if (view instanceof CustomKeyboard) {
            return (CustomKeyboard) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CustomKeyboard found = keyboard(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
