/*
 * Keeps a Lawyer tax screen current by calling recalculate with a text and a view id after each
 * edit. Code 0 watches the rate field and recalculates from whichever of the monthly and yearly
 * inputs holds text, monthly first. Other codes watch the amount fields: emptying one re-enables
 * all three inputs and clears the results, while non-empty text sets which amount field stays
 * enabled from the focused view and recalculates with that text.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import util.RentCalculator;
import www.maliat.af.Lawyer;
import www.maliat.af.R;

public final class LawyerTextWatcher implements TextWatcher {

    public final Lawyer target;
    public final int action;

    public LawyerTextWatcher(Lawyer target, int action) {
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
     * Work happens only here, after the edit is applied, since the before and on callbacks do
     * nothing.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        switch (action) {
            case 0 : {
                // Recalculate from whichever price field is filled in
                if (!RentCalculator.isEmpty(target.rateInput)) {
                    // Commas are removed so "1,200" parses as 1200. Text that is not a number,
                    // such as "6+" while an expression is typed, returns.
                    try {
                        // Only a validity check; the parsed number is not kept.
                        Double.parseDouble(target.rateInput.getText().toString().replace(",", ""));
                    } catch (NumberFormatException e) {
                        return;
                    }

                    int viewId;
                    String focusedText;
                    // Monthly takes priority: with monthly "300" and yearly "3600" the call is
                    // recalculate("300", x_lawyer); with both empty the method returns without
                    // recalculating.
                    if (!RentCalculator.isEmpty(target.monthlyInput)) {
                        focusedText = target.monthlyInput.getText().toString();
                        viewId = R.id.x_lawyer;
                    } else if (!RentCalculator.isEmpty(target.yearlyInput)) {
                        focusedText = target.yearlyInput.getText().toString();
                        viewId = R.id.y_lawyer;
                    } else {
                        return;
                    }
                    target.recalculate(focusedText, viewId);
                }
                break;
            }

            default : {
                String input = s.toString();
                if (input.isEmpty()) {
                    target.monthlyInput.setEnabled(true);
                    target.yearlyInput.setEnabled(true);
                    target.rateInput.setEnabled(true);
                    target.unitPriceView.setText("");
                    target.monthlyTotalView.setText("");
                    target.monthlyTotalLabel.setText("");
                    target.yearlyTotalLabel.setText("");
                    target.taxView.setText("");
                    // The tax caption is restored to its fixed text instead of being blanked like
                    // the five other outputs.
                    target.taxLabel.setText("مجموعه مالیه:");
                } else {
                    // Recalculation follows the focused view; if nothing has focus the edit
                    // changes no state, and the focused view must be an EditText.
                    EditText focusedView = target.getCurrentFocus() == null ? null : target.findViewById(target.getCurrentFocus().getId());
                    if (focusedView != null) {
                        int id = focusedView.getId();
                        if (id == R.id.tax_rate_input) {
                            // In tax_rate_input both prices stay editable while both are empty. Once
                            // either has text, only a filled price field stays enabled.
                            if (RentCalculator.isEmpty(target.monthlyInput) && RentCalculator.isEmpty(target.yearlyInput)) {
                                target.monthlyInput.setEnabled(true);
                                target.yearlyInput.setEnabled(true);
                            } else {
                                if (!RentCalculator.isEmpty(target.monthlyInput)) {
                                    target.monthlyInput.setEnabled(true);
                                } else {
                                    target.monthlyInput.setEnabled(false);
                                }

                                if (RentCalculator.isEmpty(target.yearlyInput)) {
                                    target.yearlyInput.setEnabled(false);
                                } else {
                                    target.yearlyInput.setEnabled(true);
                                }
                            }
                        } else if (id == R.id.x_lawyer) {
                            // While the monthly field is focused the yearly one is locked, and the
                            // reverse for y_lawyer, so only one amount field stays editable.
                            target.yearlyInput.setEnabled(false);
                        } else if (id == R.id.y_lawyer) {
                            target.monthlyInput.setEnabled(false);
                        }

                        // The rate field is re-enabled on every edit that reaches here, and the
                        // text passed on is this watcher's own text, which may belong to a field
                        // other than the focused one.
                        target.rateInput.setEnabled(true);
                        int viewId = focusedView.getId();
                        String focusedText = s.toString();
                        target.recalculate(focusedText, viewId);
                    }
                }
                break;
            }
        }
    }
}
