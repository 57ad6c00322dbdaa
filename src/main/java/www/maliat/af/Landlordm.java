/*
 * Computes and shows rent-based tax for a landlord from a residential rent, a commercial rent and
 * a month count, all typed through a custom in-app keyboard. onCreate binds the layout's views to
 * public fields and attaches focus, click and text-change listener objects that are built with
 * this activity. It also keeps the system soft keyboard from showing on each input.
 * recalculate(viewId) reads the three fields and picks a branch by which rents are non-zero and
 * whether commercial rent exceeds 250,000. It then writes totals and tax amounts into the result
 * TextViews, each formatted by formatCurrency as a grouped whole number.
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

import app.listeners.LandlordmClickListener;
import app.listeners.FieldTouchListener;
import app.listeners.FocusHandler;
import app.listeners.FocusVisibilityListener;
import app.listeners.LandlordmTextWatcher;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * Fields are public and stay null until onCreate assigns them, so recalculate and onBackPressed
 * depend on onCreate having run first.
 */
public class Landlordm extends Activity {


    /**
     * Custom keyboard view; its visibility decides what onBackPressed does.
     */
    public CustomKeyboard keyboard;
    /**
     * One instance set as the first focus listener on all three inputs.
     */
    public final FocusHandler focusListener = new FocusHandler(this, 5);
    public final LandlordmClickListener clickListener = new LandlordmClickListener(this, 3);
    /**
     * Shared by both rent fields; the months field gets its own watcher instance built with a
     * different code.
     */
    public final LandlordmTextWatcher textWatcher = new LandlordmTextWatcher(this, 1);

    public TextView commercialSumLabel;
    public EditText residentialInput;
    public EditText monthsField;
    public TextView residentialSumLabel;
    public TextView taxView;
    public TextView bracketTaxView;
    public TextView totalTaxView;
    public TextView remainingLabel;
    public TextView yearlyLabel;
    public EditText commercialInput;
    public TextView rentTotalView;
    public TextView commercialLabel;
    /**
     * Written to taxView in every branch where no fixed commercial part applies.
     */
    public final static int DEFAULT_VALUE = 0;

    /**
     * The cast truncates toward zero instead of rounding, and %,d adds grouping separators for the
     * default locale: 1234.99 gives "1,234" in an English locale, and -0.7 gives "0".
     */
    public static String formatCurrency(final double value) {
        final long rounded = (long) (value);
        return String.format("%,d", rounded);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        Log.i("Lifecycle", "Landlordm Activity onCreate");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_landlordm);

        final Button btnExite = findViewById(R.id.exit7);
        btnExite.setOnClickListener(new LandlordmClickListener(this, 0));
        final Button dashboardLandlord = findViewById(R.id.menu7);
        dashboardLandlord.setOnClickListener(new LandlordmClickListener(this, 1));
        final Button backMenu2 = findViewById(R.id.back7);
        backMenu2.setOnClickListener(new LandlordmClickListener(this, 2));
        // Asks for focus on the content container so that no input field starts out focused.
        findViewById(R.id.content).requestFocus();

        residentialInput = findViewById(R.id.residentialInputField7);
        commercialInput = findViewById(R.id.commercialInputField7);
        residentialSumLabel = findViewById(R.id.residentialSumLabel7);
        commercialSumLabel = findViewById(R.id.commercialSumLabel7);
        bracketTaxView = findViewById(R.id.bracketRent7);
        rentTotalView = findViewById(R.id.rentTotal7);
        totalTaxView = findViewById(R.id.TotalRent7);
        taxView = findViewById(R.id.value_Rent7);
        commercialLabel = findViewById(R.id.commercialLabel7);
        remainingLabel = findViewById(R.id.remaining_fixed_month7);
        keyboard = findViewById(R.id.custom_keyboard7);
        monthsField = findViewById(R.id.staticValueField7);
        keyboard = findViewById(R.id.custom_keyboard7);
        yearlyLabel = findViewById(R.id.label_remaining7);

        // setupInput below replaces these listeners, because a view holds a single
        // OnFocusChangeListener; the per-field FocusVisibilityListener is the one left in place.
        residentialInput.setOnFocusChangeListener(focusListener);
        commercialInput.setOnFocusChangeListener(focusListener);
        monthsField.setOnFocusChangeListener(focusListener);

