package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import www.maliat.af.R;
import www.maliat.af.Salary;

import static util.RentCalculator.isEmpty;

/**
 * Action 0 reruns the result from an amount that is already filled. Every other code reacts to the
 * edited text itself and keeps the enabled states of the inputs consistent.
 */
public final class AmountTextWatcher implements TextWatcher {

    public final int action;
    public final Salary activity;

    public AmountTextWatcher(Salary activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // beforeTextChanged and onTextChanged do nothing for any action. All work is done in
        // afterTextChanged.
        switch (action){
            case 0 -> {}
            case 1 -> {}
            case 2 -> {}
            case 3 -> {}
            default -> {}
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (action){
            case 0 -> {}
            case 1 -> {}
            case 2 -> {}
            case 3 -> {}
            default -> {}
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (action){
            case 0 -> {
                // Nothing is recalculated until months holds text. The parse strips commas first,
                // so "1,200" reads as 1200.0; text that is not a number, such as "6+" while an
                // expression is typed, recalculates nothing until = turns it into one.
                if (isEmpty(activity.monthsInput))
                    return;
                try {
                    Double.parseDouble(activity.monthsInput.getText().toString().replace(",", ""));
                } catch (NumberFormatException e) {
                    return;
                }
                // amountInput is reported under the amount_input_a id and secondInput under amount_input_b.
                // The focus branch below relies on the same pairing.
                int id = R.id.amount_input_a;
                String text;
                // amountInput wins when both are filled. With both empty nothing is recalculated.
                if (!isEmpty(activity.amountInput))
                    text = activity.amountInput.getText().toString();
                else {
                    if (isEmpty(activity.secondInput))
                        return;
                    text = activity.secondInput.getText().toString();
                    id = R.id.amount_input_b;
                }
                activity.updateResults(text, id);
            }
            default -> {
                // Emptying the field unlocks all three inputs and clears every result value and
                // label.
                if (s.toString().isEmpty()) {
                    activity.amountInput.setEnabled(true);
                    activity.secondInput.setEnabled(true);
                    activity.monthsInput.setEnabled(true);
                    activity.monthlyView.setText("");
                    activity.totalView.setText("");
                    activity.monthlyLabel.setText("");
                    activity.yearlyLabel.setText("");
                    activity.taxView.setText("");
                }else {
                    // The focused view's id decides which input the text belongs to. With no focused
                    // view, or an id that resolves to no view, the edit is ignored.
                    EditText focusedEditText = activity.getCurrentFocus() == null ? null : activity.findViewById(activity.getCurrentFocus().getId());
                    if (focusedEditText == null) {
                        return;
                    }
                    if (focusedEditText.getId() == R.id.amount_input_concessions) {
                            if (isEmpty(activity.amountInput) && isEmpty(activity.secondInput)) {
                                // همه خالی، همه فعال
                                activity.amountInput.setEnabled(true);
                                activity.secondInput.setEnabled(true);
                            } else {
                                // قفل کردن بر اساس خالی یا نه بودن ورودی‌ها
                                if (!isEmpty(activity.amountInput)) {
                                    activity.amountInput.setEnabled(true);
                                } else {
                                    activity.amountInput.setEnabled(false);
                                }

                                if (isEmpty(activity.secondInput)) {
                                    activity.secondInput.setEnabled(false);
                                } else {
                                    activity.secondInput.setEnabled(true);
                                }
                            }
                    } else if (focusedEditText.getId() == R.id.amount_input_a) {
                            activity.secondInput.setEnabled(false);
                    } else if (focusedEditText.getId() == R.id.amount_input_b) {
                            activity.amountInput.setEnabled(false);
                    }

                    // همیشه ماه رو باز نگه داریم
                    activity.monthsInput.setEnabled(true);
                    activity.updateResults(s.toString(), focusedEditText.getId());
                }
            }
        }
    }
}
