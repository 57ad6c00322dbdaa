/*
 * Converts sales typed as a daily, monthly or yearly figure into the other two and a yearly fixed
 * tax, using a fourth field whose value scales daily sales up to a year. onCreate wires four
 * buttons and the four fields to Shop listeners built with this activity, and setupAmountInput
 * stops each field from opening the system keyboard. updateResults takes a field's text and its
 * view id; the id picks the branch, and formatMoney renders each result.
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
import app.listeners.ShopClickListener;
import app.listeners.ShopTextWatcher;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class Shop extends Activity {


    /**
     * amountInput is the daily field, secondInput the monthly one, thirdInput the yearly one and
     * discountInput the multiplier read by updateResults.
     */
    public EditText amountInput, secondInput, thirdInput, discountInput;
    /**
     * valueView shows yearly sales, yearlyLabel receives the fixed tax caption, and the other
     * three labels are rewritten only by the branch for their own field.
     */
    public TextView valueView, yearlyLabel, dailyLabel, monthlyFeeLabel, monthlyView, taxView, yearlyFeeLabel, dailyView;
    public CustomKeyboard keyboard;

    public final FocusHandler focusListener = new FocusHandler(this, 14);
    public final ShopClickListener clickListener = new ShopClickListener(this, 4);
    public final ShopTextWatcher textWatcher = new ShopTextWatcher(this, 0);



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Shop Activity onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);

        // دکمه بازگشت
        Button returnButton = findViewById(R.id.return_button);
        // ShopClickListener codes run 0 to 3 across the return, gbbut, poll and submit buttons;
        // the shared clickListener on the fields carries 4.
        returnButton.setOnClickListener(new ShopClickListener(this, 0));

        Button gbbut = findViewById(R.id.gbbut);
        gbbut.setOnClickListener(new ShopClickListener(this, 1));


        View topbut = findViewById(R.id.topbut);

        // دکمه نظرسنجی
        Button pollButton = findViewById(R.id.poll_button);
        pollButton.setOnClickListener(new ShopClickListener(this, 2));

        // دکمه ثبت نظر
        Button submitOpinionButton = findViewById(R.id.submit_opinion_button);
        submitOpinionButton.setOnClickListener(new ShopClickListener(this, 3));

        // مقداردهی ایتم ها
        topbut.requestFocus();

        amountInput = findViewById(R.id.amount_input_bg);
        secondInput = findViewById(R.id.amount_input_a);
        thirdInput  = findViewById(R.id.amount_input_b);
        dailyView   = findViewById(R.id.text_dailysale);
        monthlyView = findViewById(R.id.text_monthlysalary);
        valueView = findViewById(R.id.text_yearlysalary);
        dailyLabel  = findViewById(R.id.label_dt);
        monthlyFeeLabel    = findViewById(R.id.label);
        yearlyFeeLabel   = findViewById(R.id.text_yearly_val);
        taxView     = findViewById(R.id.res1);
        yearlyLabel = findViewById(R.id.res2);
        keyboard    = findViewById(R.id.keyboardView);
        discountInput = findViewById(R.id.amount_input_concessions);
        keyboard = findViewById(R.id.keyboardView);


//          Set focus change listeners
        amountInput.setOnFocusChangeListener(focusListener);
        secondInput.setOnFocusChangeListener(focusListener);
        thirdInput.setOnFocusChangeListener(focusListener);
        discountInput.setOnFocusChangeListener(focusListener);

//         Set click listeners
        amountInput.setOnClickListener(clickListener);
        secondInput.setOnClickListener(clickListener);
        thirdInput.setOnClickListener(clickListener);
        discountInput.setOnClickListener(clickListener);

        amountInput.setInputType(InputType.TYPE_CLASS_TEXT);
        secondInput.setInputType(InputType.TYPE_CLASS_TEXT);
        thirdInput.setInputType(InputType.TYPE_CLASS_TEXT);
        discountInput.setInputType(InputType.TYPE_CLASS_TEXT);

//           Setup all input fields
        setupAmountInput(amountInput);
        setupAmountInput(secondInput);
        setupAmountInput(thirdInput);
        setupAmountInput(discountInput);

//         Find the amount input field
        EditText input_bg = findViewById(R.id.amount_input_bg);
        EditText input_a = findViewById(R.id.amount_input_a);
        EditText input_b = findViewById(R.id.amount_input_b);

        InputFormatter.applyColors(
                input_bg,
                ContextCompat.getColor(this, R.color.cyan),
                ContextCompat.getColor(this, R.color.bright_cyan)

        );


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

        // The three sales fields share one ShopTextWatcher with code 0; the multiplier field gets
        // its own with code 1 further down.
        input_bg.addTextChangedListener(textWatcher);
        input_a.addTextChangedListener(textWatcher);
        input_b.addTextChangedListener(textWatcher);


