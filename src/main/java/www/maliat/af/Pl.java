/*
 * Runs a profit-or-loss calculator screen that works from a buy price, a sell price and a
 * quantity. onCreate binds the layout views to public fields, hooks shared focus, click and
 * text-change listeners to the three inputs, and then hands each input to setupNumberInput, which
 * turns off the system soft keyboard and attaches per-field focus and touch listeners.
 * updateResults re-reads all three fields whenever it is called, computes (sell − buy) × quantity,
 * and writes the amount, caption and percentage in green or red. onBackPressed hides the on-screen
 * CustomKeyboard before it lets the Activity close.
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
import app.listeners.PlClickListener;
import app.listeners.PlTextWatcher;

import util.RentCalculator;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class Pl extends Activity {

    /**
     * The field names do not match the layout ids: sellPriceInput is bound to R.id.amountInput and
     * quantityInput to R.id.monthsInput, and updateResults compares its id argument against those
     * layout ids.
     */
    public EditText buyPriceInput, sellPriceInput, quantityInput;
    public TextView resultValue, resultCaption, percentValue;
    public TextView buyPriceLabel, sellPriceLabel;

    public CustomKeyboard keyboard;
    /**
     * Listener instances shared by several inputs; the integer passed to each constructor is
     * handed on as-is to the listener classes.
     */
    public final FocusHandler focusListener = new FocusHandler(this, 9);
    public final PlClickListener clickListener = new PlClickListener(this, 1);
    public final PlTextWatcher textWatcher = new PlTextWatcher(this, 1);

    /**
     * Wiring order matters: views must be found before listeners are attached, and
     * setupNumberInput runs after the shared focus listener is set, so its listeners are the last
     * ones applied.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "profit Activity onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit);

        Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new PlClickListener(this, 0));
        // Moves initial focus onto the layout so that no input field starts out focused when the
        // screen opens.
        findViewById(R.id.mainLayout).requestFocus();
        buyPriceInput = findViewById(R.id.buyPriceInput);
        sellPriceInput = findViewById(R.id.amountInput);
        buyPriceLabel = findViewById(R.id.buyPriceLabel);
        sellPriceLabel = findViewById(R.id.amountLabel);
        resultValue = findViewById(R.id.resultValue);
        resultCaption = findViewById(R.id.resultCaption);
        percentValue = findViewById(R.id.percentValue);
        keyboard = findViewById(R.id.keyboard);
        quantityInput = findViewById(R.id.monthsInput);

        keyboard = findViewById(R.id.keyboard);

        // A View keeps only one focus-change listener, so setupNumberInput below replaces
        // focusListener on these three fields with a FocusVisibilityListener.
        buyPriceInput.setOnFocusChangeListener(focusListener);
        sellPriceInput.setOnFocusChangeListener(focusListener);
        quantityInput.setOnFocusChangeListener(focusListener);

        buyPriceInput.setOnClickListener(clickListener);
        sellPriceInput.setOnClickListener(clickListener);
        quantityInput.setOnClickListener(clickListener);

        buyPriceInput.setInputType(InputType.TYPE_CLASS_TEXT);
        sellPriceInput.setInputType(InputType.TYPE_CLASS_TEXT);
        quantityInput.setInputType(InputType.TYPE_CLASS_TEXT);

        setupNumberInput(buyPriceInput);
        setupNumberInput(sellPriceInput);
        setupNumberInput(quantityInput);

        EditText buyPrice = findViewById(R.id.buyPriceInput);
        EditText sellPrice = findViewById(R.id.amountInput);
        EditText quantity = findViewById(R.id.monthsInput);

        // Only the two price fields get the primary colour pair; the quantity field keeps its
        // layout styling.
        InputFormatter.applyColors(buyPrice,
                ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorPrimaryDark));

        InputFormatter.applyColors(sellPrice,
                ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorPrimaryDark));

        buyPriceInput = findViewById(R.id.buyPriceInput);
        sellPriceInput = findViewById(R.id.amountInput);

        keyboard = findViewById(R.id.keyboard);

        // Both price fields share textWatcher, while the quantity field gets its own PlTextWatcher
        // built with 0 instead of 1.
        buyPriceInput.addTextChangedListener(textWatcher);
        sellPriceInput.addTextChangedListener(textWatcher);
        quantity.addTextChangedListener(new PlTextWatcher(this, 0));
    }


    /**
     * Casts to long, which drops the fraction toward zero, then groups digits with the default
     * locale's separator; for example 1234567.9 becomes "1,234,567" and -0.7 becomes "0".
     */
    public static String formatNumber(double value) {
        return String.format("%,d", (long) value);
    }

    /**
     * Makes a field accept typed text but sets setShowSoftInputOnFocus(false), so focusing it does
     * not raise the system keyboard; focus and touch handling passes to FocusVisibilityListener
     * and FieldTouchListener.
     */
    public final void setupNumberInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextIsSelectable(true);
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new FocusVisibilityListener(this, editText, 9));
        editText.setOnTouchListener(new FieldTouchListener(this, editText, 9));
    }

    /**
     * Recomputes everything from the current field contents rather than from input, so a change in
     * any field gives a full refresh. Commas are stripped before parsing so that grouped text such
     * as "1,250" parses as 1250.
     */
    public final void updateResults(String input, int id) {
        String cleanInput = input.replace(",", "");

        try {
            double parsedInput = Double.parseDouble(cleanInput);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Quantity starts at 1, so an empty or unparseable quantity field (parseDouble("") throws
        // NumberFormatException) still gives a per-unit result.
        double quantity = 1;
        try {
            String cleanQuantity = quantityInput.getText().toString().replace(",", "");
            quantity = Double.parseDouble(cleanQuantity);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // A price that fails to parse counts as 0, and the empty-field check below decides whether
        // any result is shown.
        double buyPrice = 0.0;
        try {
            String cleanBuy = buyPriceInput.getText().toString().replace(",", "");
            buyPrice = Double.parseDouble(cleanBuy);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        double sellPrice = 0.0;
        try {
            String cleanSell = sellPriceInput.getText().toString().replace(",", "");
            sellPrice = Double.parseDouble(cleanSell);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Example: buy 1000, sell 1250, quantity 4 gives (1250 − 1000) × 4 = 1000.
        double profitOrLoss = (sellPrice - buyPrice) * quantity;

        if (id == R.id.buyPriceInput) {
            buyPriceLabel.setText("قیمت خرید فی واحد : ");
        }
        if (id == R.id.amountInput) {
            sellPriceLabel.setText("قیمت فروش فی واحد : ");
        }

        // Results are written only when neither price field is empty according to
        // RentCalculator.isEmpty; the quantity field is not checked here.
        boolean isFirstInputEmpty = RentCalculator.isEmpty(buyPriceInput);
        boolean isSecondInputEmpty =  RentCalculator.isEmpty(sellPriceInput);

        if (!isFirstInputEmpty && !isSecondInputEmpty) {
            buyPriceLabel.setText("قیمت خرید فی واحد : ");
            sellPriceLabel.setText("قیمت فروش فی واحد : ");
            // Zero profit falls into this branch and shows as a gain. The percentage is relative
            // to the buy price: buy 1000, sell 1250 gives 125000 / 1000 − 100 = 25, shown as "25 %
            // ▲" after formatNumber drops any fraction.
            if (profitOrLoss >= 0) {
                resultValue.setText(formatNumber(profitOrLoss) + " \u25B2");
                resultValue.setTextColor(ContextCompat.getColor(this, R.color.green));
                resultCaption.setText("مفاد :");
                resultCaption.setTextColor(ContextCompat.getColor(this, R.color.green));
                double percent = (sellPrice * 100.0) / buyPrice - 100;
                percentValue.setText(formatNumber(percent) + " % \u25B2");
                percentValue.setTextColor(ContextCompat.getColor(this, R.color.green));
            } else if (profitOrLoss < 0) {
                resultValue.setText(formatNumber(-profitOrLoss) + " \u25BC");
                resultValue.setTextColor(ContextCompat.getColor(this, R.color.red));
                resultCaption.setText("ضرر :");
                resultCaption.setTextColor(ContextCompat.getColor(this, R.color.red));
                double percent = 100 - (sellPrice * 100.0) / buyPrice;
                percentValue.setText(formatNumber(percent) + " % \u25BC");
                percentValue.setTextColor(ContextCompat.getColor(this, R.color.red));
            }

        } else {
            // Only resultValue is cleared here; resultCaption and percentValue keep whatever text
            // they had last.
            resultValue.setText("");
        }
    }

    /**
     * If the custom keyboard is not visible, back closes the screen as usual. In either case the
     * keyboard is then hidden and both price fields are re-enabled, so a back press while the
     * keyboard is showing only dismisses it.
     */
    @Override
    public final void onBackPressed() {
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        keyboard.setVisibility(View.GONE);

        buyPriceInput.setEnabled(true);
        sellPriceInput.setEnabled(true);
    }

    /**
     * These lifecycle overrides only log under the tag "Lifecycle" and then call the Activity
     * implementation.
     */
    @Override
    public final void onPause() {
        Log.i("Lifecycle", "profit Activity onPause");

        super.onPause();

    }

    @Override
    public final void onResume() {
        Log.i("Lifecycle", "profit Activity onResume");

        super.onResume();

    }

    @Override
    public final void onDestroy() {
        Log.i("Lifecycle", "profit Activity onDestroy");

        super.onDestroy();

    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "profit Activity onStop");

        super.onStop();

    }

    @Override
    public final void onRestart() {
        Log.i("Lifecycle", "profit Activity onRestart");

        super.onRestart();

    }

    @Override
    public final void onStart() {
        Log.i("Lifecycle", "profit Activity onStart");

        super.onStart();

    }
}
