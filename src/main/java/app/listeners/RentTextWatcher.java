package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import www.maliat.af.R;
import www.maliat.af.Rent;

import static util.RentCalculator.isEmpty;

/**
 * Action 0 reruns the result from a price that is already filled. Every other code reacts to the
 * edited text itself and keeps the enabled states of the inputs consistent.
 */
public final class RentTextWatcher implements TextWatcher {

    public final int action;
    public final Rent activity;

    public RentTextWatcher(Rent activity, int action) {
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
                int id = R.id.amountInput;
                String text;
                // Buy price wins when both prices are filled. Sale price is used only when buy
                // price is empty, and with both empty nothing is recalculated.
                if (!isEmpty(activity.buyPriceInput))
                    text = activity.buyPriceInput.getText().toString();
                else {
                    if (isEmpty(activity.salePriceInput))
                        return;
                    text = activity.salePriceInput.getText().toString();
                    id = R.id.salePriceInput;
                }
                activity.updateResults(text, id);
            }
            default -> {
                // Emptying the field unlocks all three inputs and clears every result value and
                // caption.
                if (s.toString().isEmpty()) {
                    activity.buyPriceInput.setEnabled(true);
                    activity.salePriceInput.setEnabled(true);
                    activity.monthsInput.setEnabled(true);
                    activity.yearlyValue.setText("");
                    activity.totalRentValue.setText("");
                    activity.totalRentCaption.setText("");
                    activity.yearlyTotalCaption.setText("");
                    activity.resultValue.setText("");
                }else {
                    // The focused view's id decides which price the text is treated as. With no focused
                    // view, or an id that resolves to no view, the edit is ignored.
                    EditText focusedEditText = activity.getCurrentFocus() == null ? null : activity.findViewById(activity.getCurrentFocus().getId());
                    if (focusedEditText == null) {
                        return;
                    }
                    if (focusedEditText.getId() == R.id.monthsInput) {
                            if (isEmpty(activity.buyPriceInput) && isEmpty(activity.salePriceInput)) {
                                // همه خالی، همه فعال
                                activity.buyPriceInput.setEnabled(true);
                                activity.salePriceInput.setEnabled(true);
                            } else {
                                // قفل کردن بر اساس خالی یا نه بودن ورودی‌ها
                                if (!isEmpty(activity.buyPriceInput)) {
                                    activity.buyPriceInput.setEnabled(true);
                                } else {
                                    activity.buyPriceInput.setEnabled(false);
                                }

                                if (isEmpty(activity.salePriceInput)) {
                                    activity.salePriceInput.setEnabled(false);
                                } else {
                                    activity.salePriceInput.setEnabled(true);
                                }
                            }
                    } else if (focusedEditText.getId() == R.id.amountInput) {
                            activity.salePriceInput.setEnabled(false);
                    } else if (focusedEditText.getId() == R.id.salePriceInput) {
                            activity.buyPriceInput.setEnabled(false);
                    }

                    // همیشه ماه رو باز نگه داریم
                    activity.monthsInput.setEnabled(true);
                    // The id passed here must be one of those updateResults tells apart: monthsInput,
                    // amountInput or salePriceInput.
                    activity.updateResults(s.toString(), focusedEditText.getId());
                }
            }
        }
    }
}
