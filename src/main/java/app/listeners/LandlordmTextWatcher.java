/*
 * Keeps a Landlordm tax screen in step with its inputs by calling recalculate after each edit.
 * Code 0 watches the months field and recalculates from whichever price field holds text,
 * residential first. Any other code watches a price or static field: emptying it re-enables the
 * three inputs and clears every result, while non-empty text adjusts which price fields stay
 * enabled from the focused view and then recalculates for that view.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import util.RentCalculator;
import www.maliat.af.Landlordm;
import www.maliat.af.R;

public final class LandlordmTextWatcher implements TextWatcher {

    public final Landlordm target;
    public final int action;

    public LandlordmTextWatcher(Landlordm target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are empty, so the work runs once per
     * edit with the final text.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        switch (action) {
            case 0 : {
                // Recalculate from whichever price field is filled in
                if (!RentCalculator.isEmpty(target.monthsField)) {
                    // Commas are stripped so grouped input such as "1,200" parses as 1200. Text
                    // that is not a number, such as "6+" while an expression is typed, returns.
                    try {
                        // The parsed value is discarded; the call only checks that the text is
                        // numeric.
                        Double.parseDouble(target.monthsField.getText().toString().replace(",", ""));
                    } catch (NumberFormatException e) {
                        return;
                    }

                    int viewId;
                    String focusedText;
                    // Residential wins when both prices have text: residential "500" and
                    // commercial "800" recalculate for residentialInputField7, and with both empty
                    // nothing is recalculated.
                    if (!RentCalculator.isEmpty(target.residentialInput)) {
                        focusedText = target.residentialInput.getText().toString();
                        viewId = R.id.residentialInputField7;
                    } else if (!RentCalculator.isEmpty(target.commercialInput)) {
                        focusedText = target.commercialInput.getText().toString();
                        viewId = R.id.commercialInputField7;
                    } else {
                        return;
                    }
                    target.recalculate(viewId);
                }
                break;
            }

            default : {
                String input = s.toString();
                // Only the edited field is checked for emptiness, so clearing it clears all
                // results even if another field still holds text.
                if (input.isEmpty()) {
                    target.residentialInput.setEnabled(true);
                    target.commercialInput.setEnabled(true);
                    target.monthsField.setEnabled(true);
                    target.residentialSumLabel.setText("");
                    target.rentTotalView.setText("");
                    target.totalTaxView.setText("");
                    target.taxView.setText("");
                    target.commercialSumLabel.setText("");
                    target.bracketTaxView.setText("");
                    // The yearly label is reset to its fixed caption rather than cleared.
                    target.yearlyLabel.setText("مجموعه مالیه:");
                } else {
                    // The focused view is looked up by its id; with no focus nothing is enabled or
                    // recalculated, and the focused view must be an EditText.
                    EditText focusedView = target.getCurrentFocus() == null ? null : target.findViewById(target.getCurrentFocus().getId());
                    if (focusedView != null) {
                        int id = focusedView.getId();
                        if (id == R.id.staticValueField7) {
                            // In staticValueField7 both prices stay enabled while both are empty. Otherwise
                            // a price field is enabled only while it already holds text.
                            if (RentCalculator.isEmpty(target.residentialInput) && RentCalculator.isEmpty(target.commercialInput)) {
                                target.residentialInput.setEnabled(true);
                                target.commercialInput.setEnabled(true);
                            } else {
                                if (!RentCalculator.isEmpty(target.residentialInput)) {
                                    target.residentialInput.setEnabled(true);
                                } else {
                                    target.residentialInput.setEnabled(false);
                                }

                                if (RentCalculator.isEmpty(target.commercialInput)) {
                                    target.commercialInput.setEnabled(false);
                                } else {
                                    target.commercialInput.setEnabled(true);
                                }
                            }
                        } else if (id == R.id.residentialInputField7) {
                            // Typing in one price field re-enables the other, the opposite of the
                            // disabling done while staticValueField7 has focus.
                            target.commercialInput.setEnabled(true);
                        } else if (id == R.id.commercialInputField7) {
                            target.residentialInput.setEnabled(true);
                        }

                        // The months field is enabled on every non-empty edit that reaches here,
                        // and recalculate gets the focused view's id, which need not be the field
                        // this watcher is attached to.
                        target.monthsField.setEnabled(true);
                        int viewId = focusedView.getId();
                        String focusedText = s.toString();
                        target.recalculate(viewId);
                    }
                }
                break;
            }
        }
    }
}
