/*
 * Sets up a landlord screen with residential and commercial rent fields that take input through a
 * custom in-app keyboard. onCreate binds views to public fields and sends clicks on both fields to
 * one LandlordyClickListener. Text changes in either field go to one shared ValueWatcher built
 * with this activity. The system soft keyboard is kept from showing on focus. No calculation runs
 * in this class; the result views are exposed as fields to code that holds the activity.
 */
package www.maliat.af;

import watchers.ValueWatcher;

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
import app.listeners.LandlordyClickListener;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class Landlordy extends Activity {

    /**
     * Its visibility decides whether back leaves the screen or only hides the keyboard.
     */
    public CustomKeyboard keyboard;
    public final FocusHandler focusListener = new FocusHandler(this, 6);
    public final LandlordyClickListener clickListener = new LandlordyClickListener(this, 3);
    /**
     * One watcher instance receives text changes from both rent fields.
     */
    public final ValueWatcher textWatcher = new ValueWatcher(this, 5);

    public EditText residentialInput;
    public EditText commercialInput;
    public TextView residentialSumLabel;
    public TextView commercialSumLabel;
    public TextView commercialTaxView;
    public TextView rentTotalView;
    public TextView bracketTaxView;

    /**
     * Truncating, grouped formatting like Landlordm.formatCurrency: 99,999.9 becomes "99,999" in
     * an English locale.
     */
    public static String formatCurrency(final double value) {
        final long rounded = (long) (value);
        return String.format("%,d", rounded);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        Log.i("Lifecycle", "Landlordy Activity onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_landlordy);

        // The exit, menu and back buttons each get a new LandlordyClickListener, told apart by the
        // code passed in; the rent fields share the code-3 instance.
        final Button btnExite = findViewById(R.id.exit7);
        btnExite.setOnClickListener(new LandlordyClickListener(this, 0));
        final Button dashboardLandlord = findViewById(R.id.menu7);
        dashboardLandlord.setOnClickListener(new LandlordyClickListener(this, 1));
        final Button backMenu2 = findViewById(R.id.back7);
        backMenu2.setOnClickListener(new LandlordyClickListener(this, 2));
        findViewById(R.id.content).requestFocus();

        residentialInput = findViewById(R.id.residentialInputField7);
        commercialInput = findViewById(R.id.commercialInputField7);
        residentialSumLabel = findViewById(R.id.residentialSumLabel7);
        commercialSumLabel = findViewById(R.id.commercialSumLabel7);
        bracketTaxView = findViewById(R.id.bracketRent7);
        // These ids match Landlordm's, but here TotalRent7 feeds commercialTaxView and value_Rent7
        // feeds rentTotalView.
        commercialTaxView = findViewById(R.id.TotalRent7);
        rentTotalView = findViewById(R.id.value_Rent7);
        final TextView commercialLabel = findViewById(R.id.commercialLabel7);
        final TextView remainingLabel = findViewById(R.id.remaining_fixed_month7);
        keyboard = findViewById(R.id.custom_keyboard7);
        keyboard = findViewById(R.id.custom_keyboard7);

        // These are replaced below by per-field FocusVisibilityListeners, because a view keeps a
        // single focus listener.
        residentialInput.setOnFocusChangeListener(focusListener);
        commercialInput.setOnFocusChangeListener(focusListener);

        residentialInput.setOnClickListener(clickListener);
        commercialInput.setOnClickListener(clickListener);

        residentialInput.setInputType(InputType.TYPE_CLASS_TEXT);
        commercialInput.setInputType(InputType.TYPE_CLASS_TEXT);

        // The same steps as Landlordm.setupInput, written out for each field with code 6.
        residentialInput.setInputType(InputType.TYPE_CLASS_TEXT);
        residentialInput.setTextIsSelectable(true);
        residentialInput.setShowSoftInputOnFocus(false);
        residentialInput.setOnFocusChangeListener(new FocusVisibilityListener(this, residentialInput, 6));
        residentialInput.setOnTouchListener(new FieldTouchListener(this, residentialInput, 6));

        commercialInput.setInputType(InputType.TYPE_CLASS_TEXT);
        commercialInput.setTextIsSelectable(true);
        commercialInput.setShowSoftInputOnFocus(false);
        commercialInput.setOnFocusChangeListener(new FocusVisibilityListener(this, commercialInput, 6));
        commercialInput.setOnTouchListener(new FieldTouchListener(this, commercialInput, 6));

        final EditText residential = findViewById(R.id.residentialInputField7);
        final EditText commercial = findViewById(R.id.commercialInputField7);

        // Only the two rent fields exist here, each with its own color pair from resources.
        InputFormatter.applyColors(residential, ContextCompat.getColor(this, R.color.brown), ContextCompat.getColor(this, R.color.brownDark));
        InputFormatter.applyColors(commercial, ContextCompat.getColor(this, R.color.grayLight), ContextCompat.getColor(this, R.color.grayLightDark));

        final EditText residential2 = findViewById(R.id.residentialInputField7);
        final EditText commercial2 = findViewById(R.id.commercialInputField7);

        keyboard = findViewById(R.id.custom_keyboard7);
        // The watchers are attached last, after input types, listeners and colors are in place.
        residential2.addTextChangedListener(textWatcher);
        commercial2.addTextChangedListener(textWatcher);
    }


    // Lifecycle callbacks
    @Override
    public final void onBackPressed() {
        // The default back handling runs only with the keyboard hidden. Back then hides the custom
        // keyboard and re-enables both rent fields.
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        // Runs in both cases, so the fields are re-enabled even when back also takes the default
        // handling.
        keyboard.setVisibility(View.GONE);
        residentialInput.setEnabled(true);
        commercialInput.setEnabled(true);

    }

    /**
     * Each lifecycle override logs under the "Lifecycle" tag before calling the superclass.
     */
    @Override
    public final void onDestroy() {
        Log.i("Lifecycle", "Landlordy Activity onDestroy");
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        Log.i("Lifecycle", "Landlordy Activity onPause");
        super.onPause();
    }

    @Override
    public final void onRestart() {
        Log.i("Lifecycle", "Landlordy Activity onRestart");
        super.onRestart();
    }

    @Override
    public final void onResume() {
        Log.i("Lifecycle", "Landlordy Activity onResume");
        super.onResume();
    }

    @Override
    public final void onStart() {
        Log.i("Lifecycle", "Landlordy Activity onStart");
        super.onStart();
    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "Landlordy Activity onStop");
        super.onStop();
    }
}
