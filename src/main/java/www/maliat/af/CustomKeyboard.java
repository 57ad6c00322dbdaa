package www.maliat.af;

import watchers.ValueWatcher;

import org.mariuszgromada.math.mxparser.Expression;
import org.mariuszgromada.math.mxparser.PrimitiveElement;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * کامپوننت کیبورد سفارشی
 */
public class CustomKeyboard extends LinearLayout implements View.OnClickListener {

    /**
     * The "=" key either evaluates the expression or hides the keyboard, depending on
     * pendingEvaluate.
     */
    public final Button equalsButton;
    /**
     * Only cleared within this class. While it is false, "=" hides the keyboard instead of
     * evaluating.
     */
    public boolean pendingEvaluate = false; // true یعنی next press should evaluate
    /**
     * While true, digit and dot keys are ignored. AC, an operator or a newly bound field clears it.
     */
    public boolean resultShown = false;      // true after a result is shown
    public EditText target;


    /**
     * A single instance, so setEditText can detach it from the previous target.
     */
    public final ValueWatcher textWatcher = new ValueWatcher(this, 3);
    public CustomKeyboard(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);


        // Inflate layout
        View root = inflate(ctx, R.layout.custom_keyboard, this);

        // Attach listeners
        int[] ids = {
                R.id.key_ac, R.id.key_backspace,
                R.id.key_times, R.id.key_divide,
                R.id.key_7, R.id.key_8, R.id.key_9,
                R.id.key_plus, R.id.key_4, R.id.key_5,
                R.id.key_6, R.id.key_minus,
                R.id.key_1, R.id.key_2, R.id.key_3,
                R.id.key_0, R.id.key_000,
                R.id.key_dot
        };
        // Every listed id must exist in custom_keyboard, or setOnClickListener is called on null.
        for (int id : ids) {
            View b = root.findViewById(id);
            b.setOnClickListener(this);
        }

        equalsButton = root.findViewById(R.id.key_calc);
        equalsButton.setOnClickListener(this);
        pendingEvaluate = false;
        resultShown = false;

