/*
 * Watches text fields of the Pl screen and recomputes its results in afterTextChanged, with the
 * action code choosing the mode. Code 0 recomputes from whichever price field holds text, provided
 * quantityInput holds a number. Any other code resets the screen when the field is emptied;
 * otherwise it adjusts which inputs are enabled according to the focused field and recomputes from
 * the new text. The before and on callbacks only dispatch by the same code.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import www.maliat.af.Pl;
import www.maliat.af.R;

public final class PlTextWatcher implements TextWatcher {

    /**
     * 0 selects the recompute-from-prices mode; any other value selects the input mode.
     */
    public final int action;
    public final Pl screen;

    public PlTextWatcher(Pl screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    private final void beforeRecalcTextChanged(int start, int count, int after, CharSequence s) {
    }

    private final void beforeInputTextChanged(int start, int count, int after, CharSequence s) {
    }

    private final void onRecalcTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void onInputTextChanged(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (action) {
            case 0:{beforeRecalcTextChanged(start, count, after, s);}break;
            default:{beforeInputTextChanged(start, count, after, s);}break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (action) {
            case 0:{onRecalcTextChanged(start, before, count, s);}break;
            default:{onInputTextChanged(start, before, count, s);}break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (action) {
            
            case 0:{
                
                Pl profitAct = this.screen;

                // Without a quantity there is nothing to recompute, so the change is ignored.
                if (util.RentCalculator.isEmpty(profitAct.quantityInput)) return;

                // Thousands separators are removed before parsing, so "1,250" becomes 1250.0. Text
                // that is not a number, such as "6+" while an expression is typed, returns.
                String quantityStr = profitAct.quantityInput.getText().toString().replace(",", "");
                try {
                    // The parsed value is discarded; the call only checks that the text is
                    // numeric.
                    Double.parseDouble(quantityStr);
                } catch (NumberFormatException e) {
                    return;
                }

                // The buy price takes priority, so when both prices are filled only buyPriceInput
                // is used. The sell price is passed with R.id.amountInput as the id that tells
                // updateResults which value it is. With neither price filled, nothing happens.
                if (!util.RentCalculator.isEmpty(profitAct.buyPriceInput)) {
                    String buyPriceStr = profitAct.buyPriceInput.getText().toString();
                    profitAct.updateResults(buyPriceStr, R.id.buyPriceInput);
                } else if (!util.RentCalculator.isEmpty(profitAct.sellPriceInput)){
                    String sellPriceStr = profitAct.sellPriceInput.getText().toString();
                    profitAct.updateResults(sellPriceStr, R.id.amountInput);
                }
               
            }break;
            
            default:{
                // An emptied field re-enables all three inputs, clears the two price labels and
                // the result, and resets the result caption and percent text, then stops before
                // any recompute.
                if (s.toString().isEmpty()) {
                    screen.buyPriceInput.setEnabled(true);
                    screen.sellPriceInput.setEnabled(true);
                    screen.quantityInput.setEnabled(true);
                    screen.buyPriceLabel.setText("");
                    screen.sellPriceLabel.setText("");
                    screen.resultValue.setText("");
                    screen.resultCaption.setText("نتیجه :");
                    screen.percentValue.setText(" % ");
                    return;
                }
                
                Pl profitAct = this.screen;
                
                // The changed field is taken to be the focused one. Its id tells updateResults
                // which value was entered; with no focused view nothing is recomputed.
                View currentFocus = profitAct.getCurrentFocus();
                int currentFocusId = currentFocus == null ? View.NO_ID : currentFocus.getId();
                EditText currentEdit = profitAct.findViewById(currentFocusId);
                if (currentEdit != null) {
                    int currentEditId = currentEdit.getId();
                    // After a change in monthsInput, both price fields are enabled while both are
                    // empty; once either has text, the empty one is disabled. For example, a buy
                    // price of 500 with an empty sell price leaves buy enabled and sell disabled.
                    if (currentEditId == R.id.monthsInput) {
                        if (util.RentCalculator.isEmpty(profitAct.buyPriceInput) && util.RentCalculator.isEmpty(profitAct.sellPriceInput)) {
                            profitAct.buyPriceInput.setEnabled(true);
                            profitAct.sellPriceInput.setEnabled(true);
                        } else {
                            if (!util.RentCalculator.isEmpty(profitAct.buyPriceInput)) profitAct.buyPriceInput.setEnabled(true);
                            else profitAct.buyPriceInput.setEnabled(false);
                            if (!util.RentCalculator.isEmpty(profitAct.sellPriceInput)) profitAct.sellPriceInput.setEnabled(true);
                            else profitAct.sellPriceInput.setEnabled(false);
                        }
                    } else if (currentEditId == R.id.buyPriceInput) {
                        // Editing the buy price re-enables the sell price field, and editing
                        // amountInput re-enables the buy price field; quantityInput is enabled in
                        // every one of these cases.
                        profitAct.sellPriceInput.setEnabled(true);
                    } else if (currentEditId == R.id.amountInput) {
                        profitAct.buyPriceInput.setEnabled(true);
                    }
                    profitAct.quantityInput.setEnabled(true);

                    int focusEditId = currentEdit.getId();
                    // The new text is passed as it is, not read again from a field, together with
                    // the focused field's id, the same id read at the branch check.
                    profitAct.updateResults(s.toString(), focusEditId);
                }

            }break;
       
        }
    }
}
