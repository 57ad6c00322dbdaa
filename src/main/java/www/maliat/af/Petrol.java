/*
 * Screen with one income field entered through a custom keyboard, set up like the Lawyer screen
 * but with listener code 8 and a single ValueWatcher. onCreate looks up views by the ids the
 * Lawyer screen uses and keeps them in public fields. It then turns off the system soft keyboard
 * on the income field, colors the field and attaches the watcher. Back presses first hide the
 * custom keyboard and re-enable the field.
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
import app.listeners.PetrolClickListener;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class Petrol extends Activity {

    public EditText incomeInput;
    public TextView taxView;
    public CustomKeyboard keyboard;
    public final FocusHandler focusListener = new FocusHandler(this, 8);
    public final PetrolClickListener clickListener = new PetrolClickListener(this, 3);
    public TextView taxLabel;
    /**
     * A single watcher created with the activity; onCreate attaches it to the income field.
     */
    public final ValueWatcher textWatcher = new ValueWatcher(this, 6);
    public TextView yearlyTotalLabel;

    protected void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Petrol Activity onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.petrol);

        Button btnMain = findViewById(R.id.home);
        btnMain.setOnClickListener(new PetrolClickListener(this, 0));

        Button btnAbout = findViewById((R.id.about_us));
        btnAbout.setOnClickListener(new PetrolClickListener(this, 1));

        Button btnMenu = findViewById((R.id.menu2));
        btnMenu.setOnClickListener(new PetrolClickListener(this, 2));


        findViewById(R.id.btnReset).requestFocus();

        // This layout reuses the Lawyer view ids, so the income field is y_lawyer and the keyboard
        // is keyboard_view_lawyer.
        incomeInput = findViewById(R.id.y_lawyer);
        yearlyTotalLabel = findViewById(R.id.yearly_total_label);
        taxView = findViewById(R.id.amount_layout2);
        taxLabel = findViewById(R.id.tax_label);
        keyboard = findViewById(R.id.keyboard_view_lawyer);



        keyboard = findViewById(R.id.keyboard_view_lawyer);



        incomeInput.setOnFocusChangeListener(focusListener);
        incomeInput.setOnClickListener(clickListener);
        incomeInput.setInputType(InputType.TYPE_CLASS_TEXT);


        prepareInputField(incomeInput);


        EditText incomeField = findViewById(R.id.y_lawyer);


        // Uses the y1 and y2 colors, the same pair Lawyer uses for its yearly field.
        InputFormatter.applyColors(incomeField, ContextCompat.getColor(this, R.color.y1), ContextCompat.getColor(this, R.color.y2));

        incomeField.addTextChangedListener(textWatcher);
    }

    /**
     * Same setup as Lawyer.prepareInputField, but private and using code 8. It runs after
     * setOnFocusChangeListener, and a view holds only one such listener, so
     * FocusVisibilityListener is the one that stays.
     */
    private void prepareInputField(EditText field) {
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        field.setTextIsSelectable(true);
        field.setShowSoftInputOnFocus(false);

        field.setOnFocusChangeListener(new FocusVisibilityListener(this, field, 8));
        field.setOnTouchListener(new FieldTouchListener(this, field, 8));
    }

    @Override
    public void onBackPressed() {
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        // The default back handling runs only with the keyboard hidden. This hides the custom
        // keyboard and re-enables the income field.
        keyboard.setVisibility(View.GONE);
        incomeInput.setEnabled(true);
    }


    /**
     * The lifecycle overrides only log under the Lifecycle tag and then call the superclass.
     */
    @Override
    protected void onRestart() {
        Log.i("Lifecycle", "Petrol Activity onRestart");
        super.onRestart();
    }

    @Override
    protected void onStart() {
        Log.i("Lifecycle", "Petrol Activity onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Log.i("Lifecycle", "Petrol Activity onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.i("Lifecycle", "Petrol Activity onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.i("Lifecycle", "Petrol Activity onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.i("Lifecycle", "Petrol Activity onDestroy");
        super.onDestroy();
    }

}
