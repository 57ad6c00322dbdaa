/*
 * Turns a salary typed as a monthly or a yearly amount, together with a month count, into the
 * other amount and a tax figure shown in TextViews. onCreate wires the buttons and the three
 * fields to listeners built with this activity, and setupAmountInput stops each field from opening
 * the system soft keyboard. updateResults takes a field's text and that field's view id, and the
 * id picks which conversion and tax branch runs.
 */
package www.maliat.af;

import formatting.InputFormatter;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import util.RentCalculator;

import app.listeners.ActionClickListener;
import app.listeners.AmountTextWatcher;
import app.listeners.FieldTouchListener;
import app.listeners.FocusHandler;
import app.listeners.FocusVisibilityListener;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class Salary extends Activity {


    /**
     * amountInput holds the monthly salary, secondInput the yearly one and monthsInput the month
     * count that updateResults reads; all are public for the listeners given this activity.
     */
    public EditText amountInput, secondInput, monthsInput;
    public TextView totalView, taxLabel, yearlyLabel, monthlyLabel, monthlyView, taxView;
    public CustomKeyboard keyboard;

    public final FocusHandler focusListener = new FocusHandler(this, 13);
    public final ActionClickListener clickListener = new ActionClickListener(this, 3);
    public final AmountTextWatcher textWatcher = new AmountTextWatcher(this, 1);



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Salary Activity onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary);

        // دکمه بازگشت
        Button returnButton = findViewById(R.id.return_button);
        // Each button gets its own ActionClickListener with codes 0, 1 and 2; the shared
        // clickListener on the fields carries 3.
        returnButton.setOnClickListener(new ActionClickListener(this, 0));

        View topbut = findViewById(R.id.topbut);

        // دکمه نظرسنجی
        Button pollButton = findViewById(R.id.poll_button);
        pollButton.setOnClickListener(new ActionClickListener(this, 1));

        // دکمه ثبت نظر
        Button submitOpinionButton = findViewById(R.id.submit_opinion_button);
        submitOpinionButton.setOnClickListener(new ActionClickListener(this, 2));


        // مقداردهی ایتم ها
        topbut.requestFocus();

        amountInput = findViewById(R.id.amount_input_a);
        secondInput = findViewById(R.id.amount_input_b);
        monthlyView = findViewById(R.id.text_monthlysalary);
        totalView = findViewById(R.id.text_yearlysalary);
        monthlyLabel = findViewById(R.id.label);
        yearlyLabel = findViewById(R.id.text_yearly_val);
        taxView = findViewById(R.id.res1);
        taxLabel = findViewById(R.id.res2);
        keyboard = findViewById(R.id.keyboardView);
        monthsInput = findViewById(R.id.amount_input_concessions);
        keyboard = findViewById(R.id.keyboardView);


        // افزودن لیسنر ایتم ها
        // Set focus change listeners
        amountInput.setOnFocusChangeListener(focusListener);
        secondInput.setOnFocusChangeListener(focusListener);
        monthsInput.setOnFocusChangeListener(focusListener);

        // Set click listeners
        amountInput.setOnClickListener(clickListener);
        secondInput.setOnClickListener(clickListener);
        monthsInput.setOnClickListener(clickListener);

        amountInput.setInputType(InputType.TYPE_CLASS_TEXT);
        secondInput.setInputType(InputType.TYPE_CLASS_TEXT);
        monthsInput.setInputType(InputType.TYPE_CLASS_TEXT);

        // Setup all input fields
        setupAmountInput(amountInput);
        setupAmountInput(secondInput);
        setupAmountInput(monthsInput);

        // Find the amount input field
        EditText input_a = findViewById(R.id.amount_input_a);
        EditText input_b = findViewById(R.id.amount_input_b);

        InputFormatter.applyColors(
                input_a,
                ContextCompat.getColor(this, R.color.dim_white),
                ContextCompat.getColor(this, R.color.heavy_gold)

        );

        InputFormatter.applyColors(
                input_b,
                ContextCompat.getColor(this, R.color.yellow_green),
                ContextCompat.getColor(this, R.color.vivid_gold)

        );



        input_a.addTextChangedListener(textWatcher);
        input_b.addTextChangedListener(textWatcher);


        // The month field gets its own AmountTextWatcher with code 0, apart from the shared
        // watcher on the two salary fields.
        monthsInput.addTextChangedListener(new AmountTextWatcher(this, 0));


    }





    /**
     * Makes the field plain selectable text that opens no system soft keyboard on focus, then
     * binds a focus and a touch listener to that field with code 13, the code focusListener also
     * uses.
     */
    public final void setupAmountInput(EditText inputField) {
        inputField.setInputType(InputType.TYPE_CLASS_TEXT);
        inputField.setTextIsSelectable(true);


        // Disable system keyboard
        inputField.setShowSoftInputOnFocus(false);
        inputField.setOnFocusChangeListener(new FocusVisibilityListener(this, inputField, 13));
        inputField.setOnTouchListener(new FieldTouchListener(this, inputField, 13));
    }

    /**
     * Casts to long, dropping any fraction toward zero, then groups digits by the default locale:
     * 1234567.9 gives 1,234,567 in an English locale, and NaN gives 0.
     */
    public static String formatMoney(double value) {
        return String.format("%,d", (long) value);
    }
    /**
     * Text that does not parse after commas are stripped, an empty field included, counts as 0; an
     * id matching neither salary field leaves every view unchanged.
     */
    public final void updateResults(String inputText, int inputId) {
        double gross;
        try {
            gross = Double.parseDouble(inputText.replace(",", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            gross = 0;
        }

        double months;
        try {
            // Read afresh on every call; unparsable text falls back to 1 month.
            months = Double.parseDouble(monthsInput.getText().toString().replace(",", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            months = 1;
        }

        if (inputId == R.id.amount_input_a) {
            double total = gross * months;
            totalView.setText(formatMoney(total));
            monthlyLabel.setText("معاش ماهانه : ");
            taxLabel.setText("مالیه (" + (int) months + ") ماه :");

            // Tax calculation for monthly input
            if (gross <= 5000) {
                // No tax up to 5,000 a month; the next branch takes 2% of the part above 5,000 for
                // each month, so 10,000 over 12 months gives 5,000 × 0.02 × 12 = 1,200.
                taxView.setText(formatMoney(0));
            } else if (gross > 5000 && gross <= 12500) {
                taxView.setText(formatMoney((gross - 5000) * 0.02 * months));
            } else if (gross > 12500 && gross <= 100000) {
                // Higher amounts go to RentCalculator.bracketTax with 12,500, 0.1 and 150 here, or
                // 100,000, 0.2 and 8,900 below, plus the month count; the ranges are contiguous,
                // so one branch runs for any amount but NaN.
                taxView.setText(formatMoney(RentCalculator.bracketTax(gross, 12500, 0.1, 150, months)));
            } else if (gross > 100000) {
                taxView.setText(formatMoney(RentCalculator.bracketTax(gross, 100000, 0.2, 8900, months)));
            }
        } else if (inputId == R.id.amount_input_b) {
            // Convert annual to monthly
            double monthly = gross / months;
            // With months at 0 the division gives infinity, shown as Long.MAX_VALUE, or NaN for a
            // zero amount, shown as 0 while no tax branch matches and taxView keeps its old text.
            monthlyView.setText(formatMoney(monthly));
            yearlyLabel.setText("معاش سالانه : ");
            taxLabel.setText("مالیه (" + (int) months + ") ماه :");

            // Tax calculation for annual input (using monthly equivalent for tax brackets)
            if (monthly <= 5000) {
                // Brackets are tested on the derived monthly figure and multiplied back by months:
                // 120,000 over 12 months gives 10,000 a month and 1,200 tax.
                taxView.setText(formatMoney(0));
            } else if (monthly > 5000 && monthly <= 12500) {
                taxView.setText(formatMoney((monthly - 5000) * 0.02 * months));
            } else if (monthly > 12500 && monthly <= 100000) {
                taxView.setText(formatMoney(RentCalculator.bracketTax(monthly, 12500, 0.1, 150, months)));
            } else if (monthly > 100000) {
                taxView.setText(formatMoney(RentCalculator.bracketTax(monthly, 100000, 0.2, 8900, months)));
            }
        }
    }



    @Override
    public final void onBackPressed() {
        // Back first closes the custom keyboard and re-enables the two salary fields;
        // super.onBackPressed leaves the screen only when the keyboard was already hidden, and the
        // lines after it still run.
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        keyboard.setVisibility(View.GONE);
        // فعال کردن ویرایش
        amountInput.setEnabled(true);
        secondInput.setEnabled(true);
    }

    /**
     * These lifecycle overrides only log under the Lifecycle tag and call through to Activity.
     */
    @Override
    public final void onDestroy() {
        Log.i("Lifecycle", "Salary Activity onDestroy");
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        Log.i("Lifecycle", "Salary Activity onPause");
        super.onPause();

    }

    @Override
    public final void onRestart() {
        Log.i("Lifecycle", "Salary Activity onRestart");
        super.onRestart();

    }

    @Override
    public final void onResume() {
        Log.i("Lifecycle", "Salary Activity onResume");
        super.onResume();

    }

    @Override
    public final void onStart() {
        Log.i("Lifecycle", "Salary Activity onStart");
        super.onStart();

    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "Salary Activity onStop");
        super.onStop();

    }

}
