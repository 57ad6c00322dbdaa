package www.maliat.af;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The app's own keyboard typing into a calculator field; the focus tint of Brt's and Contract's fields. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    private Restaurant screen;
    private EditText field;

    /** Opens Restaurant and taps its amount field, so the keyboard shows bound to it. */
    private void openRestaurant() {
        screen = Robolectric.buildActivity(Restaurant.class).setup().get();
        field = screen.findViewById(R.id.amount_input_a);
        UserSteps.tap(screen, R.id.amount_input_a);
    }

    /** Presses the keyboard's keys, one id after another. */
    private void press(int... keys) {
        for (int key : keys) {
            screen.keyboard.findViewById(key).performClick();
        }
    }

    private String text() {
        return field.getText().toString();
    }

    private String calcKey() {
        return ((Button) screen.keyboard.findViewById(R.id.key_calc)).getText().toString();
    }

    @Test
    public void typingGroupsAndEqualsEvaluates() {
        openRestaurant();
        assertEquals(View.VISIBLE, screen.keyboard.getVisibility());

        press(R.id.key_1, R.id.key_000);
        assertEquals("1,000", text());
        assertEquals("❯", calcKey());
        // The screen computes from what the keyboard typed: 2 % of 1,000.
        assertEquals("20", ((TextView) screen.findViewById(R.id.res1)).getText().toString());

        press(R.id.key_ac, R.id.key_1, R.id.key_0, R.id.key_divide, R.id.key_3);
        assertEquals("10÷3", text());
        assertEquals("=", calcKey());
        press(R.id.key_calc);
        assertEquals("3.333", text());
        assertEquals("❯", calcKey());

        press(R.id.key_calc);
        assertEquals(View.GONE, screen.keyboard.getVisibility());
    }

    @Test
    public void dotAndOperatorRules() {
        openRestaurant();
        // A dot on an empty field gets a leading zero; a second dot in the same number is ignored.
        press(R.id.key_dot, R.id.key_5, R.id.key_dot);
        assertEquals("0.5", text());
        // A trailing operator is replaced by the next operator.
        press(R.id.key_plus, R.id.key_times);
        assertEquals("0.5×", text());
        // The number after an operator may take its own dot, again with a leading zero.
        press(R.id.key_dot, R.id.key_2);
        assertEquals("0.5×0.2", text());
        press(R.id.key_calc);
        assertEquals("0.1", text());

        // While a result is shown, digits do nothing; an operator carries on from the result.
        press(R.id.key_7, R.id.key_dot);
        assertEquals("0.1", text());
        press(R.id.key_minus, R.id.key_1);
        assertEquals("0.1-1", text());
        press(R.id.key_calc);
        assertEquals("-0.9", text());

        // A leading zero is not repeated, a digit replaces a lone zero, and an operator replaces a
        // trailing dot.
        press(R.id.key_ac, R.id.key_0, R.id.key_0);
        assertEquals("0", text());
        press(R.id.key_7);
        assertEquals("7", text());
        press(R.id.key_dot, R.id.key_plus);
        assertEquals("7+", text());
    }

    @Test
    public void backspaceRegroups() {
        openRestaurant();
        press(R.id.key_1, R.id.key_2, R.id.key_000, R.id.key_plus, R.id.key_5);
        assertEquals("12,000+5", text());
        press(R.id.key_backspace, R.id.key_backspace);
        assertEquals("12,000", text());
        assertEquals("❯", calcKey());
        press(R.id.key_backspace);
        assertEquals("1,200", text());
        press(R.id.key_ac);
        assertEquals("", text());
        // Backspace on an empty field does nothing.
        press(R.id.key_backspace);
        assertEquals("", text());

        // Backspace takes one character: the dot stays when the digit after it goes.
        press(R.id.key_1, R.id.key_dot, R.id.key_5, R.id.key_backspace);
        assertEquals("1.", text());
        // With the cursor moved back, backspace deletes there; a number left as a bare dot stays.
        press(R.id.key_ac, R.id.key_5, R.id.key_plus, R.id.key_dot, R.id.key_5);
        field.setSelection(3);
        press(R.id.key_backspace);
        assertEquals("5+.5", text());
        field.setSelection(4);
        press(R.id.key_backspace);
        assertEquals("5+.", text());
        // Taking the leading digit of "1,234" regroups to a shorter "234", cursor at the start.
        press(R.id.key_ac, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4);
        field.setSelection(1);
        press(R.id.key_backspace);
        assertEquals("234", text());
        assertEquals(0, field.getSelectionStart());
    }

    @Test
    public void divisionByZeroOrBrokenExpressionIsInvalid() {
        openRestaurant();
        press(R.id.key_5, R.id.key_divide, R.id.key_0, R.id.key_calc);
        assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());
        assertEquals("", text());
        assertEquals("❯", calcKey());

        ShadowToast.reset();
        press(R.id.key_7, R.id.key_minus, R.id.key_calc);
        assertEquals("Invalid input", ShadowToast.getTextOfLatestToast());
        assertEquals("", text());
        // After the error the keys type again.
        press(R.id.key_8);
        assertEquals("8", text());
    }

    @Test
    public void aNewlyTappedFieldStartsFromItsOwnText() {
        Doctor doctor = Robolectric.buildActivity(Doctor.class).setup().get();
        UserSteps.type(doctor, R.id.yEditText, "3000");
        for (int key : new int[] {R.id.key_times, R.id.key_2, R.id.key_calc}) {
            doctor.keyboard.findViewById(key).performClick();
        }
        assertEquals("6,000", UserSteps.text(doctor, R.id.yEditText));
        // The result shown in the salary field does not hold back the daily-fee field's digits.
        UserSteps.type(doctor, R.id.xEditText, "500");
        assertEquals("500", UserSteps.text(doctor, R.id.xEditText));

        // "6,000+" left in the salary field: the empty months field's key hides the keyboard.
        UserSteps.tap(doctor, R.id.yEditText);
        doctor.keyboard.findViewById(R.id.key_plus).performClick();
        UserSteps.tap(doctor, R.id.numMonthField);
        Button key = doctor.keyboard.findViewById(R.id.key_calc);
        assertEquals("❯", key.getText().toString());
        key.performClick();
        assertEquals(View.GONE, doctor.keyboard.getVisibility());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** Each calculator screen with the amount field its keyboard is tapped into. */
    private static final Object[][] SCREENS = {{Salary.class, R.id.amount_input_a}, {Rent.class, R.id.amountInput},
            {Doctor.class, R.id.xEditText}, {Shop.class, R.id.amount_input_bg}, {Lawyer.class, R.id.x_lawyer},
            {Rahnama.class, R.id.amountInput}, {Landlordm.class, R.id.residentialInputField7},
            {Landlordy.class, R.id.residentialInputField7}, {LandlordFour.class, R.id.yEditText},
            {Brt.class, R.id.first}, {Contract.class, R.id.third}, {Petrol.class, R.id.y_lawyer},
            {Restaurant.class, R.id.amount_input_a}, {Pl.class, R.id.buyPriceInput},
            {IncomeFT.class, R.id.editTextInRentRent}};

    @Test
    public void backFirstHidesTheKeyboardThenLeaves() {
        for (Object[] entry : SCREENS) {
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) entry[0]).setup().get();
            UserSteps.tap(screen, (Integer) entry[1]);
            screen.onBackPressed();
            assertEquals(entry[0] + " stays", false, screen.isFinishing());
            assertEquals(View.GONE, UserSteps.keyboard(screen.getWindow().getDecorView()).getVisibility());
            screen.onBackPressed();
            assertEquals(entry[0] + " closes", true, screen.isFinishing());
        }
    }

    @Test
    public void typedAmountsSurviveTurningTheScreen() {
        for (Object[] entry : SCREENS) {
            ActivityController<? extends Activity> turned =
                    Robolectric.buildActivity((Class<? extends Activity>) entry[0]).setup();
            UserSteps.type(turned.get(), (Integer) entry[1], "5000");
            // The new screen restores the field's text before any view holds focus.
            turned.recreate();
            assertEquals(entry[0].toString(), "5,000", UserSteps.text(turned.get(), (Integer) entry[1]));
        }
    }

    @Test
    public void anExpressionInTheMonthsFieldWaitsForEquals() {
        Object[][] months = {{Salary.class, R.id.amount_input_concessions}, {Rent.class, R.id.monthsInput},
                {Doctor.class, R.id.numMonthField}, {Shop.class, R.id.amount_input_concessions},
                {Lawyer.class, R.id.tax_rate_input}, {Rahnama.class, R.id.monthsInput},
                {Landlordm.class, R.id.staticValueField7}, {Pl.class, R.id.monthsInput}};
        for (Object[] entry : months) {
            Activity screen = UserSteps.open((Class<? extends Activity>) entry[0]);
            UserSteps.type(screen, (Integer) entry[1], "6");
            CustomKeyboard keyboard = UserSteps.keyboard(screen.getWindow().getDecorView());
            for (int key : new int[] {R.id.key_plus, R.id.key_6, R.id.key_calc}) {
                keyboard.findViewById(key).performClick();
            }
            assertEquals(entry[0].toString(), "12", UserSteps.text(screen, (Integer) entry[1]));
        }
        // The lawyer's tax, typed before the months, then follows the 12 months.
        Lawyer lawyer = UserSteps.open(Lawyer.class);
        UserSteps.type(lawyer, R.id.x_lawyer, "10000");
        UserSteps.type(lawyer, R.id.tax_rate_input, "3");
        lawyer.keyboard.findViewById(R.id.key_times).performClick();
        lawyer.keyboard.findViewById(R.id.key_4).performClick();
        lawyer.keyboard.findViewById(R.id.key_calc).performClick();
        assertEquals("1,200", UserSteps.text(lawyer, R.id.amount_layout2));
    }

    @Test
    public void brtAndContractFieldsTakeTheFocusTint() {
        Brt brt = Robolectric.buildActivity(Brt.class).setup().get();
        UserSteps.tap(brt, R.id.first);
        assertTint(brt, brt.firstInput, R.color.teal_200);
        UserSteps.tap(brt, R.id.second);
        assertTint(brt, brt.firstInput, R.color.teal_700);
        assertTint(brt, brt.secondInput, R.color.purple_200);

        Contract contract = Robolectric.buildActivity(Contract.class).setup().get();
        UserSteps.tap(contract, R.id.third);
        assertTint(contract, contract.inputField, R.color.green_200);
        // Its only field; the zero-sized focus holder takes no focus once laid out.
        contract.inputField.clearFocus();
        assertTint(contract, contract.inputField, R.color.green_700);
    }

    /** The colour filter on the drawable the field's background draws now (its current nine-patch). */
    private static void assertTint(Activity screen, EditText field, int colorRes) {
        Drawable drawn = field.getBackground();
        while (drawn instanceof DrawableWrapper) {
            drawn = ((DrawableWrapper) drawn).getDrawable();
        }
        drawn = drawn.getCurrent();
        ColorFilter filter = drawn instanceof NinePatchDrawable
                ? ((NinePatchDrawable) drawn).getPaint().getColorFilter() : drawn.getColorFilter();
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(screen, colorRes), PorterDuff.Mode.SRC_IN), filter);
    }
}
