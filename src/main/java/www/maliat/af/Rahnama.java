/*
 * Runs a tax calculator screen with two separate calculations: an annual income spread over a
 * number of months and taxed in monthly bands, and a one-percent charge on a sale price. onCreate
 * finds the views, attaches a shared focus listener, click handler and text watcher, and then
 * calls setupNumberInput, which swaps in per-field focus and touch listeners and turns off the
 * system keyboard. updateResults receives the changed text and the view id, and that id picks
 * which calculation writes into resultCaption and resultValue. onBackPressed hides the on-screen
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
import app.listeners.RahnamaClickHandler;
import app.listeners.RahnamaTextWatcher;

import util.RentCalculator;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class Rahnama extends Activity {

    /**
     * buyPriceInput is bound to R.id.amountInput, the annual income field, and annualIncomeLabel
     * is bound to R.id.amountLabel; updateResults branches on those layout ids, not on the field
     * names.
     */
    public EditText buyPriceInput, salePriceInput, monthsInput;
    public TextView resultValue, resultCaption, salePriceLabel, annualIncomeLabel;


    public CustomKeyboard keyboard;
    public final FocusHandler focusListener = new FocusHandler(this, 10);
    /**
     * The click handler for the input fields is built with 3; the three buttons each get their own
     * RahnamaClickHandler with 0, 1 or 2.
     */
    public final RahnamaClickHandler clickListener = new RahnamaClickHandler(this, 3);
    public final RahnamaTextWatcher textWatcher = new RahnamaTextWatcher(this, 1);

    /**
     * Truncates toward zero through the long cast and then adds locale grouping; 20000.9 becomes
     * "20,000".
     */
    public static String formatNumber(double value) {
        return String.format("%,d", (long) value); // Adds thousand separator
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Rahnama Activity onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rahnama);

        Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new RahnamaClickHandler(this, 0));

        Button btnRent = findViewById(R.id.btnRent);
        btnRent.setOnClickListener(new RahnamaClickHandler(this, 1));

        Button btnBuy = findViewById(R.id.btnBuy);
        btnBuy.setOnClickListener(new RahnamaClickHandler(this, 2));

        // Moves initial focus onto the layout so that no input field starts out focused.
        findViewById(R.id.smallestWidthLayout).requestFocus();

        buyPriceInput = findViewById(R.id.amountInput);
        salePriceInput = findViewById(R.id.salePriceInput);
        annualIncomeLabel = findViewById(R.id.amountLabel);
        salePriceLabel = findViewById(R.id.salePriceLabel);
        keyboard = findViewById(R.id.keyboard);
        monthsInput = findViewById(R.id.monthsInput);
        keyboard = findViewById(R.id.keyboard);
        resultCaption = findViewById(R.id.resultCaption);
        resultValue = findViewById(R.id.resultValue);

        // setupNumberInput later replaces this focus listener, because a View holds only one
        // focus-change listener.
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

        buyPriceInput = findViewById(R.id.amountInput);
        salePriceInput = findViewById(R.id.salePriceInput);

        keyboard = findViewById(R.id.keyboard);

        EditText buyPrice = findViewById(R.id.amountInput);
        EditText sellPrice = findViewById(R.id.salePriceInput);

        InputFormatter.applyColors(buyPrice,
                ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.colorAccent2));

        InputFormatter.applyColors(sellPrice,
                ContextCompat.getColor(this, R.color.blue),
                ContextCompat.getColor(this, R.color.colorAccent3));

        // The months field gets its own watcher built with 0, while both amount fields share
        // textWatcher built with 1.
        buyPriceInput.addTextChangedListener(textWatcher);
        salePriceInput.addTextChangedListener(textWatcher);
        monthsInput.addTextChangedListener(new RahnamaTextWatcher(this, 0));
    }

    /**
     * Suppresses the system soft keyboard on focus and routes focus and touch events through
     * FocusVisibilityListener and FieldTouchListener, built with 10 for this screen.
     */
    public final void setupNumberInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextIsSelectable(true);
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new FocusVisibilityListener(this, editText, 10));
        editText.setOnTouchListener(new FieldTouchListener(this, editText, 10));
    }

    /**
     * The local buyPrice holds whichever amount arrived in input, parsed after its commas are
     * removed, or 0 if parsing fails; it is income for the amountInput branch and a sale price for
     * the salePriceInput branch.
     */
    public final void updateResults(String input, int id) {
        double buyPrice = 0;
        try {
            String cleanInput = input.replace(",", "");
            buyPrice = Double.parseDouble(cleanInput);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Months defaults to 12 when the months field is empty or cannot be parsed, so an annual
        // figure is spread over a full year.
        double months = 12;
        try {
            String cleanQuantity = monthsInput.getText().toString().replace(",", "");
            months = Double.parseDouble(cleanQuantity);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (id == R.id.amountInput) {
            resultCaption.setText("مالیه (" + (int) months + ") ماه :");
            annualIncomeLabel.setText("مجموعه عواید سالانه رهنمای معاملات :");

            // Example: income 120000 over 12 months gives a monthly amount of 10000, which falls
            // in the 2% band below.
            double monthlyAmount = buyPrice / months;

            // Band edges are inclusive on top: exactly 5000 gives 0 and exactly 12500 stays in the
            // 2% band. In the 2% band only the part above 5000 is taxed, then multiplied by
            // months: (10000 − 5000) × 0.02 × 12 = 1200.
            if (monthlyAmount <= 5000) {
                resultValue.setText(formatNumber(monthlyAmount * 0));
            } else if (monthlyAmount > 5000 && monthlyAmount <= 12500) {
                resultValue.setText(formatNumber((monthlyAmount - 5000) * 0.02 * months));
            } else if (monthlyAmount > 12500 && monthlyAmount <= 100000) {
                // The two upper bands hand RentCalculator.bracketTax the monthly amount, the same
                // lower bound the condition tests, a rate, a fixed amount and months; their result
                // is formatted unchanged.
                double result = RentCalculator.bracketTax(monthlyAmount, 12500, 0.10, 150, months);
                resultValue.setText(formatNumber(result));
            } else if (monthlyAmount > 100000) {
                double result = RentCalculator.bracketTax(monthlyAmount, 100000, 0.20, 8900, months);
                resultValue.setText(formatNumber(result));
            }
        }
        // The sale-price branch ignores months and charges one percent of the entered value:
        // 2,000,000 gives 20,000.
        if (id == R.id.salePriceInput) {
            resultCaption.setText("");
            resultValue.setText("");
            salePriceLabel.setText("قیمت فروش جایداد : ");
            resultCaption.setText("مالیه یک فیصد فروش :");
            double result = 0.01 * buyPrice;
            resultValue.setText(formatNumber(result));
        }
    }

    /**
     * When the custom keyboard is showing, back only hides it and re-enables both amount fields;
     * otherwise the Activity handles back first and the same cleanup still runs.
     */
    @Override
    public final void onBackPressed() {
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        keyboard.setVisibility(View.GONE);

        buyPriceInput.setEnabled(true);
        salePriceInput.setEnabled(true);
    }

    /**
     * Lifecycle overrides only log under "Lifecycle" and then call the Activity implementation.
     */
    @Override
    public final void onPause() {
        Log.i("Lifecycle", "Rahnama Activity onPause");

        super.onPause();
    }

    @Override
    public final void onResume() {
        Log.i("Lifecycle", "Rahnama Activity onResume");

        super.onResume();
    }

    @Override
    public final void onDestroy() {
        Log.i("Lifecycle", "Rahnama Activity onDestroy");

        super.onDestroy();
    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "Rahnama Activity onStop");

        super.onStop();
    }

    @Override
    public final void onRestart() {
        Log.i("Lifecycle", "Rahnama Activity onRestart");

        super.onRestart();
    }

    @Override
    public final void onStart() {
        Log.i("Lifecycle", "Rahnama Activity onStart");

        super.onStart();
    }
}