// add listener to discount input
        discountInput.addTextChangedListener(new ShopTextWatcher(this, 1));


    }

    /**
     * Makes the field plain selectable text that opens no system soft keyboard on focus, then
     * binds a focus and a touch listener to that field with code 14, the code focusListener also
     * uses.
     */
    public final void setupAmountInput(EditText inputField) {
        inputField.setInputType(InputType.TYPE_CLASS_TEXT);
        inputField.setTextIsSelectable(true);
        // Disable system keyboard
        inputField.setShowSoftInputOnFocus(false);
        inputField.setOnFocusChangeListener(new FocusVisibilityListener(this, inputField, 14));
        inputField.setOnTouchListener(new FieldTouchListener(this, inputField, 14));
    }


    /**
     * Casts to long, dropping any fraction, then groups digits by the default locale: 3000000.7
     * shows as 3,000,000 in an English locale.
     */
    public static String formatMoney(double value) {
        return String.format("%,d", (long) value);
    }

    /**
     * Parses inputText with commas removed, 0 when it does not parse; an id that matches none of
     * the three sales fields leaves every view as it was.
     */
    public final void updateResults(String inputText, int inputId) {
        double input;
        try {
            input = Double.parseDouble(inputText.replace(",", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            input = 0;
        }

        double discountPercent;
        try {
            // Read afresh on each call; empty or unparsable text falls back to 300, and the value
            // then multiplies daily sales into yearly sales.
            discountPercent = Double.parseDouble(discountInput.getText().toString().replace(",", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            discountPercent = 300;
        }

        double daily, monthly, yearly;

        if (inputId == R.id.amount_input_bg) {
            // Input is daily sales
            daily = input;
            // Monthly is fixed at 25 times daily, whatever discountPercent holds: 10,000 a day
            // gives 250,000 a month and, with the default 300, 3,000,000 a year.
            monthly = 25 * daily;
            yearly = discountPercent * daily;

            monthlyView.setText(formatMoney(monthly));
            valueView.setText(formatMoney(yearly));

            dailyLabel.setText("فروشات روزانه : ");
            yearlyLabel.setText("مالیه ثابت سالانه :");

            // Calculate tax
            if (yearly <= 2E06) {
                // Tax is 0.3% of yearly sales above 2,000,000 and nothing up to it: 3,000,000 a
                // year gives 1,000,000 × 0.003 = 3,000.
                taxView.setText(formatMoney(daily * 0));
            } else if (yearly > 2E06) {
                taxView.setText(formatMoney((yearly - 2E06) * 0.003));
            }

        } else if (inputId == R.id.amount_input_a) {
            // Input is monthly sales
            monthly = input;
            // Monthly input is divided by 25 to get daily, then scaled like the daily branch:
            // 250,000 a month gives 10,000 a day and 3,000,000 a year at 300.
            daily = monthly / 25;
            yearly = discountPercent * daily;

            dailyView.setText(formatMoney(daily));
            valueView.setText(formatMoney(yearly));

            monthlyFeeLabel.setText("فروشات ماهانه : ");
            yearlyLabel.setText("مالیه ثابت سالانه :");

            // Calculate tax
            if (yearly <= 2E06) {
                taxView.setText(formatMoney(monthly * 0));
            } else if (yearly > 2E06) {
                taxView.setText(formatMoney((yearly - 2E06) * 0.003));
            }

        } else if (inputId == R.id.amount_input_b) {
            // Input is yearly sales
            yearly = input;
            // Yearly input is divided by discountPercent for the daily figure; a value of 0 makes
            // daily infinite, shown as Long.MAX_VALUE. The tax below uses yearly directly, so it
            // does not depend on discountPercent.
            daily = yearly / discountPercent;

            dailyView.setText(formatMoney(daily));
            monthlyView.setText(formatMoney(25 * daily));

            yearlyFeeLabel.setText("فروشات سالانه : ");
            yearlyLabel.setText("مالیه ثابت سالانه :");

            // Calculate tax
            if (yearly <= 2E06) {
                // For example 1,500,000 a year stays under the 2,000,000 threshold, so 0 is shown.
                taxView.setText(formatMoney(yearly * 0));
            } else if (yearly > 2E06) {
                taxView.setText(formatMoney((yearly - 2E06) * 0.003));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back closes the custom keyboard and re-enables the three sales fields;
        // super.onBackPressed runs only when the keyboard was already hidden, and the lines after
        // it run either way.
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        keyboard.setVisibility(View.GONE);
        // فعال کردن ویرایش
        amountInput.setEnabled(true);
        secondInput.setEnabled(true);
        thirdInput.setEnabled(true);
    }

    /**
     * Each lifecycle override here only logs under the Lifecycle tag and calls the Activity
     * method.
     */
    @Override
    public final void onDestroy() {
        Log.i("Lifecycle", "Shop Activity onDestroy");
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        Log.i("Lifecycle", "Shop Activity onPause");
        super.onPause();

    }

    @Override
    public final void onRestart() {
        Log.i("Lifecycle", "Shop Activity onRestart");
        super.onRestart();

    }

    @Override
    public final void onResume() {
        Log.i("Lifecycle", "Shop Activity onResume");
        super.onResume();

    }

    @Override
    public final void onStart() {
        Log.i("Lifecycle", "Shop Activity onStart");
        super.onStart();

    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "Shop Activity onStop");
        super.onStop();

    }
}
