/*
 * Runs a single-field screen where the rent amount is typed through an in-layout CustomKeyboard.
 * onCreate binds the views, gives the field focus, click and touch listeners built with code 4,
 * and attaches a ValueWatcher that receives this activity. Back hides the keyboard first and
 * re-enables the field; only a press while the keyboard is hidden finishes the screen. Lifecycle
 * steps are logged under the tag LandlordBrt.
 */
package www.maliat.af;

import formatting.InputFormatter;

import watchers.ValueWatcher;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.FieldTouchListener;
import app.listeners.FocusHandler;
import app.listeners.FocusVisibilityListener;
import app.listeners.LandlordClickHandler;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class LandlordFour extends Activity {
    public CustomKeyboard keyboard;
    public EditText rentField;
    public TextView rentLabel, depositLabel, unitLabel;
    /**
     * Listener instances shared for the field; navigation buttons get their own
     * LandlordClickHandler instances with codes 0 to 2, while the field uses code 3.
     */
    public final FocusHandler focusListener = new FocusHandler(this, 4);
    public final LandlordClickHandler clickListener = new LandlordClickHandler(this, 3);
    public final ValueWatcher textWatcher = new ValueWatcher(this, 4);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "LandlordBrt Activity onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landlord_four);
        findViewById(R.id.home).setOnClickListener(new LandlordClickHandler(this, 0));
        findViewById(R.id.shop).setOnClickListener(new LandlordClickHandler(this, 1));
        findViewById(R.id.next).setOnClickListener(new LandlordClickHandler(this, 2));
        // Asks for focus on the main container so the rent field does not start out focused.
        findViewById(R.id.main).requestFocus();
        rentField = findViewById(R.id.yEditText);
        rentLabel = findViewById(R.id.zeroplus);
        depositLabel = findViewById(R.id.fee_input);
        unitLabel = findViewById(R.id.mont_Label);
        keyboard = findViewById(R.id.keyboard);
        // This focus listener is replaced at the setOnFocusChangeListener call below, since a view
        // keeps only one, so only the FocusVisibilityListener stays active.
        rentField.setOnFocusChangeListener(focusListener);
        rentField.setOnClickListener(clickListener);
        rentField.setInputType(InputType.TYPE_CLASS_TEXT);
        // 1 equals InputType.TYPE_CLASS_TEXT, so this repeats the previous call.
        rentField.setInputType(1);
        rentField.setTextIsSelectable(true);
        // Blocks the system keyboard on focus, so input arrives only through the custom keyboard
        // and the listeners.
        rentField.setShowSoftInputOnFocus(false);
        rentField.setOnFocusChangeListener(new FocusVisibilityListener(this, rentField, 4));
        rentField.setOnTouchListener(new FieldTouchListener(this, rentField, 4));
        // Looks up the same view as rentField, since the id is the same, so the colors and watcher
        // land on the rent field.
        EditText rentInput = findViewById(R.id.yEditText);
        InputFormatter.applyColors(rentInput, ContextCompat.getColor(this, R.color.input_text_y), ContextCompat.getColor(this, R.color.input_hint_y));
        rentInput.addTextChangedListener(textWatcher);
    }

    @Override
    public final void onBackPressed() {
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        // Super finishes the screen only when the keyboard is already hidden.
        keyboard.setVisibility(View.GONE);
        // Re-enabled on both paths, so the field accepts input again after the keyboard is hidden.
        rentField.setEnabled(true);
    }

    @Override
    public final void onResume() {
        Log.i("Lifecycle", "LandlordBrt Activity onResume");
        super.onResume();
    }

    @Override
    public final void onPause() {
        Log.i("Lifecycle", "LandlordBrt Activity onPause");
        super.onPause();
    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "LandlordBrt Activity onStop");
        super.onStop();
    }

    @Override
    public final void onRestart() {
        Log.i("Lifecycle", "LandlordBrt Activity onRestart");
        super.onRestart();
    }

    @Override
    public final void onDestroy() {
        Log.i("Lifecycle", "LandlordBrt Activity onDestroy");
        super.onDestroy();
    }

}
