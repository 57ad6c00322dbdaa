/*
 * Keeps the Shop results in step with the inputs and lets only one of the three amount inputs be
 * used at a time. Action 0 treats the edited text as the value of the focused field. Empty text
 * re-enables every input and clears the results, while other text locks the amount inputs not in
 * focus and passes the text with the focused id to updateResults. Any other action waits for
 * discountInput to parse as a number, then re-runs updateResults with the first non-empty amount
 * input, checked in the order amountInput, secondInput, thirdInput.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import www.maliat.af.R;
import www.maliat.af.Shop;

import static util.RentCalculator.isEmpty;

public final class ShopTextWatcher implements TextWatcher {

    public final int action;
    public final Shop activity;

    public ShopTextWatcher(Shop activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only empty cases here and in onTextChanged, so every effect of an edit comes from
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
        // اینجا رو تو همون AfterTextChange کار میکنیم!!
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
                // An empty edit undoes every lock, so deleting the last digit of one amount
                // reopens the other two.
                if (s.toString().isEmpty()) {
                    activity.amountInput.setEnabled(true);
                    activity.secondInput.setEnabled(true);
                    activity.thirdInput.setEnabled(true);
                    activity.discountInput.setEnabled(true);
                    activity.dailyView.setText("");
                    activity.monthlyView.setText("");
                    activity.valueView.setText("");
                    activity.dailyLabel.setText("");
                    activity.monthlyFeeLabel.setText("");
                    activity.yearlyFeeLabel.setText("");
                    activity.taxView.setText("");
                    // yearlyLabel is restored to its default caption instead of being blanked like
                    // the other result views.
                    activity.yearlyLabel.setText("مالیه ثابت سالانه :");

                }else {
                    // The focused view's id decides which input the text belongs to. With no focused
                    // view, or an id that resolves to no view, the edit is ignored.
                    EditText focusedEditText = activity.getCurrentFocus() == null ? null : activity.findViewById(activity.getCurrentFocus().getId());
                    // The focused view was cast to EditText when assigned, so focus must sit on an
                    // EditText whenever this watcher fires with text.
                    if (focusedEditText == null) {
                        return;
                    }
                    // With this id in focus, each amount input stays enabled only if it holds
                    // text, unless all three are empty, in which case all open. For example,
                    // secondInput "300" with the others empty leaves only secondInput enabled.
                    if (focusedEditText.getId() == R.id.amount_input_concessions) {
                            if (isEmpty(activity.amountInput) && isEmpty(activity.secondInput) && isEmpty(activity.thirdInput)) {
                                activity.amountInput.setEnabled(true);
                                activity.secondInput.setEnabled(true);
                                activity.thirdInput.setEnabled(true);
                            } else {
                                if (!isEmpty(activity.amountInput)) {
                                    activity.amountInput.setEnabled(true);
                                } else {
                                    activity.amountInput.setEnabled(false);
                                }
                                if (!isEmpty(activity.secondInput)) {
                                    activity.secondInput.setEnabled(true);
                                } else {
                                    activity.secondInput.setEnabled(false);
                                }
                                if (isEmpty(activity.thirdInput)) {
                                    activity.thirdInput.setEnabled(false);
                                } else {
                                    activity.thirdInput.setEnabled(true);
                                }
                            }
                    } else if (focusedEditText.getId() == R.id.amount_input_b) {
                            // amount_input_b is thirdInput's id, so focus there locks the other
                            // two. The a and bg branches below do the same for secondInput and
                            // amountInput.
                            activity.amountInput.setEnabled(false);
                            activity.secondInput.setEnabled(false);
                    } else if (focusedEditText.getId() == R.id.amount_input_a) {
                            activity.amountInput.setEnabled(false);
                            activity.thirdInput.setEnabled(false);
                    } else if (focusedEditText.getId() == R.id.amount_input_bg) {
                            activity.secondInput.setEnabled(false);
                            activity.thirdInput.setEnabled(false);
                    }
                    // discountInput is re-enabled on every non-empty edit, so no branch above
                    // leaves it locked.
                    activity.discountInput.setEnabled(true);

                    // The unparsed text goes with the focused id, which is how updateResults knows
                    // which amount it received.
                    activity.updateResults(s.toString(), focusedEditText.getId());
                }
            }
            default -> {
                // Nothing happens until discount holds text. The parse strips commas, so "2,500"
                // reads as 2500.0; text that is not a number, such as "6+" while an expression is
                // typed, recalculates nothing until = turns it into one.
                if (!isEmpty(activity.discountInput)) {
                    try {
                        Double.parseDouble(activity.discountInput.getText().toString().replace(",", ""));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // These ids match the focus branches above: amountInput is reported as
                    // amount_input_bg, secondInput as amount_input_a and thirdInput as
                    // amount_input_b.
                    int id;
                    String text;
                    // The first non-empty input in this order is used; for example, with
                    // amountInput and thirdInput both filled, only amountInput's text is passed.
                    if (!isEmpty(activity.amountInput)) {
                        text = activity.amountInput.getText().toString();
                        id = R.id.amount_input_bg;
                    } else if (!isEmpty(activity.secondInput)) {
                        text = activity.secondInput.getText().toString();
                        id = R.id.amount_input_a;
                    } else if (!isEmpty(activity.thirdInput)) {
                        text = activity.thirdInput.getText().toString();
                        id = R.id.amount_input_b;
                    } else return;
                    // Reached only when some amount holds text. With all three empty, the branch
                    // above returns and this watcher changes nothing.
                    activity.updateResults(text, id);
                }
            }
        }
    }
}
