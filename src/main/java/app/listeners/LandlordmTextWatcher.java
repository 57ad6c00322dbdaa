package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import helpers.UiHelpers;
import www.maliat.af.Landlordm;
import www.maliat.af.R;

/**
 * Action 0 watches the months field. Any other code watches a price field and also toggles which
 * price inputs stay enabled.
 */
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

    @Override
    public final void afterTextChanged(Editable s) {
        switch (action) {
            case 0 : {
                // Recalculate from whichever price field is filled in
                if (!UiHelpers.isEmpty(target.monthsField)) {
                    // Commas are stripped so grouped input such as "1,200" parses as 1200. Any
                    // other non-numeric text makes parseDouble throw.
                    double value = Double.parseDouble(target.monthsField.getText().toString().replace(",", ""));

                    int viewId;
                    String focusedText;
                    // The monthly price wins when both are filled. With neither filled there is no
                    // source, so nothing is recalculated.
                    if (!UiHelpers.isEmpty(target.priceMField)) {
                        focusedText = target.priceMField.getText().toString();
                        viewId = R.id.priceM;
                    } else if (!UiHelpers.isEmpty(target.priceYField)) {
                        focusedText = target.priceYField.getText().toString();
                        viewId = R.id.priceY;
                    } else {
                        return;
                    }
                    target.recalculate(viewId);
                }
                break;
            }

            default : {
                String input = s.toString();
                // An emptied field re-enables all three inputs, blanks every result view and
                // restores the total label text.
                if (input.isEmpty()) {
                    target.priceMField.setEnabled(true);
                    target.priceYField.setEnabled(true);
                    target.monthsField.setEnabled(true);
                    target.residentialSumLabel.setText("");
                    target.rentTotalView.setText("");
                    target.totalTaxView.setText("");
                    target.taxView.setText("");
                    target.commercialSumLabel.setText("");
                    target.bracketTaxView.setText("");
                    target.yearlyLabel.setText("مجموعه مالیه:");
                } else {
                    // The currently focused field, not necessarily the one this watcher is
                    // attached to, picks which id the recalculation starts from.
                    EditText focusedView = (EditText) target.findViewById(target.getCurrentFocus().getId());
                    if (focusedView != null) {
                        int id = focusedView.getId();
                        if (id == R.id.priceLL) {
                            // In priceLL both prices stay enabled while both are empty. Otherwise
                            // a price field is enabled only while it already holds text.
                            if (UiHelpers.isEmpty(target.priceMField) && UiHelpers.isEmpty(target.priceYField)) {
                                target.priceMField.setEnabled(true);
                                target.priceYField.setEnabled(true);
                            } else {
                                if (!UiHelpers.isEmpty(target.priceMField)) {
                                    target.priceMField.setEnabled(true);
                                } else {
                                    target.priceMField.setEnabled(false);
                                }

                                if (UiHelpers.isEmpty(target.priceYField)) {
                                    target.priceYField.setEnabled(false);
                                } else {
                                    target.priceYField.setEnabled(true);
                                }
                            }
                        } else if (id == R.id.priceM) {
                            // Typing in one price field re-enables the other one.
                            target.priceYField.setEnabled(true);
                        } else if (id == R.id.priceY) {
                            target.priceMField.setEnabled(true);
                        }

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
