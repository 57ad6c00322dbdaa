/*
 * Robolectric tests for two focus helpers, each run inside a started Restaurant screen.
 * ShowKeyboardTask is run directly on a field, and the input method manager's shadow must report
 * the soft keyboard as shown. For AttachOnceListener, a probe view counts its requestApplyInsets
 * calls across an attach, a detach and a second attach.
 */
package www.maliat.af;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.focus.AttachOnceListener;
import app.focus.ShowKeyboardTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ShowKeyboardTask shows the input method; AttachOnceListener acts on the first attach only. */
@RunWith(RobolectricTestRunner.class)
public class FocusHelpersTest {

    @Test
    public void showKeyboardTaskShowsTheInputMethod() {
        Restaurant screen = Robolectric.buildActivity(Restaurant.class).setup().get();
        EditText field = screen.findViewById(R.id.amount_input_a);
        InputMethodManager imm = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard must start hidden, or the later assertion would show nothing about the
        // task.
        assertFalse(shadowOf(imm).isSoftInputVisible());

        new ShowKeyboardTask(field).run();
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }

    /** A view that counts the requests for insets made on it. */
    static final class InsetsProbe extends View {
        int requests;

        InsetsProbe(Context context) {
            super(context);
        }

        @Override
        public void requestApplyInsets() {
            requests++;
            super.requestApplyInsets();
        }
    }

    @Test
    public void attachOnceListenerActsOnTheFirstAttachOnly() {
        Restaurant screen = Robolectric.buildActivity(Restaurant.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        InsetsProbe view = new InsetsProbe(screen);
        view.addOnAttachStateChangeListener(new AttachOnceListener());

        // Adding the probe to the activity's content view attaches it, which is when the listener
        // is expected to request insets. The re-add must leave the count unchanged.
        content.addView(view);
        assertEquals(1, view.requests);
        content.removeView(view);
        content.addView(view);
        assertEquals(1, view.requests);
    }
}
