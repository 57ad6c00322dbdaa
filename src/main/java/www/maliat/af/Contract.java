/*
 * Single-field version of Brt's screen: one text field, the third layout field, takes input from
 * an in-layout CustomKeyboard instead of the system keyboard. onCreate wires back and two action
 * buttons to ContractClickListener indices 0 to 2 and stores the views in public fields. It
 * attaches focus, click, touch and text listeners to the field and colors it green. Back first
 * closes a visible keyboard and re-enables the field.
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

import app.listeners.ContractClickListener;
import app.listeners.FieldTouchListener;
import app.listeners.FocusHandler;
import app.listeners.FocusVisibilityListener;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class Contract extends Activity {

    // تعریف رفرنس‌های UI
    public EditText inputField;
    public TextView labelView, hintView, totalView;
    public CustomKeyboard keyboard;

        // 1. تعریف OnFocusChangeListener
    public final FocusHandler focusListener = new FocusHandler(this, 1);

    // 2. تعریف OnClickListener
    public final ContractClickListener clickListener = new ContractClickListener(this, 3);

    // 3. تعریف TextWatcher
    public final ValueWatcher textWatcher = new ValueWatcher(this, 2);

    /**
     * The listener fields above are created during construction, with indices FocusHandler 1,
     * ContractClickListener 3 and ValueWatcher 2, so they exist before onCreate attaches them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Contract Activity onCreate");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.boq);

        // فعال‌سازی دکمه بازگشت
        Button back = findViewById(R.id.back);
        back.setOnClickListener(new ContractClickListener(this, 0));

        Button ok = findViewById(R.id.btn_support);
        ok.setOnClickListener(new ContractClickListener(this, 1));

        Button devaluation = findViewById(R.id.btn_whatsapp_chat);
        devaluation.setOnClickListener(new ContractClickListener(this, 2));

        // آماده‌سازی عناصر
        findViewById(R.id.focus_holder).requestFocus();

        // تعریف متغیرها
        inputField     = findViewById(R.id.third);
        TextView labelView        = findViewById(R.id.third_label);
        TextView hintView         = findViewById(R.id.total_amount);
        TextView totalView        = findViewById(R.id.contract_total);
        CustomKeyboard keyboard       = findViewById(R.id.custom_keyboard);

        // ذخیره ارجاع‌ها
        this.labelView = labelView;
        this.hintView = hintView;
        this.totalView = totalView;
        this.keyboard = keyboard;

        this.keyboard = findViewById(R.id.custom_keyboard);

        // تنظیم listener برای فیلدهای ورودی
        inputField.setOnFocusChangeListener(focusListener);
        inputField.setOnClickListener(clickListener);

        inputField.setInputType(InputType.TYPE_CLASS_TEXT);

        setupKeyboardField(inputField);


        // تنظیمات اولیه فیلدهای اصلی

        int borderColor = ContextCompat.getColor(this, R.color.green_200);
        int fillColor = ContextCompat.getColor(this, R.color.green_700);

        // اعمال رنگ برای هر فیلد
        InputFormatter.colorizeSingle(inputField, borderColor, fillColor);


        inputField.addTextChangedListener(textWatcher);
    }

    /**
     * Private here, unlike Brt's public version. Index 1 is passed to the touch and focus
     * listeners where Brt passes 0, and setShowSoftInputOnFocus(false) keeps the system keyboard
     * closed on focus.
     */
    private void setupKeyboardField(EditText field) {
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        field.setTextIsSelectable(true);
        field.setShowSoftInputOnFocus(false);

        // تنظیم خروجی OnFocusChangeListener
        field.setOnFocusChangeListener(new FocusVisibilityListener(this, field, 1));

        // تنظیم خروجی OnTouchListener
        field.setOnTouchListener(new FieldTouchListener(this, field, 1));
    }

    /**
     * Hides a shown keyboard and re-enables the field; only with the keyboard hidden does super
     * close the screen.
     */
    @Override
    public void onBackPressed() {
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        keyboard.setVisibility(View.GONE);
        inputField.setEnabled(true);
    }
    /**
     * Lifecycle overrides only log the callback name under the Lifecycle tag, then call super.
     */
    @Override
    public void onRestart() {
        Log.i("Lifecycle", "Contract Activity onRestart");
        super.onRestart();
    }

    @Override
    public void onStart() {
        Log.i("Lifecycle", "Contract Activity onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.i("Lifecycle", "Contract Activity onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.i("Lifecycle", "Contract Activity onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.i("Lifecycle", "Contract Activity onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.i("Lifecycle", "Contract Activity onDestroy");
        super.onDestroy();
    }

}