        // Clicks on all three inputs go to one LandlordmClickListener.
        residentialInput.setOnClickListener(clickListener);
        commercialInput.setOnClickListener(clickListener);
        monthsField.setOnClickListener(clickListener);

        residentialInput.setInputType(InputType.TYPE_CLASS_TEXT);
        commercialInput.setInputType(InputType.TYPE_CLASS_TEXT);
        monthsField.setInputType(InputType.TYPE_CLASS_TEXT);

        // Each input then takes text only from the custom keyboard and gets its own focus and
        // touch listeners.
        setupInput(residentialInput);
        setupInput(commercialInput);
        setupInput(monthsField);

        final EditText residential = findViewById(R.id.residentialInputField7);
        final EditText commercial = findViewById(R.id.commercialInputField7);
        final EditText etMonths = findViewById(R.id.staticValueField7);

        // Residential and commercial fields get separate color pairs from resources; the months
        // field is not passed to applyColors.
        InputFormatter.applyColors(residential, ContextCompat.getColor(this, R.color.brown), ContextCompat.getColor(this, R.color.brownDark));
        InputFormatter.applyColors(commercial, ContextCompat.getColor(this, R.color.grayLight), ContextCompat.getColor(this, R.color.grayLightDark));

        final EditText residential2 = findViewById(R.id.residentialInputField7);
        final EditText commercial2 = findViewById(R.id.commercialInputField7);

        keyboard = findViewById(R.id.custom_keyboard7);
        residential2.addTextChangedListener(textWatcher);
        commercial2.addTextChangedListener(textWatcher);

