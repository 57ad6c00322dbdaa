/*
 * Recalculates the Rahnama results as inputs change and keeps the buy-price and sale-price inputs
 * from being used together. Action 0 reads the months input and, once it parses as a number,
 * re-runs updateResults with whichever price holds text, buy price first. Any other action treats
 * the edited text as the value of the focused field. Empty text re-enables all inputs and clears
 * the results. Other text disables the price input not in focus and passes the text with the
 * focused id to updateResults.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import www.maliat.af.R;
import www.maliat.af.Rahnama;

import static util.RentCalculator.isEmpty;

public final class RahnamaTextWatcher implements TextWatcher {

    public final int action;
    public final Rahnama activity;

    public RahnamaTextWatcher(Rahnama activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every case here and in onTextChanged is empty; all work happens in afterTextChanged.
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
                // buyPriceInput is reported under the amountInput id and salePriceInput under
                // salePriceInput, the same pairing the focus checks below use. When both prices
                // hold text, the buy price is the one used.
                int id = R.id.amountInput;
                String text;
                if (!isEmpty(activity.buyPriceInput))
                    text = activity.buyPriceInput.getText().toString();
                else {
                    // With both prices empty there is nothing to compute from, so a numeric months
                    // value alone triggers no update.
                    if (isEmpty(activity.salePriceInput))
                        return;
                    text = activity.salePriceInput.getText().toString();
                    id = R.id.salePriceInput;
                }
                activity.updateResults(text, id);
            }
            default -> {
                // Clearing the field undoes every lock and wipes the results; for example,
                // deleting the last digit of a buy price re-enables the sale price.
                if (s.toString().isEmpty()) {
                    activity.buyPriceInput.setEnabled(true);
                    activity.salePriceInput.setEnabled(true);
                    activity.monthsInput.setEnabled(true);
                    activity.annualIncomeLabel.setText("");
                    activity.salePriceLabel.setText("");
                    activity.resultValue.setText("");
                    // Unlike the other result views, the caption is reset to its default text
                    // rather than blanked.
                    activity.resultCaption.setText("مجموعه مالیه:");
                }else {
                    // The focused view's id decides which price the text is treated as. With no focused
                    // view, or an id that resolves to no view, the edit is ignored.
                    EditText focusedEditText = activity.getCurrentFocus() == null ? null : activity.findViewById(activity.getCurrentFocus().getId());
                    if (focusedEditText == null)
                        return;
                    // With months in focus, each price stays enabled only if it holds text, unless
                    // both are empty, in which case both open. For example, buy "500" and sale
                    // empty leaves buy enabled and sale disabled.
                    if (focusedEditText.getId() == R.id.monthsInput) {
                            if (isEmpty(activity.buyPriceInput) && isEmpty(activity.salePriceInput)) {
                                activity.buyPriceInput.setEnabled(true);
                                activity.salePriceInput.setEnabled(true);
                            } else {
                           if (!isEmpty(activity.buyPriceInput))
                                    activity.buyPriceInput.setEnabled(true);
                                else activity.buyPriceInput.setEnabled(false);
                                if (isEmpty(activity.salePriceInput))
                                    activity.salePriceInput.setEnabled(false);
                                else activity.salePriceInput.setEnabled(true);
                            }
                    } else if (focusedEditText.getId() == R.id.amountInput) activity.salePriceInput.setEnabled(false);
                    else if (focusedEditText.getId() == R.id.salePriceInput) activity.buyPriceInput.setEnabled(false);
                    // The branches above lock the sale price while the buy price (amountInput id)
                    // has focus, and lock the buy price while the sale price has focus. Months is
                    // re-enabled on every non-empty edit.
                    activity.monthsInput.setEnabled(true);
                    // The unparsed text goes with the focused id, so updateResults can tell which
                    // input the value came from.
                    activity.updateResults(s.toString(), focusedEditText.getId());
                }
            }
        }
    }
}
