/*
 * Screen with three text fields that take input from an in-layout CustomKeyboard instead of the
 * system soft keyboard. onCreate finds the views and stores them in public fields for the listener
 * classes and onBackPressed. It attaches focus, click, touch and text listeners and colors each
 * field with its own pair of colors. The listener objects are field initializers, so they exist,
 * holding this activity, before onCreate runs. Back first closes a visible keyboard and re-enables
 * the fields.
 */
package www.maliat.af;

import watchers.ValueWatcher;

import format.InputFormatter;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.BrtClickListener;
import app.listeners.FieldTouchListener;
import app.listeners.FocusHandler;
import app.listeners.FocusVisibilityListener;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class Brt extends Activity {
    public EditText firstInput, secondInput, thirdInput;
    public CustomKeyboard keyboard;

    public TextView labelView, hintView, amountView, totalView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Brt Activity onCreate");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);

        // فعال‌سازی دکمه بازگشت
        Button back = findViewById(R.id.back);
        // Each BrtClickListener gets an index: 0 for back, 1 and 2 for the two action buttons, and
        // 3 for the click listener shared by the fields.
        back.setOnClickListener(new BrtClickListener(this, 0));

        Button ok = findViewById(R.id.btn_support);
        ok.setOnClickListener(new BrtClickListener(this, 1));

        Button devaluation = findViewById(R.id.btn_whatsapp_chat);
        devaluation.setOnClickListener(new BrtClickListener(this, 2));

        // Initial focus goes to focus_holder, so no input field starts focused when the screen
        // opens.
        findViewById(R.id.focus_holder).requestFocus();

        // تعریف متغیرها
        EditText firstInput = findViewById(R.id.first);
        EditText secondInput = findViewById(R.id.second);
        EditText thirdInput = findViewById(R.id.third);

        TextView labelView = findViewById(R.id.first_label);
        TextView hintView = findViewById(R.id.second_label);
        TextView amountView = findViewById(R.id.third_label);
        TextView totalView = findViewById(R.id.total_amount);

        CustomKeyboard keyboard = findViewById(R.id.custom_keyboard);

        // ذخیره ارجاع‌ها
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;

        this.labelView = labelView;
        this.hintView = hintView;
        this.amountView = amountView;
        this.totalView = totalView;
        this.keyboard = keyboard;

        this.keyboard = findViewById(R.id.custom_keyboard);

        // تنظیم listener برای فیلدهای ورودی
        firstInput.setOnFocusChangeListener(focusListener);
        secondInput.setOnFocusChangeListener(focusListener);
        thirdInput.setOnFocusChangeListener(focusListener);
        firstInput.setOnClickListener(clickListener);
        secondInput.setOnClickListener(clickListener);
        thirdInput.setOnClickListener(clickListener);
        firstInput.setInputType(InputType.TYPE_CLASS_TEXT);
        secondInput.setInputType(InputType.TYPE_CLASS_TEXT);
        thirdInput.setInputType(InputType.TYPE_CLASS_TEXT);

        setupKeyboardField(firstInput);
        setupKeyboardField(secondInput);
        setupKeyboardField(thirdInput);


        // تنظیمات اولیه فیلدهای اصلی

        int selectedColor = ContextCompat.getColor(this, R.color.teal_200);
        int unselectedColor = ContextCompat.getColor(this, R.color.teal_700);

        // اعمال رنگ برای هر فیلد
        InputFormatter.colorize(firstInput, selectedColor, unselectedColor);
        // Each field gets a 200 shade and a 700 shade, in the same argument order as the first
        // field's selected and unselected colors: teal, then purple, then green.
        InputFormatter.colorize(secondInput, ContextCompat.getColor(this, R.color.purple_200), ContextCompat.getColor(this, R.color.purple_700));
        InputFormatter.colorize(thirdInput, ContextCompat.getColor(this, R.color.green_200), ContextCompat.getColor(this, R.color.green_700));

        // مدیریت متن تغییرکننده
        EditText firstText = findViewById(R.id.first);
        EditText secondText = findViewById(R.id.second);
        EditText thirdText = findViewById(R.id.third);
        this.keyboard = findViewById(R.id.custom_keyboard);


        // اضافه کردن TextWatcher برای هر فیلد
        firstText.addTextChangedListener(textWatcher);
        secondText.addTextChangedListener(textWatcher);
        thirdText.addTextChangedListener(textWatcher);
    }

    /**
     * Initialized during construction, before onCreate, so these are non-null when onCreate
     * attaches them; each is built with this activity and an index.
     */
    public final FocusHandler focusListener = new FocusHandler(this, 0);
    public final BrtClickListener clickListener = new BrtClickListener(this, 3);
    public final ValueWatcher textWatcher = new ValueWatcher(this, 1);



    /**
     * setShowSoftInputOnFocus(false) keeps the system keyboard from opening when the field gains
     * focus, and setTextIsSelectable keeps cursor and selection usable. The touch and focus
     * listeners get index 0, where Contract passes 1.
     */
    public void setupKeyboardField(EditText field) {
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        field.setTextIsSelectable(true);
        field.setShowSoftInputOnFocus(false);

        // تنظیم خروجی OnFocusChangeListener
        field.setOnFocusChangeListener(new FocusVisibilityListener(this, field, 0));

        // تنظیم خروجی OnTouchListener
        field.setOnTouchListener(new FieldTouchListener(this, field, 0));
    }

    /**
     * Back hides a shown keyboard and re-enables all three fields; only with the keyboard hidden
     * does super close the screen.
     */
    @Override
    public void onBackPressed() {
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        keyboard.setVisibility(View.GONE);
        firstInput.setEnabled(true);
        secondInput.setEnabled(true);
        thirdInput.setEnabled(true);
    }

    @Override
    public void onRestart() {
        Log.i("Lifecycle", "Brt Activity onRestart");
        super.onRestart();
    }

    @Override
    public void onStart() {
        Log.i("Lifecycle", "Brt Activity onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.i("Lifecycle", "Brt Activity onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.i("Lifecycle", "Brt Activity onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.i("Lifecycle", "Brt Activity onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.i("Lifecycle", "Brt Activity onDestroy");
        super.onDestroy();
    }

}
