/*
 * Screen that computes income tax from a monthly or a yearly income figure and a number of months.
 * onCreate binds the views into public fields and attaches listener objects built with this
 * activity. It also turns off the system soft keyboard on each input, so entry goes through the
 * CustomKeyboard view. recalculate parses the entered text and the months field, turns a yearly
 * figure into a monthly one and picks one of four income brackets. It writes totals, labels and
 * tax as whole grouped numbers through formatAmount.
 */
package www.maliat.af;

import formatting.InputFormatter;

import util.RentCalculator;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.LawyerClickListener;
import app.listeners.FieldTouchListener;
import app.listeners.FocusHandler;
import app.listeners.FocusVisibilityListener;
import app.listeners.LawyerTextWatcher;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class Lawyer extends Activity {

    public EditText monthlyInput;
    public EditText yearlyInput;
    public TextView taxView;
    public EditText rateInput;
    public TextView unitPriceView;
    public TextView monthlyTotalLabel;
    public TextView monthlyTotalView;
    public TextView yearlyTotalLabel;
    public CustomKeyboard keyboard;
    /**
     * Fallback used by recalculate when the income text does not parse, so empty or malformed
     * input counts as zero income.
     */
    public static final int UNSET = 0;
    public final FocusHandler focusListener = new FocusHandler(this, 7);
    public final LawyerClickListener clickListener = new LawyerClickListener(this, 3);
    public TextView taxLabel;
    public final LawyerTextWatcher textWatcher = new LawyerTextWatcher(this, 1);

    protected void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Lawyer Activity onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lawyer);

        Button btnMain = findViewById(R.id.home);
        btnMain.setOnClickListener(new LawyerClickListener(this, 0));

        Button btnAbout = findViewById((R.id.about_us));
        btnAbout.setOnClickListener(new LawyerClickListener(this, 1));

        Button btnMenu = findViewById((R.id.menu2));
        btnMenu.setOnClickListener(new LawyerClickListener(this, 2));


        // Focus goes to the reset button so that no input field starts out focused.
        findViewById(R.id.btnReset).requestFocus();

        monthlyInput = findViewById(R.id.x_lawyer);
        yearlyInput = findViewById(R.id.y_lawyer);
        unitPriceView = findViewById(R.id.unit_price_lawyer);
        monthlyTotalView = findViewById(R.id.monthly_total);
        monthlyTotalLabel = findViewById(R.id.monthly_total_label);
        yearlyTotalLabel = findViewById(R.id.yearly_total_label);
        taxView = findViewById(R.id.amount_layout2);
        taxLabel = findViewById(R.id.tax_label);
        keyboard = findViewById(R.id.keyboard_view_lawyer);


        rateInput = findViewById(R.id.tax_rate_input);

        keyboard = findViewById(R.id.keyboard_view_lawyer);



        monthlyInput.setOnFocusChangeListener(focusListener);
        yearlyInput.setOnFocusChangeListener(focusListener);
        rateInput.setOnFocusChangeListener(focusListener);

        monthlyInput.setOnClickListener(clickListener);
        yearlyInput.setOnClickListener(clickListener);
        rateInput.setOnClickListener(clickListener);

        monthlyInput.setInputType(InputType.TYPE_CLASS_TEXT);
        yearlyInput.setInputType(InputType.TYPE_CLASS_TEXT);
        rateInput.setInputType(InputType.TYPE_CLASS_TEXT);

        prepareInputField(monthlyInput);
        prepareInputField(yearlyInput);
        prepareInputField(rateInput);

        EditText monthlyField = findViewById(R.id.x_lawyer);
        EditText yearlyField = findViewById(R.id.y_lawyer);


        InputFormatter.applyColors(monthlyField, ContextCompat.getColor(this, R.color.x1), ContextCompat.getColor(this, R.color.x2));
        InputFormatter.applyColors(yearlyField, ContextCompat.getColor(this, R.color.y1), ContextCompat.getColor(this, R.color.y2));

        // Both income fields share one textWatcher instance, while the months field gets its own
        // watcher built with a different code.
        monthlyField.addTextChangedListener(textWatcher);
        yearlyField.addTextChangedListener(textWatcher);
        rateInput.addTextChangedListener(new LawyerTextWatcher(this, 0));
    }

    /**
     * Makes a field take input only from the custom keyboard: the system soft keyboard stays
     * hidden on focus and the text stays selectable. A view keeps a single focus-change listener,
     * so calling this after setOnFocusChangeListener leaves FocusVisibilityListener as the one in
     * effect.
     */
    public void prepareInputField(EditText field) {
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        field.setTextIsSelectable(true);
        field.setShowSoftInputOnFocus(false);

        field.setOnFocusChangeListener(new FocusVisibilityListener(this, field, 7));
        field.setOnTouchListener(new FieldTouchListener(this, field, 7));
    }

    /**
     * Updates the results for the field named by fieldId, and any other id changes nothing. Text
     * that fails to parse after its commas are removed, including an empty string, becomes UNSET,
     * and a months field that does not parse falls back to 12.
     */
    public void recalculate(String value, int fieldId) {
        double inputValue;
        try {
            inputValue = Double.parseDouble(value.replace(",", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            inputValue = UNSET;
        }
        double months;
        try {
            months = Double.parseDouble(rateInput.getText().toString().replace(",", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            months = 12;
        }
        // Bracket limits: income up to minIncome is untaxed, and income up to maxIncome pays 2% of
        // the excess for each month. Above maxIncome and baseIncome, RentCalculator.bracketTax is
        // called with the figures passed below.
        double taxBase = 8900;
        double baseIncome = 100000.0;
        double minIncome = 5000.0;
        double maxIncome = 12500.0;
        double amount = 0.2;

        // Tax by monthly income bracket, over the given number of months
        if (fieldId == R.id.x_lawyer) {
            // Example: 10,000 a month over 12 months shows a total of 120,000. 10,000 falls in the
            // second bracket, so the tax is (10,000 - 5,000) * 0.02 * 12 = 1,200.
            double monthlyTotal = inputValue * months;
            monthlyTotalView.setText(formatAmount(monthlyTotal));
            monthlyTotalLabel.setText("مجموعه عواید ماهانه : ");
            // The int cast affects only the label, so 6.5 months shows as 6 while the full value
            // is used in the sums.
            taxLabel.setText("مالیه (" + (int) months + ") ماه :");
            // Upper bounds are inclusive: exactly 5,000 is untaxed, and exactly 12,500 still falls
            // in the 2% bracket.
            if (inputValue <= minIncome) {
                taxView.setText(formatAmount(inputValue * 0.0));
            } else if (inputValue > minIncome && inputValue <= maxIncome) {
                taxView.setText(formatAmount((inputValue - minIncome) * 0.02 * months));
            } else if (inputValue > maxIncome && inputValue <= baseIncome) {
                taxView.setText(formatAmount(RentCalculator.bracketTax(inputValue, maxIncome, 0.1, 150, months)));
            } else if (inputValue > baseIncome) {
                taxView.setText(formatAmount(RentCalculator.bracketTax(inputValue, baseIncome, amount, taxBase, months)));
            }
        } else if (fieldId == R.id.y_lawyer) {
            // The yearly figure becomes a monthly one before the brackets apply. For example,
            // 120,000 over 12 months gives 10,000, which is shown as the unit price and taxed as
            // in the monthly branch, giving 1,200.
            inputValue /= months;
            unitPriceView.setText(formatAmount(inputValue));
            yearlyTotalLabel.setText("مجموعه عواید سالانه : ");
            taxLabel.setText("مالیه (" + (int) months + ") ماه :");
            if (inputValue <= minIncome) {
                taxView.setText(formatAmount(inputValue * 0.0));
            } else if (inputValue > minIncome && inputValue <= maxIncome) {
                taxView.setText(formatAmount((inputValue - minIncome) * 0.02 * months));
            } else if (inputValue > maxIncome && inputValue <= baseIncome) {
                taxView.setText(formatAmount(RentCalculator.bracketTax(inputValue, maxIncome, 0.1, 150, months)));
            } else if (inputValue > baseIncome) {
                taxView.setText(formatAmount(RentCalculator.bracketTax(inputValue, baseIncome, amount, taxBase, months)));
            }
        }
    }

    /**
     * The long cast drops the fraction toward zero, so 1,234.9 becomes 1234, before the digits are
     * grouped with the default locale's separator.
     */
    public static String formatAmount(double amount) {
        return String.format("%,d", (long) amount);
    }

    @Override
    public void onBackPressed() {
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        // The default back handling runs only with the keyboard hidden. This hides the custom
        // keyboard and re-enables both income fields.
        keyboard.setVisibility(View.GONE);
        monthlyInput.setEnabled(true);
        yearlyInput.setEnabled(true);
    }


    /**
     * The lifecycle overrides only log under the Lifecycle tag and then call the superclass.
     */
    @Override
    protected void onRestart() {
        Log.i("Lifecycle", "Lawyer Activity onRestart");
        super.onRestart();
    }

    @Override
    protected void onStart() {
        Log.i("Lifecycle", "Lawyer Activity onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Log.i("Lifecycle", "Lawyer Activity onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.i("Lifecycle", "Lawyer Activity onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.i("Lifecycle", "Lawyer Activity onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.i("Lifecycle", "Lawyer Activity onDestroy");
        super.onDestroy();
    }

}