        if(target != null) {
            target.addTextChangedListener(textWatcher);
        }
    }

    /** Insert text at cursor */
    private void insertText(String text) {
        // A backward selection has start greater than end. For 5..2, text replaces 2..5 and the
        // cursor lands at 2 plus the text length.
        int start = target.getSelectionStart();
        int end = target.getSelectionEnd();
        Editable editable = target.getText();
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        editable.replace(min, max, text, 0, text.length());
        target.setSelection(min + text.length());
    }

    /** Format expression with commas */
    private void formatExpression() {
        String content = target.getText().toString();
        // The lookarounds keep operators as their own tokens. For example, "1,000+25" becomes
        // "1,000", "+", "25".
        String[] tokens = content.split("(?=[+\\-*/×÷])|(?<=[+\\-*/×÷])"); // Split operators
        StringBuilder formatted = new StringBuilder();

        for (String token : tokens) {
            if (token.matches("[+\\-*/×÷]")) {
                // اپراتور - بدون تغییر
                formatted.append(token);
            } else if (!token.isEmpty()) {
                try {
                    // بررسی اینکه آیا عدد اعشاری است
                    String[] parts = token.split("\\.", -1);
                    // حذف کاماهای قبلی برای فرمت مجدد صحیح
                    String intPart = parts[0].replaceAll(",", "");
                    String decPart = parts.length > 1 ? parts[1] : "";

                    double number = Double.parseDouble(intPart);
                    String formattedInt = NumberFormat.getNumberInstance(Locale.US)
                            .format(number);

                    if (parts.length > 1) {
                        // اضافه کردن بخش اعشاری بدون تغییر
                        formatted.append(formattedInt).append(".").append(decPart);
                    } else {
                        formatted.append(formattedInt);
                    }
                } catch (NumberFormatException e) {
                    // اگر عدد معتبر نبود، بدون تغییر اضافه کن
                    formatted.append(token);
                }
            } else {
                // توکن خالی
                formatted.append(token);
            }
        }

        // محاسبه موقعیت جدید کرسر
        int position = target.getSelectionStart();
        String newContent = formatted.toString();
        // Shifts the cursor by the length change. Cursor 4 in "1000" moves to 5 in "1,000", then
        // is clamped between 0 and the new length.
        int diff = newContent.length() - content.length();
        int newPosition = position + diff;

        // setText also fires the attached text watcher.
        target.setText(newContent);
        target.setSelection(Math.max(0, Math.min(newPosition, newContent.length())));
    }


    /** Handle keypad digit/dot input */
    private void handleKey(String key) {
        String current = target.getText().toString();

        // While a result is shown, every digit and dot press returns here.
        if (resultShown) return; // جلوگیری از تغییر نتیجه بدون AC


        if (key.equals(".")) {
            if (resultShown) {
                // پس از محاسبه قبلی -> شروع با نقطه
                target.setText("0.");
                resultShown = false;
                return;
            }
            String[] parts = current.split("[+\\-×÷]", -1);
            String lastPart = parts.length > 0 ? parts[parts.length-1] : "";
            if (lastPart.contains(".")) return;
            if (!lastPart.isEmpty()) {
                char end = lastPart.charAt(lastPart.length()-1);
                if(end!='+'&&end!='-'&&end!='×'&&end!='÷'){
                    insertText(".");
                    return;
                }
            }
            // An empty last operand gets a leading zero, so "" becomes "0.".
            insertText("0.");
        } else {
            // پس از نمایش نتیجه، عدد جدید شروع محاسبه جدید
            if (resultShown) {
                target.setText(key);
                resultShown = false;
                return;
            }
            // جلوگیری از تکرار 0 اول و اضافه کردن 0 در ابتدای خروجی خالی
            if (current.equals("0") && key.equals("0")) return;
            if (current.equals("0")) target.setText("");
            insertText(key);
            // Regrouped after every key, so "1" then "000" shows "1,000".
            formatExpression();
        }
    }

    /** Append operator safely */
    private void appendOperator(String op) {
        String content = target.getText().toString();

        // فقط پس از محاسبه → شروع مجدد فعال شود
        if (resultShown) {
            // An operator after a result continues the calculation from the result value.
            resultShown = false; // شروع جدید
            // همچنان محاسبه جاری هست پس محاسبه را پاک نکن
        }

        // حذف آخرین کاراکتر اگر عملگر یا نقطه باشد
        if (!content.isEmpty()) {
            char last = content.charAt(content.length()-1);
            // A trailing operator or dot is replaced, not stacked. "12+" followed by × gives
            // "12×".
            if (last=='+'||last=='-'||last=='×'||last=='÷'||last=='.') {
                target.getText().delete(content.length()-1, content.length());
            }
        }

        // Inserted at the current selection, then the cursor is moved to the end.
        insertText(op);
        target.setSelection(target.getText().length());
    }

    @Override
    public void onClick(View v) {
        // Keys do nothing until setEditText has been called.
        if(target == null) return;
        int id = v.getId();
        if (id==R.id.key_ac) {
            // AC واقعی: پاک کردن کل عبارت و ریست پرچم
            target.setText("");
            resultShown = false;
        } else if (id==R.id.key_times) appendOperator("×");
        else if (id==R.id.key_divide) appendOperator("÷");
        else if (id == R.id.key_plus) appendOperator("+");
        else if (id == R.id.key_minus) appendOperator("-");
        else if (id == R.id.key_dot) handleKey(".");
        else if (id == R.id.key_0) handleKey("0");
        else if (id == R.id.key_000) handleKey("000");
        else if (id == R.id.key_1) handleKey("1");
        else if (id == R.id.key_2) handleKey("2");
        else if (id == R.id.key_3) handleKey("3");
        else if (id == R.id.key_4) handleKey("4");
        else if (id == R.id.key_5) handleKey("5");
        else if (id == R.id.key_6) handleKey("6");
        else if (id == R.id.key_7) handleKey("7");
        else if (id == R.id.key_8) handleKey("8");
        else if (id == R.id.key_9) handleKey("9");
        else if (id==R.id.key_backspace) {
            // SAFE backspace
            int start = Math.max(target.getSelectionStart(), 0);
            int end = Math.max(target.getSelectionEnd(), 0);
            if(start!=end) {
                Editable e = target.getText();
                int min = Math.min(start,end);
                int max = Math.max(start,end);
                e.delete(min,max);
            } else {
                if(start>0) {
                    Editable e = target.getText();
                    e.delete(start-1,start);
                }
            }
            // Regroups after a delete. Removing the last digit of "1,000" leaves "1,00", which is
            // shown as "100".
            formatExpression();
            return;
        } else if (id == R.id.key_calc) {
            if (pendingEvaluate) {
                // Commas are removed, and × and ÷ are mapped to * and / before parsing.
                String expr = target.getText().toString()
                        .replace(",", "")
                        .replace("×", "*")
                        .replace("÷", "/");

                try {
                    Expression parser = new Expression(expr, new PrimitiveElement[0]);

                    double result;
                    result = parser.calculate();

                    // NaN or infinite results, such as dividing by zero, take the same path as a
                    // parse error: a toast and a cleared field.
                    if (Double.isNaN(result) || Double.isInfinite(result)) {
                        throw new IllegalArgumentException("Invalid input");
                    }

                    // US grouping with NumberFormat's default of three fraction digits, so 10÷3
                    // shows "3.333".
                    NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                    nf.setGroupingUsed(true);
                    target.setText(nf.format(result));
                    target.setSelection(target.getText().length());
                    resultShown = true;

                } catch (Exception e) {
                    Toast.makeText(getContext(), "Invalid input", Toast.LENGTH_SHORT).show();
                    target.setText("");
                    resultShown = false;
                }
                // Runs after both success and failure, so the next "=" hides the keyboard unless
                // pendingEvaluate is set again.
                pendingEvaluate = false;
                equalsButton.setText("❯");
            } else {
                // پنهان کردن کیبورد
                setVisibility(GONE);
            }

        }
    }
    public void setEditText(EditText editText) {
        if(target != null) {
            target.removeTextChangedListener(textWatcher);
        }
        this.target = editText;
        this.target.addTextChangedListener(textWatcher);
        // A newly bound field shows no result, and the key follows its own text.
        resultShown = false;
        textWatcher.onTextChanged(editText.getText(), 0, 0, 0);
    }

}
