/*
 * Runs a rental tax calculator screen that takes either a monthly rent or a yearly rent total,
 * plus a number of months. onCreate binds the views, attaches a shared focus listener, click
 * handler and text watcher, and then calls setupNumberInput, which installs per-field focus and
 * touch listeners and turns off the system keyboard. updateResults receives the changed text and
 * its view id, turns the amount into a monthly rent, picks a flat rate band from that monthly
 * figure, and writes a total plus the tax for the chosen months. onBackPressed hides the custom
 * keyboard before it allows the screen to close.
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

import app.listeners.FieldTouchListener;
import app.listeners.FocusHandler;
import app.listeners.FocusVisibilityListener;
import app.listeners.RentClickHandler;
import app.listeners.RentTextWatcher;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class Rent extends Activity {

    /**
     * buyPriceInput is bound to R.id.amountInput, the monthly rent field, and salePriceInput to
     * R.id.salePriceInput, the yearly total field; several captions reuse label ids from shared
     * layouts, for example monthsCaption is R.id.resultCaption.
     */
    public EditText buyPriceInput, salePriceInput, monthsInput;
    public TextView yearlyValue, totalRentValue, resultValue, totalRentCaption, yearlyTotalCaption, monthsCaption;


    public CustomKeyboard keyboard;
    public final FocusHandler focusListener = new FocusHandler(this, 11);
    public final RentClickHandler clickListener = new RentClickHandler(this, 3);
    public final RentTextWatcher textWatcher = new RentTextWatcher(this, 1);

       /**
        * Truncates toward zero through the long cast and then applies locale grouping; 60000.5
        * becomes "60,000".
        */
       public static String formatNumber(double value) {
        return String.format("%,d", (long) value);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Rent Activity onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent);

        Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new RentClickHandler(this, 0));

        Button btnRent = findViewById(R.id.btnRent);
        btnRent.setOnClickListener(new RentClickHandler(this, 1));

        Button btnBuy = findViewById(R.id.btnBuy);
        btnBuy.setOnClickListener(new RentClickHandler(this, 2));

        // Moves initial focus onto the layout so that no input field starts out focused.
        findViewById(R.id.smallestWidthLayout).requestFocus();

        buyPriceInput = findViewById(R.id.amountInput);
        salePriceInput = findViewById(R.id.salePriceInput);
        yearlyValue = findViewById(R.id.yearlyValue);
        totalRentValue = findViewById(R.id.totalRentValue);
        totalRentCaption = findViewById(R.id.amountLabel);
        yearlyTotalCaption = findViewById(R.id.salePriceLabel);
        resultValue = findViewById(R.id.resultValue);
        monthsCaption = findViewById(R.id.resultCaption);
        keyboard = findViewById(R.id.keyboard);
        monthsInput = findViewById(R.id.monthsInput);
        keyboard = findViewById(R.id.keyboard);

        // These focus listeners are replaced by setupNumberInput below, because each View keeps
        // only one focus-change listener.
        buyPriceInput.setOnFocusChangeListener(focusListener);
        salePriceInput.setOnFocusChangeListener(focusListener);
        monthsInput.setOnFocusChangeListener(focusListener);

        buyPriceInput.setOnClickListener(clickListener);
        salePriceInput.setOnClickListener(clickListener);
        monthsInput.setOnClickListener(clickListener);

        buyPriceInput.setInputType(InputType.TYPE_CLASS_TEXT);
        salePriceInput.setInputType(InputType.TYPE_CLASS_TEXT);
        monthsInput.setInputType(InputType.TYPE_CLASS_TEXT);

        setupNumberInput(buyPriceInput);
        setupNumberInput(salePriceInput);
        setupNumberInput(monthsInput);

        EditText buyPrice = findViewById(R.id.amountInput);
        EditText sellPrice = findViewById(R.id.salePriceInput);

        InputFormatter.applyColors(buyPrice,
                ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.colorAccent2));

        InputFormatter.applyColors(sellPrice,
                ContextCompat.getColor(this, R.color.blue),
                ContextCompat.getColor(this, R.color.colorAccent3));

        // The months field gets a separate RentTextWatcher built with 0; the two amount fields
        // share the one built with 1.
        buyPriceInput.addTextChangedListener(textWatcher);
        salePriceInput.addTextChangedListener(textWatcher);
        monthsInput.addTextChangedListener(new RentTextWatcher(this, 0));
    }

    /**
     * Suppresses the system soft keyboard on focus and sends focus and touch events to
     * FocusVisibilityListener and FieldTouchListener, built with 11 for this screen.
     */
    public final void setupNumberInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextIsSelectable(true);
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new FocusVisibilityListener(this, editText, 11));
        editText.setOnTouchListener(new FieldTouchListener(this, editText, 11));
    }

    /**
     * The amount comes from input with commas stripped, falling back to 0 if it does not parse.
     */
    public final void updateResults(String input, int id) {
        double rent = 0;
        try {
            String cleanInput = input.replace(",", "");
            rent = Double.parseDouble(cleanInput);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Months defaults to 1 when its field is empty or does not parse, so an amount is then
        // treated as a single month's rent.
        double months = 1;
        try {
            String cleanQuantity = monthsInput.getText().toString().replace(",", "");
            months = Double.parseDouble(cleanQuantity);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Monthly rent branch: the whole rent is taxed at one flat rate picked by its band, not
        // only the part above a limit. Example: rent 50000 for 12 months gives a total of 600000
        // and tax 50000 × 0.10 × 12 = 60000.
        if (id == R.id.amountInput) {
            totalRentValue.setText(formatNumber(rent * months));
            totalRentCaption.setText("مجموعه کرایه ماهانه : ");
            monthsCaption.setText("مالیه (" + (int) months + ") ماه :");

            // Band edges are inclusive on top: exactly 10000 is untaxed and exactly 100000 is
            // taxed at 10%.
            if (rent <= 10000) {
                resultValue.setText(formatNumber(rent * 0));
            } else if (rent > 10000 && rent <= 100000) {
                resultValue.setText(formatNumber(rent * 0.10 * months));
            } else if (rent > 100000) {
                resultValue.setText(formatNumber(rent * 0.15 * months));
            }
        } else if (id == R.id.salePriceInput) {
            yearlyValue.setText(formatNumber(rent / months));
            yearlyTotalCaption.setText("مجموعه کرایه سالانه : ");
            monthsCaption.setText("مالیه (" + (int) months + ") ماه :");

            double result = rent / months;
            if (result <= 10000) {
                resultValue.setText(formatNumber(result * 0));
            } else if (result > 10000 && result <= 100000) {
                resultValue.setText(formatNumber(result * 0.10 * months));
            } else if (result > 100000) {
                resultValue.setText(formatNumber(result * 0.15 * months));
            }
        } else {
            // For any other id only the 15% band writes a result; a monthly figure of 100000 or
            // less leaves resultValue unchanged.
            rent = rent / months;
            if (rent > 100000) {
                resultValue.setText(formatNumber(rent * 0.15 * months));
            }
        }
    }

    /**
     * Back first dismisses the custom keyboard if it is showing; only when it is already hidden
     * does the Activity handle back, and both amount fields are re-enabled in either case.
     */
    @Override
    public final void onBackPressed() {
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        keyboard.setVisibility(View.GONE);

        buyPriceInput.setEnabled(true);
        salePriceInput.setEnabled(true);
    }

    /**
     * The lifecycle overrides only log under "Lifecycle" and then call the Activity
     * implementation.
     */
    @Override
    public final void onPause() {
        Log.i("Lifecycle", "Rent Activity onPause");

        super.onPause();
    }

    @Override
    public final void onResume() {
        Log.i("Lifecycle", "Rent Activity onResume");

        super.onResume();
    }

    @Override
    public final void onDestroy() {
        Log.i("Lifecycle", "Rent Activity onDestroy");

        super.onDestroy();
    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "Rent Activity onStop");

        super.onStop();
    }

    @Override
    public final void onRestart() {
        Log.i("Lifecycle", "Rent Activity onRestart");

        super.onRestart();
    }

    @Override
    public final void onStart() {
        Log.i("Lifecycle", "Rent Activity onStart");

        super.onStart();
    }
}