        // The months field gets a separate watcher built with code 0, not the shared textWatcher.
        etMonths.addTextChangedListener(new LandlordmTextWatcher(this, 0));
    }

    /**
     * Keeps the system soft keyboard from appearing on focus, leaves the text selectable, and
     * routes focus and touch events to listeners bound to this one field. Calling it replaces any
     * focus or touch listener set on the field earlier.
     */
    public final void setupInput(final EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextIsSelectable(true);
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new FocusVisibilityListener(this, editText, 5));
        editText.setOnTouchListener(new FieldTouchListener(this, editText, 5));
    }

    /**
     * Commas are stripped before parsing, so "12,500" reads as 12500. All three values are parsed
     * before the id check, but nothing is shown unless the id belongs to a rent field.
     */
    public final void recalculate(final int viewId) {

        // An empty or non-numeric months field falls back to 12; empty rent fields fall back to 0,
        // and those zeros choose among the branches below.
        double months;
        try {
            months = Double.parseDouble(
                    monthsField.getText().toString().replace(",", "")
            );
        } catch (NumberFormatException e) {
            e.printStackTrace();
            months = 12.0;
        }

        double residential;
        try {
            residential = Double.parseDouble(
                    residentialInput.getText().toString().replace(",", "")
            );
        } catch (NumberFormatException e) {
            e.printStackTrace();
            residential = 0.0;
        }

        double commercial;
        try {
            commercial = Double.parseDouble(
                    commercialInput.getText().toString().replace(",", "")
            );
        } catch (NumberFormatException e) {
            e.printStackTrace();
            commercial = 0.0;
        }

        final double totalRentInput = residential + commercial;

        // The id of any other view, the months field included, returns here and leaves every
        // result view unchanged.
        if (viewId != R.id.residentialInputField7 && viewId != R.id.commercialInputField7) return;

        // The (int) cast truncates, so a months value of 6.5 shows as 6 while the arithmetic below
        // still uses 6.5.
        remainingLabel.setText("مالیه بقیمانده " + (int) months + " ماه:");
        yearlyLabel.setText("مالیه (" + (int) months + ") ماه :");

        // The quarterly label set here survives only in branches that do not reset yearlyLabel;
        // the residential-only branch overwrites it straight away.
        if (months == 3) {
            yearlyLabel.setText("مجموعه مالیه ربعوار");
        }

        // Residential only: net rent is 90% of the residential rent. Example with 10,000 over 12
        // months: net 9,000, tax (9,000 − 5,000) × 0.02 × 12 = 960, and a rent total of 10,000 ×
        // 12 = 120,000.
        if (residential != 0 && commercial == 0) {

            taxView.setText(formatCurrency(DEFAULT_VALUE));
            yearlyLabel.setText("مالیه (" + (int) months + ") ماه :");
            residentialSumLabel.setText("مجموعه کرایه ماهانه جایداد رهایشی: ");

            // Brackets apply to the rent after a 10% deduction
            final double netRent = residential - (residential * 0.1);
            // Rent for the whole period, the monthly rent times months; with commercial at 0 the
            // sum equals the residential rent.
            final double monthlyTotal = totalRentInput * months;
            rentTotalView.setText(formatCurrency(monthlyTotal));

            // The band bounds test monthly net rent. Only the 5,000–12,500 band multiplies by
            // months inline; the upper bands pass months to RentCalculator.bracketTax with the
            // band's lower bound, a rate and a constant.
            if (netRent <= 5000) {
                final double tax = netRent * 0;
                bracketTaxView.setText(formatCurrency(tax));
                totalTaxView.setText(formatCurrency(tax));
            } else if (netRent > 5000 && netRent <= 12500) {
                final double tax = (netRent - 5000) * 0.02 * months;
                bracketTaxView.setText(formatCurrency(tax));
                totalTaxView.setText(formatCurrency(tax));
            } else if (netRent > 12500 && netRent <= 100000) {
                final double tax = RentCalculator.bracketTax(netRent, 12500, 0.1, 150, months);
                bracketTaxView.setText(formatCurrency(tax));
                totalTaxView.setText(formatCurrency(tax));
            } else if (netRent > 100000) {
                final double tax = RentCalculator.bracketTax(netRent, 100000, 0.2, 8900, months);
                bracketTaxView.setText(formatCurrency(tax));
                totalTaxView.setText(formatCurrency(tax));
            }
            return;
        }

        // Commercial only: the 250,000 test uses the gross commercial rent, while the bands still
        // use the 90% net rent.
        if (residential == 0 && commercial != 0) {
            commercialSumLabel.setText("مجموعه کرایه ماهانه جایداد تجارتی: ");

            final double netRent = commercial - (commercial * 0.1);
            final double monthlyTotal = totalRentInput * months;
            rentTotalView.setText(formatCurrency(monthlyTotal));

            // At or below 250,000 the same band ladder as the residential branch applies, and the
            // fixed-tax view shows 0.
            if (commercial <= 250000) {
                taxView.setText(formatCurrency(DEFAULT_VALUE));

                if (netRent <= 5000) {
                    final double tax = netRent * 0;
                    bracketTaxView.setText(formatCurrency(tax));
                    totalTaxView.setText(formatCurrency(tax));
                } else if (netRent > 5000 && netRent <= 12500) {
                    final double tax = (netRent - 5000) * 0.02 * months;
                    bracketTaxView.setText(formatCurrency(tax));
                    totalTaxView.setText(formatCurrency(tax));
                } else if (netRent > 12500 && netRent <= 100000) {
                    final double tax = RentCalculator.bracketTax(netRent, 12500, 0.1, 150, months);
                    bracketTaxView.setText(formatCurrency(tax));
                    totalTaxView.setText(formatCurrency(tax));
                } else if (netRent > 100000) {
                    final double tax = RentCalculator.bracketTax(netRent, 100000, 0.2, 8900, months);
                    bracketTaxView.setText(formatCurrency(tax));
                    totalTaxView.setText(formatCurrency(tax));
                }
                return;
            }
            // Example, 300,000 over 12 months: the fixed part is 12,000 a month, shown as 144,000.
            // Net 270,000 minus 12,000 is 258,000. Tax (258,000 − 100,000) × 0.2 + 8,900 = 40,500
            // a month, shown as 486,000. The total is (40,500 + 12,000) × 12 = 630,000.
            if (commercial > 250000) {
                // Above 250,000 a fixed 4% of the commercial rent is taxed separately
                final double fixedMonthlyCommercial = (commercial * 0.04);
                commercialLabel.setText("مالیه\u200cانتفاعی " + (int) months + " ماه:");
                taxView.setText(formatCurrency(fixedMonthlyCommercial * months));

                final double rentMinusFixed = netRent - fixedMonthlyCommercial;
                // The top-band rate is applied inline here. The fixed 4% is taken out of net rent
                // first, so it is not taxed again by the band.
                final double tax = (rentMinusFixed - 100000) * 0.2 + 8900;
                bracketTaxView.setText(formatCurrency(tax * months));
                totalTaxView.setText(formatCurrency((tax + fixedMonthlyCommercial) * months));
                return;
            }
            // Reached only when commercial parsed as NaN, since neither comparison holds for it.
            return;
        }

        // Both rents present: the bands use 90% of the combined rent, but the 250,000 test and the
        // 4% part use the commercial rent alone. With 20,000 and 300,000, net is 288,000, fixed is
        // 12,000 and monthly tax is (276,000 − 100,000) × 0.2 + 8,900 = 44,100. When both rents
        // are 0, no branch runs and only the month labels change.
        if (residential != 0 && commercial != 0) {
            residentialSumLabel.setText("مجموعه کرایه ماهانه جایداد رهایشی: ");
            commercialSumLabel.setText("مجموعه کرایه ماهانه جایداد تجارتی: ");

            final double netRent = totalRentInput - (totalRentInput * 0.1);
            final double monthlyTotal = totalRentInput * months;
            rentTotalView.setText(formatCurrency(monthlyTotal));

            if (commercial <= 250000) {
                taxView.setText(formatCurrency(DEFAULT_VALUE));

                if (netRent <= 5000) {
                    final double tax = netRent * 0;
                    bracketTaxView.setText(formatCurrency(tax));
                    totalTaxView.setText(formatCurrency(tax));
                } else if (netRent > 5000 && netRent <= 12500) {
                    final double tax = (netRent - 5000) * 0.02 * months;
                    bracketTaxView.setText(formatCurrency(tax));
                    totalTaxView.setText(formatCurrency(tax));
                } else if (netRent > 12500 && netRent <= 100000) {
                    final double tax = RentCalculator.bracketTax(netRent, 12500, 0.1, 150, months);
                    bracketTaxView.setText(formatCurrency(tax));
                    totalTaxView.setText(formatCurrency(tax));
                } else if (netRent > 100000) {
                    final double tax = RentCalculator.bracketTax(netRent, 100000, 0.2, 8900, months);
                    bracketTaxView.setText(formatCurrency(tax));
                    totalTaxView.setText(formatCurrency(tax));
                }
                return;
            }
            if (commercial > 250000) {
                final double fixedMonthlyCommercial = (commercial * 0.04);
                commercialLabel.setText("مالیه\u200cانتفاعی " + (int) months + " ماه:");
                taxView.setText(formatCurrency(fixedMonthlyCommercial * months));

                final double rentMinusFixed = netRent - fixedMonthlyCommercial;
                final double tax = (rentMinusFixed - 100000) * 0.2 + 8900;
                bracketTaxView.setText(formatCurrency(tax * months));
                totalTaxView.setText(formatCurrency((tax + fixedMonthlyCommercial) * months));
                return;
            }
        }
    }

    // Lifecycle callbacks
    @Override
    public final void onBackPressed() {
        // The default back handling runs only with the keyboard hidden. Back then hides the custom
        // keyboard and re-enables both rent fields.
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        // These lines run whether or not the default back handling ran.
        keyboard.setVisibility(View.GONE);
        residentialInput.setEnabled(true);
        commercialInput.setEnabled(true);

    }

    /**
     * Each lifecycle override logs under the "Lifecycle" tag and then calls through to the
     * superclass.
     */
    @Override
    public final void onDestroy() {
        Log.i("Lifecycle", "Landlordm Activity onDestroy");
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        Log.i("Lifecycle", "Landlordm Activity onPause");
        super.onPause();
    }

    @Override
    public final void onRestart() {
        Log.i("Lifecycle", "Landlordm Activity onRestart");
        super.onRestart();
    }

    @Override
    public final void onResume() {
        Log.i("Lifecycle", "Landlordm Activity onResume");
        super.onResume();
    }

    @Override
    public final void onStart() {
        Log.i("Lifecycle", "Landlordm Activity onStart");
        super.onStart();
    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "Landlordm Activity onStop");
        super.onStop();
    }
}
