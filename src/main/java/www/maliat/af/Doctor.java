/*
 * Runs a fee calculator screen with four numeric text fields: daily fee, monthly salary, a third
 * income field and a month count, each typed through an in-layout CustomKeyboard instead of the
 * system keyboard. onCreate binds the views, attaches the shared focus, click and text-watcher
 * listeners, and applies colors through InputFormatter. calculate takes the edited text and its
 * source field id, re-reads the other fields, and writes a label, a total and a bracket-based
 * amount. Because calculate reads the fields directly, it works only after onCreate has bound
 * them. Back first hides the keyboard and only a second press leaves the screen.
 */
package www.maliat.af;

import formatting.InputFormatter;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import util.RentCalculator;

import app.listeners.DoctorClickListener;
import app.listeners.FieldTouchListener;
import app.listeners.FocusHandler;
import app.listeners.FocusVisibilityListener;
import app.listeners.TextWatcherHandler;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class Doctor extends Activity {
    public CustomKeyboard keyboard;
    /**
     * Bound in onCreate; calculate parses monthsField, dailyFeeField and salaryField afresh on
     * every call, so their text is the only state it keeps.
     */
    public EditText dailyFeeField, salaryField, monthsField;
    public TextView resultText, dailyTotalLabel, livingLabel, yearLabel, feeResult, monthLabel;
    public EditText thirdInput;

    /**
     * Shared listener instances; each receives this activity and an integer code that the listener
     * class interprets.
     */
    public final FocusHandler focusListener = new FocusHandler(this, 2);
    public final DoctorClickListener clickListener = new DoctorClickListener(this, 3);
    public final TextWatcherHandler textWatcher = new TextWatcherHandler(this,1);
    /**
     * The cast truncates toward zero before %,d adds locale grouping separators, so 1234567.9
     * prints as 1,234,567 in an English locale, and -0.7 prints as 0.
     */
    public static String formatAmount(double value) {
        return String.format("%,d", (long) value);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Doctor Activity onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor);

        // Navigation buttons each get their own DoctorClickListener with codes 0 to 2, separate
        // from the shared clickListener (code 3) used on the input fields.
        findViewById(R.id.home).setOnClickListener(new DoctorClickListener(this, 0));
        findViewById(R.id.shop).setOnClickListener(new DoctorClickListener(this, 1));
        findViewById(R.id.next).setOnClickListener(new DoctorClickListener(this, 2));
        // Asks for focus on the main container so that no input field starts out focused.
        findViewById(R.id.main).requestFocus();

        // Initialize views
        dailyFeeField = findViewById(R.id.xEditText);
        salaryField = findViewById(R.id.yEditText);
        thirdInput = findViewById(R.id.input3Edittext);
        resultText = findViewById(R.id.resultText);
        dailyTotalLabel = findViewById(R.id.sumLabel);
        livingLabel = findViewById(R.id.zeroplus);
        yearLabel = findViewById(R.id.yinthirdStackLabel);
        feeResult = findViewById(R.id.fee_input);
        monthLabel = findViewById(R.id.mont_Label);
        keyboard = findViewById(R.id.keyboard);
        monthsField = findViewById(R.id.numMonthField);
        keyboard = findViewById(R.id.keyboard);
        // These listeners do not last: configureInput below installs a FocusVisibilityListener on
        // the same fields, and a view keeps only one focus-change listener, so this order decides
        // which one is active.
        dailyFeeField.setOnFocusChangeListener(focusListener);
        salaryField.setOnFocusChangeListener(focusListener);
        thirdInput.setOnFocusChangeListener(focusListener);

        monthsField.setOnFocusChangeListener(focusListener);

        dailyFeeField.setOnClickListener(clickListener);
        salaryField.setOnClickListener(clickListener);
        thirdInput.setOnClickListener(clickListener);
        monthsField.setOnClickListener(clickListener);

        dailyFeeField.setInputType(InputType.TYPE_CLASS_TEXT);
        salaryField.setInputType(InputType.TYPE_CLASS_TEXT);
        thirdInput.setInputType(InputType.TYPE_CLASS_TEXT);
        monthsField.setInputType(InputType.TYPE_CLASS_TEXT);

        configureInput(dailyFeeField);
        configureInput(salaryField);
        configureInput(thirdInput);
        configureInput(monthsField);

        // These locals shadow the fields but look up the same ids in the same layout, so they
        // refer to the same views.
        EditText monthsField = findViewById(R.id.numMonthField);
        EditText dailyFeeField = findViewById(R.id.xEditText);
        EditText salaryField = findViewById(R.id.yEditText);
        EditText thirdInput = findViewById(R.id.input3Edittext);

        InputFormatter.applyColors(dailyFeeField, ContextCompat.getColor(this, R.color.input_text_x), ContextCompat.getColor(this, R.color.input_hint_x));
        InputFormatter.applyColors(salaryField, ContextCompat.getColor(this, R.color.input_text_y), ContextCompat.getColor(this, R.color.input_hint_y));
        InputFormatter.applyColors(thirdInput, ContextCompat.getColor(this, R.color.input_text_third), ContextCompat.getColor(this, R.color.input_hint_third));

        EditText dailyFeeText = findViewById(R.id.xEditText);
        EditText salaryText = findViewById(R.id.yEditText);
        EditText thirdField = findViewById(R.id.input3Edittext);
        keyboard = findViewById(R.id.keyboard);
        // The three amount fields share one watcher built with code 1, while the months field gets
        // its own instance with code 0.
        dailyFeeText.addTextChangedListener(textWatcher);
        salaryText.addTextChangedListener(textWatcher);
        thirdField.addTextChangedListener(textWatcher);
        monthsField.addTextChangedListener(new TextWatcherHandler(this,0));
    }

    /**
     * Makes a field take input only from the custom keyboard: its text stays selectable, the
     * system keyboard is blocked, and the focus and touch listeners receive the field together
     * with code 2.
     */
    public final void configureInput(EditText inputField) {
        // 1 is the value of InputType.TYPE_CLASS_TEXT, so this repeats the type set in onCreate.
        inputField.setInputType(1);
        inputField.setTextIsSelectable(true);
        inputField.setShowSoftInputOnFocus(false);
        inputField.setOnFocusChangeListener(new FocusVisibilityListener(this, inputField, 2));
        inputField.setOnTouchListener(new FieldTouchListener(this, inputField, 2));
    }

    /**
     * Every parse strips commas first, so grouped text such as 12,500 reads as 12500; sourceId
     * chooses which of the three independent branches updates the labels.
     */
    public final void calculate(String inputText, int sourceId) {
        double monthlyValue = 0, months, epr, eprf, epri;

        try {
            // Empty or non-numeric text throws NumberFormatException and leaves monthlyValue at 0;
            // a null inputText would throw from replace before parsing.
            monthlyValue = Double.parseDouble(inputText.replace(",", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            months = Double.parseDouble(monthsField.getText().toString().replace(",", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // An unreadable month count falls back to 12, so the month label then shows (12).
            months = 12;
        }

        try {
            epr = Double.parseDouble(dailyFeeField.getText().toString().replace(",", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            epr = 0;
        }

        try {
            epri = Double.parseDouble(salaryField.getText().toString().replace(",", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            epri = 0;
        }

        eprf = epr;
        // daily fee over 25 days plus monthly salary
        double f = ((eprf * 25) + epri);
        // Example: daily fee 300 and salary 4000 give f = 300 × 25 + 4000 = 11500 and, over 12
        // months, totalAnnual = 138000.
        double totalAnnual = f * months;

        //annual income input
        if (sourceId == R.id.input3Edittext) {
            yearLabel.setText("عواید سالانه : ");
            monthLabel.setText("مالیه (" + (int) months + ") ماه :");
            // A months value of 0 makes this Infinity, which falls into the top bracket, or NaN
            // when the input is also 0; NaN matches no branch, so feeResult keeps its previous
            // text.
            double perMonthRent = monthlyValue / months;

                // Brackets are checked in order with inclusive upper edges: exactly 5000 yields 0
                // and exactly 12500 stays in the 2% branch, e.g. 120000 over 12 months is 10000
                // per month, giving (10000 − 5000) × 0.02 × 12 = 1200.
                if (perMonthRent <= 5000) {
                    feeResult.setText(formatAmount(0));
                } else if (perMonthRent > 5000 && perMonthRent <= 12500) {
                    feeResult.setText(formatAmount((perMonthRent - 5000.0) * 0.02 * months));
                } else if (perMonthRent > 12500 && perMonthRent <= 100000) {
                    // 150.0 equals (12500 − 5000) × 0.02, the 2% branch at its upper edge, and
                    // 8900.0 below equals 150 + (100000 − 12500) × 0.10.
                    feeResult.setText(formatAmount(RentCalculator.bracketTax(perMonthRent, 12500.0, 0.10, 150.0, months)));
                } else if (perMonthRent > 100000) {
                    feeResult.setText(formatAmount(RentCalculator.bracketTax(perMonthRent, 100000.0, 0.20, 8900.0, months)));
                }
            }

        //daily fee input
        if (sourceId ==R.id.xEditText) {
            dailyTotalLabel.setText("مجموعه فیس روزانه : ");
            resultText.setText(formatAmount(totalAnnual));
            monthLabel.setText("مالیه (" + (int) months + ") ماه :");
            if (f <= 5000) {
                feeResult.setText(formatAmount(0));
            } else if (f > 5000 && f <= 12500) {
                feeResult.setText(formatAmount((f - 5000.0) * 0.02 * months));
            } else if (f > 12500 && f <= 100000) {
                feeResult.setText(formatAmount(RentCalculator.bracketTax(f, 12500.0, 0.10, 150.0, months)));
            } else if (f > 100000) {
                feeResult.setText(formatAmount(RentCalculator.bracketTax(f, 100000.0, 0.20, 8900.0, months)));
            }
        }

        //monthly salary input
        if (sourceId == R.id.yEditText) {
            livingLabel.setText("معاش ماهانه : ");
            resultText.setText(formatAmount(totalAnnual));
            monthLabel.setText("مالیه (" + (int) months + ") ماه :");

            if (f <= 5000) {
                feeResult.setText(formatAmount(0));
            } else if (f > 5000 && f <= 12500) {
                feeResult.setText(formatAmount((f - 5000.0) * 0.02 * months));
            } else if (f > 12500 && f <= 100000) {
                feeResult.setText(formatAmount(RentCalculator.bracketTax(f, 12500.0, 0.10, 150.0, months)));
            } else if (f > 100000) {
                feeResult.setText(formatAmount(RentCalculator.bracketTax(f, 100000.0, 0.20, 8900.0, months)));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        // Super closes the screen only when the keyboard is hidden; otherwise back just hides it.
        // The fields are re-enabled so they take input again.
        keyboard.setVisibility(View.GONE);
        dailyFeeField.setEnabled(true);
        salaryField.setEnabled(true);
        thirdInput.setEnabled(true);
    }

    @Override
    public final void onStart() {
        Log.i("Lifecycle", "Doctor Activity onStart");
        super.onStart();
    }

    @Override
    public final void onResume() {
        Log.i("Lifecycle", "Doctor Activity onResume");
        super.onResume();
    }

    @Override
    public final void onPause() {
        Log.i("Lifecycle", "Doctor Activity onPause");
        super.onPause();
    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "Doctor Activity onStop");
        super.onStop();
    }

    @Override
    public final void onRestart() {
        Log.i("Lifecycle", "Doctor Activity onRestart");
        super.onRestart();
    }

    @Override
    public final void onDestroy() {
        Log.i("Lifecycle", "Doctor Activity onDestroy");
        super.onDestroy();
    }
}
