/*
 * Builds the restaurant screen: it inflates the layout, wires the return, poll and submit buttons
 * to RestaurantClickListener, and prepares one amount field whose focus does not open the system
 * soft keyboard. The field's listeners and watcher all receive this activity, and its public
 * fields hold amountInput, the result views and the CustomKeyboard. onBackPressed checks that
 * keyboard's visibility to choose between hiding it and leaving the screen.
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

import app.listeners.RestaurantClickListener;
import app.listeners.FieldTouchListener;
import app.listeners.FocusHandler;
import app.listeners.FocusVisibilityListener;

import watchers.ValueWatcher;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class Restaurant extends Activity {


    /**
     * Public fields of the activity handed to the listeners below; each stays null until onCreate
     * assigns it.
     */
    public EditText amountInput;
    public TextView resultView, valueView, labelView;
    public CustomKeyboard keyboard;

    /**
     * Built at construction, before onCreate runs; code 12 matches the one given to the amount
     * field's focus and touch listeners below.
     */
    public final FocusHandler focusListener = new FocusHandler(this, 12);
    public final RestaurantClickListener clickListener = new RestaurantClickListener(this, 3);
    public final ValueWatcher textWatcher = new ValueWatcher(this, 7);



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Restaurant Activity onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant);

        // دکمه بازگشت
        Button returnButton = findViewById(R.id.return_button);
        // The second argument selects the action in RestaurantClickListener: 0 to 2 for the three buttons
        // here, 3 for clicks on the amount field.
        returnButton.setOnClickListener(new RestaurantClickListener(this, 0));

        View topbut = findViewById(R.id.topbut);

        // دکمه نظرسنجی
        Button pollButton = findViewById(R.id.poll_button);
        pollButton.setOnClickListener(new RestaurantClickListener(this, 1));

        // دکمه ثبت نظر
        Button submitOpinionButton = findViewById(R.id.submit_opinion_button);
        submitOpinionButton.setOnClickListener(new RestaurantClickListener(this, 2));


        // مقداردهی ایتم ها
        topbut.requestFocus();

        amountInput = findViewById(R.id.amount_input_a);

        labelView   = findViewById(R.id.label);

        valueView = findViewById(R.id.res1);

        resultView  = findViewById(R.id.res2);

        keyboard = findViewById(R.id.keyboardView);

        // افزودن لیسنر ایتم ها
        amountInput.setOnFocusChangeListener(focusListener);
        amountInput.setOnClickListener(clickListener);


        amountInput.setInputType(InputType.TYPE_CLASS_TEXT);

        amountInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // Text stays selectable by touch even though focusing the field no longer opens the system
        // keyboard.
        amountInput.setTextIsSelectable(true);
        // Disable system keyboard
        amountInput.setShowSoftInputOnFocus(false);
        amountInput.setOnFocusChangeListener(new FocusVisibilityListener(this, amountInput, 12));
        amountInput.setOnTouchListener(new FieldTouchListener(this, amountInput, 12));

        // Find the amount input field
        EditText input_r = findViewById(R.id.amount_input_a);


        // The two colours are resolved from resources through ContextCompat against this activity.
        InputFormatter.applyColors(
                input_r,
                ContextCompat.getColor(this, R.color.dim_white),
                ContextCompat.getColor(this, R.color.heavy_gold)

        );


        // Add TextWatcher to handle text changes
        input_r.addTextChangedListener(textWatcher);



    }



    @Override
    public final void onBackPressed() {
        // The two steps after this run whether or not super.onBackPressed was called, so the
        // keyboard always ends up GONE and the field enabled.
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        // super.onBackPressed() runs only with the keyboard hidden. This hides the custom keyboard
        // and makes the amount field editable again.
        keyboard.setVisibility(View.GONE);
        // فعال کردن ویرایش
        amountInput.setEnabled(true);
    }

    /**
     * Like onPause, onRestart, onResume and onStop below, only logs under the Lifecycle tag and
     * defers to Activity.
     */
    @Override
    public final void onDestroy() {
        Log.i("Lifecycle", "Restaurant Activity onDestroy");
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        Log.i("Lifecycle", "Restaurant Activity onPause");
        super.onPause();

    }

    @Override
    public final void onRestart() {
        Log.i("Lifecycle", "Restaurant Activity onRestart");
        super.onRestart();

    }

    @Override
    public final void onResume() {
        Log.i("Lifecycle", "Restaurant Activity onResume");
        super.onResume();

    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "Restaurant Activity onStop");
        super.onStop();

    }


}
