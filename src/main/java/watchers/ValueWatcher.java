/*
 * Reacts to edits in text fields on several calculator screens and two library widgets, picking
 * its behaviour from the integer kind given at construction and casting the stored target to the
 * matching type. For the calculator screens, afterTextChanged finds the activity's focused field,
 * enables or disables the sibling inputs, and parses comma-grouped numbers, using 0 for text that
 * does not parse. It then applies flat rates or progressive brackets and writes captions and
 * results straight into the target's views. onTextChanged drives the custom keyboard's action key
 * and repeats a SearchView's button updates. The watcher keeps no state of its own beyond kind and
 * target, so every result is rebuilt from the screen's current fields.
 */
package watchers;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;

import util.RentCalculator;
import www.maliat.af.Brt;
import www.maliat.af.Contract;
import www.maliat.af.CustomKeyboard;
import www.maliat.af.LandlordFour;
import www.maliat.af.Landlordy;
import www.maliat.af.Petrol;
import www.maliat.af.R;
import www.maliat.af.Restaurant;

/**
 * Text watcher shared by several screens; {@code kind} selects which screen
 * (or library widget) the {@code target} is and how its input is handled.
 */
public final class ValueWatcher implements TextWatcher {
  /**
   * Selects the branch in both callbacks: 0 is a TextInputLayout, 1 Brt, 2 Contract, 3
   * CustomKeyboard, 4 LandlordFour, 5 Landlordy, 6 Petrol and 7 Restaurant. Any other value is
   * treated as a SearchView in onTextChanged and does nothing in afterTextChanged.
   */
  public final int kind;

  /**
   * The object whose views are read and updated. It is cast according to kind on every callback,
   * so a target of the wrong type throws ClassCastException as soon as the text changes.
   */
  public final KeyEvent.Callback target;

  public ValueWatcher(KeyEvent.Callback target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Runs after each edit. For kinds 1, 2 and 4 to 7, empty text re-enables the inputs and resets
   * the result views. Non-empty text is processed only while the activity has a focused view, and
   * that view's id decides which fields are toggled and which result is shown. Kind 3 and unknown
   * kinds return at once here.
   */
  @Override
  public final void afterTextChanged(Editable s) {
    switch (this.kind) {
      case 0: {
        // Keeps the floating label, the counter and the placeholder in step with the text; the
        // label animates only when the layout is not restoring saved state.
        TextInputLayout layout = (TextInputLayout) this.target;
        layout.updateLabelState(!layout.restoringSavedState, false);
        if (layout.counterEnabled) {
          layout.updateCounter(s);
        }
        if (layout.placeholderEnabled) {
          layout.updatePlaceholderText(s);
        }
        return;
      }

      case 1: {
        Brt brt = (Brt) this.target;

        // Clearing the edited field resets the screen: all three inputs become editable again, and
        // every caption and the total are blanked.
        if (s.toString().isEmpty()) {

          brt.firstInput.setEnabled(true);
          brt.secondInput.setEnabled(true);
          brt.thirdInput.setEnabled(true);

          brt.labelView.setText("");
          brt.hintView.setText("");
          brt.amountView.setText("");
          brt.totalView.setText("");

        } else {
          // Finds the focused view through its id. When nothing has focus, no recalculation
          // happens and the results keep what they showed before.
          EditText focusedInput = brt.getCurrentFocus() == null ? null : brt.findViewById(brt.getCurrentFocus().getId());

          if (focusedInput != null) {
            int i = focusedInput.getId();

            // With ScndInput focused, each input stays enabled only if it already holds text,
            // unless all three are empty, in which case all are enabled. For example, if only the
            // first field is filled, the second and third are disabled.
            if (i == R.id.ScndInput) {
              if (RentCalculator.isEmpty(brt.firstInput) && RentCalculator.isEmpty(brt.secondInput) && RentCalculator.isEmpty(brt.thirdInput)) {
                brt.firstInput.setEnabled(true);
                brt.secondInput.setEnabled(true);
                brt.thirdInput.setEnabled(true);
              } else {
                if (!RentCalculator.isEmpty(brt.firstInput)) {
                  brt.firstInput.setEnabled(true);
                } else {
                  brt.firstInput.setEnabled(false);
                }
                if (!RentCalculator.isEmpty(brt.secondInput)) {
                  brt.secondInput.setEnabled(true);
                } else {
                  brt.secondInput.setEnabled(false);
                }
                if (RentCalculator.isEmpty(brt.thirdInput)) {
                  brt.thirdInput.setEnabled(false);
                } else {
                  brt.thirdInput.setEnabled(true);
                }
              }
            } else if (i == R.id.third) {
              // Focusing one of the three inputs re-enables the other two, which undoes any
              // disabling done by the ScndInput branch.
              brt.firstInput.setEnabled(true);
              brt.secondInput.setEnabled(true);
            } else if (i == R.id.first) {
              brt.secondInput.setEnabled(true);
              brt.thirdInput.setEnabled(true);
            } else if (i == R.id.second) {
              brt.firstInput.setEnabled(true);
              brt.thirdInput.setEnabled(true);
            }

            int focusedId = focusedInput.getId();

            s.toString();

            double a;
            try {
              // All three fields are re-read from the screen instead of being taken from s, so the
              // total reflects every input after any edit. Commas are stripped first, and empty or
              // non-numeric text counts as 0.
              a = Double.parseDouble(brt.firstInput.getText().toString().replace(",", ""));
            } catch (NumberFormatException e) {
              e.printStackTrace();
              a = 0.0;
            }

            double b;
            try {
              b = Double.parseDouble(brt.secondInput.getText().toString().replace(",", ""));
            } catch (NumberFormatException e) {
              e.printStackTrace();
              b = 0.0;
            }

            double c;
            try {
              c = Double.parseDouble(brt.thirdInput.getText().toString().replace(",", ""));
            } catch (NumberFormatException e) {
              e.printStackTrace();
              c = 0.0;
            }

            // Weighted sum at 4%, 5% and 10%. For example, a = 1,000,000, b = 200,000 and c =
            // 50,000 give 40,000 + 10,000 + 5,000 = 55,000.
            double total = (0.04 * a) + (0.05 * b) + (0.10 * c);

            if (focusedId == R.id.first || focusedId != R.id.first) {
              // The cast to long drops the fraction before grouping, so 1,234.9 is shown as 1,234,
              // using the default locale's grouping separator.
              brt.totalView.setText(String.format("%,d", (long) total));

              // The nested writes below come down to one rule: each caption view (labelView for a,
              // hintView for b, amountView for c) gets its fixed text only when its value is
              // non-zero. A caption for a zero value is not cleared and keeps whatever it showed
              // before.
              if (a != 0) {
                brt.labelView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f4:");

                if (b != 0 && c != 0) {
                  brt.hintView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f5 :");
                  brt.amountView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f1\u06f0 :");
                } else if (b != 0) {
                  brt.hintView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f5 :");
                } else if (c != 0) {
                  brt.amountView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f1\u06f0 :");
                }
              }

              if (b != 0) {
                brt.hintView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f5 :");

                if (a != 0 && c != 0) {
                  brt.labelView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f4:");
                  brt.amountView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f1\u06f0 :");
                } else if (a != 0) {
                  brt.labelView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f4:");
                } else if (c != 0) {
                  brt.amountView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f1\u06f0 :");
                }
              }

              if (c != 0) {
                brt.amountView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f1\u06f0 :");

                if (b != 0 && a != 0) {
                  brt.hintView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f5 :");
                  brt.labelView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f4:");
                } else if (b != 0) {
                  brt.hintView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f5 :");
                } else if (a != 0) {
                  brt.labelView.setText("\u0639\u0648\u0627\u06cc\u062f \u0631\u0628\u0639\u0648\u0627\u0631 \u062a\u0627\u0628\u0639 \u0645\u0627\u0644\u06cc\u0647 \u0627\u0646\u062a\u0641\u0627\u0639\u06cc \u066a\u06f4:");
                }
              }
            }
          }
        }
        return;
      }

      case 2: {
        Contract contract = (Contract) this.target;
        // Empty text re-enables inputField, blanks the two result views and puts the fixed caption
        // back in totalView.
        if (s.toString().isEmpty()) {

          contract.inputField.setEnabled(true);

          contract.labelView.setText("");
          contract.hintView.setText("");
          contract.totalView.setText("\u0645\u062c\u0645\u0648\u0639\u0647 \u0645\u0627\u0644\u06cc\u0647 :");
        } else {

          EditText focusedInput = contract.getCurrentFocus() == null ? null : contract.findViewById(contract.getCurrentFocus().getId());

          if (focusedInput != null) {
            int i = focusedInput.getId();

            if (i == R.id.ScndInput) {
              if (RentCalculator.isEmpty(contract.inputField) || !RentCalculator.isEmpty(contract.inputField)) {
                contract.inputField.setEnabled(true);
              } else {
                contract.inputField.setEnabled(false);
              }
            }

            int focusedId = focusedInput.getId();

            // Unlike the Brt branch, this one parses only the edited text s; commas are removed
            // first, and text that does not parse gives 0.
            String reader = s.toString();

            double stringToReformat;
            try {
              reader = reader.replace(",", "");
              stringToReformat = Double.parseDouble(reader);
            } catch (NumberFormatException e) {
              e.printStackTrace();
              stringToReformat = 0.0;
            }

            // The result is written only while the view with id third has focus. Amounts up to
            // 500,000 show 0; above that the charge is 2% of the whole amount, not just the
            // excess, so 600,000 gives 12,000 while 500,000 gives 0.
            if (focusedId == R.id.third) {
              contract.labelView.setText("\u0645\u062c\u0645\u0648\u0639\u0647 \u0645\u0628\u0644\u063a \u0642\u0631\u0627\u0631\u062f\u0627\u062f: ");

              if (stringToReformat <= 500000) {

                contract.hintView.setText(String.format("%,d", (long) (stringToReformat * 0.0)));

              } else if (stringToReformat > 500000) {

                contract.hintView.setText(String.format("%,d", (long) (stringToReformat * 0.02)));
              }
            }
          }
        }
        return;
      }

      case 4: {
        LandlordFour landlordFour = (LandlordFour) this.target;
        // Empty text re-enables rentField, blanks the two result labels and puts unitLabel's
        // caption back.
        if (s.toString().isEmpty()) {

          landlordFour.rentField.setEnabled(true);

          landlordFour.rentLabel.setText("");
          landlordFour.depositLabel.setText("");
          landlordFour.unitLabel.setText("\u0645\u0627\u0644\u06cc\u0647 \u0631\u0628\u0639\u0648\u0627\u0631:");

        } else {
          EditText focusedInput = landlordFour.getCurrentFocus() == null ? null : landlordFour.findViewById(landlordFour.getCurrentFocus().getId());

          if (focusedInput != null) {

            focusedInput.getId();

            int i = focusedInput.getId();

            // Only the edited text is parsed, with commas stripped; text that does not parse
            // counts as 0.
            String y = s.toString();

            double n;
            try {
              y = y.replace(",", "");
              n = Double.parseDouble(y);
            } catch (NumberFormatException e) {
              e.printStackTrace();
              n = 0.0;
            }

            // Only the yEditText field updates the result on this screen.
            if (i == R.id.yEditText) {
              landlordFour.rentLabel.setText("\u0645\u062c\u0645\u0648\u0639\u0647 \u06a9\u0631\u0627\u06cc\u0647 \u0645\u0627\u0647\u0627\u0646\u0647: ");

              // Amounts up to 250,000 show 0; above that the result is 4% of the whole amount, so
              // 300,000 gives 12,000.
              if (n <= 250000) {

                landlordFour.depositLabel.setText(String.format("%,d", (long) 0.0));

              } else if (n > 250000) {

                landlordFour.depositLabel.setText(String.format("%,d", (long) (n * 0.04)));
              }
            }
          }
        }
        return;
      }

      case 5: {
        Landlordy landlordy = (Landlordy) this.target;

        // Empty text re-enables both inputs and blanks all five result views.
        if (s.toString().isEmpty()) {

          landlordy.residentialInput.setEnabled(true);
          landlordy.commercialInput.setEnabled(true);

          landlordy.residentialSumLabel.setText("");
          landlordy.rentTotalView.setText("");
          landlordy.commercialSumLabel.setText("");
          landlordy.bracketTaxView.setText("");
          landlordy.commercialTaxView.setText("");

        } else {

          EditText focusedInput = landlordy.getCurrentFocus() == null ? null : landlordy.findViewById(landlordy.getCurrentFocus().getId());

          if (focusedInput != null) {
            int i = focusedInput.getId();

            // With ScndInput focused, each input stays enabled only if it holds text, unless both
            // are empty. Focusing either input re-enables the other one.
            if (i == R.id.ScndInput) {
              if (RentCalculator.isEmpty(landlordy.residentialInput) && RentCalculator.isEmpty(landlordy.commercialInput)) {
                landlordy.residentialInput.setEnabled(true);
                landlordy.commercialInput.setEnabled(true);
              } else {
                if (!RentCalculator.isEmpty(landlordy.residentialInput)) {
                  landlordy.residentialInput.setEnabled(true);
                } else {
                  landlordy.residentialInput.setEnabled(false);
                }
                if (RentCalculator.isEmpty(landlordy.commercialInput)) {
                  landlordy.commercialInput.setEnabled(false);
                } else {
                  landlordy.commercialInput.setEnabled(true);
                }
              }
            } else if (i == R.id.residentialInputField7) {
              landlordy.commercialInput.setEnabled(true);
            } else if (i == R.id.commercialInputField7) {
              landlordy.residentialInput.setEnabled(true);
            }

            int focusedId = focusedInput.getId();

            String stringInput = s.toString();

            try {
              String cleanInput = stringInput.replace(",", "");
              Double.parseDouble(cleanInput);
            } catch (NumberFormatException e) {
              e.printStackTrace();
            }

            double firstValue;
            try {
              // Both amounts are re-read from their fields with commas stripped, and empty or bad
              // text counts as 0. Their sum, total, is used only when both are non-zero.
              firstValue = Double.parseDouble(landlordy.residentialInput.getText().toString().replace(",", ""));
            } catch (NumberFormatException e) {
              e.printStackTrace();
              firstValue = 0.0;
            }
            double secondValue;
            try {
              secondValue = Double.parseDouble(landlordy.commercialInput.getText().toString().replace(",", ""));
            } catch (NumberFormatException e) {
              e.printStackTrace();
              secondValue = 0.0;
            }

            double total = (firstValue + secondValue);

            // Taxes are computed only while one of the two inputs has focus. Three cases follow,
            // chosen by which amounts are non-zero; when both are 0, nothing is written.
            if (focusedId == R.id.residentialInputField7 || focusedId == R.id.commercialInputField7) {

              // Tax brackets apply to the rent after a 10% deduction.
              if (firstValue != 0 && secondValue == 0) {

                // Residential-only case: rentTotalView shows 0, the brackets apply to 90% of the
                // residential amount, and the bracket tax is also shown as the total in
                // commercialTaxView.
                double commercialTax = 0.00;

                landlordy.rentTotalView.setText(Landlordy.formatCurrency(commercialTax));

                landlordy.residentialSumLabel.setText("\u0645\u062c\u0645\u0648\u0639\u0647 \u06a9\u0631\u0627\u06cc\u0647 \u0633\u0627\u0644\u0627\u0646\u0647 \u062c\u0627\u06cc\u062f\u0627\u062f \u0631\u0647\u0627\u06cc\u0634\u06cc: ");
                double commercialMultiplier = (firstValue - (0.1 * firstValue));

                // Upper bounds are inclusive: a deducted amount of exactly 60,000 falls in this
                // bracket, and exactly 150,000 falls in the 2% bracket, giving 1,800.
                if (commercialMultiplier <= 60000) {

                  double commercialMultiplier2 = (00000.0 * commercialMultiplier);
                  landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialMultiplier2));
                  commercialTax = commercialMultiplier2;

                } else {
                  double commercialMultiplier2;

                  if (commercialMultiplier > 60000 && commercialMultiplier <= 150000) {

                    // 2% on the part above 60,000. For example, a rent of 100,000 becomes 90,000
                    // after the deduction and gives 0.02 × 30,000 = 600.
                    commercialMultiplier2 = (0.02 * (commercialMultiplier - 60000.0));
                    landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialMultiplier2));

                    commercialTax = commercialMultiplier2;

                  } else {
                    if (commercialMultiplier > 150000 && commercialMultiplier <= 1200000) {

                      // Between 150,000 and 1,200,000 the tax is 10% of the part above 150,000
                      // plus 1,800, the whole 2% bracket. For example, 180,000 gives 3,000 +
                      // 1,800 = 4,800.
                      commercialMultiplier2 = ((commercialMultiplier - 150000.0) * 0.10) + 1800.0;
                      landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialMultiplier2));

                      commercialTax = commercialMultiplier2;

                    } else {
                      if (commercialMultiplier > 1200000) {

                        // Above 1,200,000 the rate is 20% on the part above 1,200,000, plus
                        // 106,800, the whole 2% and 10% brackets. For example, 1,500,000 gives
                        // 60,000 + 106,800 = 166,800.
                        commercialMultiplier2 = ((commercialMultiplier - 1200000.0) * 0.20) + 106800.0;
                        landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialMultiplier2));

                        commercialTax = commercialMultiplier2;

                      } else {
                        return;
                      }
                    }
                  }
                }

                landlordy.commercialTaxView.setText(Landlordy.formatCurrency(commercialTax));

              } else if (firstValue != 0 && secondValue != 0) {

                // Both amounts are non-zero: the brackets apply to 90% of the combined rent, but
                // whether the 4% commercial charge applies depends on the commercial amount alone.
                double commercialTax = 0.00;
                landlordy.residentialSumLabel.setText("\u0645\u062c\u0645\u0648\u0639\u0647 \u06a9\u0631\u0627\u06cc\u0647 \u0633\u0627\u0644\u0627\u0646\u0647 \u062c\u0627\u06cc\u062f\u0627\u062f \u0631\u0647\u0627\u06cc\u0634\u06cc: ");
                landlordy.commercialSumLabel.setText("\u0645\u062c\u0645\u0648\u0639\u0647 \u06a9\u0631\u0627\u06cc\u0647 \u0633\u0627\u0644\u0627\u0646\u0647 \u062c\u0627\u06cc\u062f\u0627\u062f \u062a\u062c\u0627\u0631\u062a\u06cc: ");
                double commercialMultiplier = (total - (0.1 * total));

                // For example, 200,000 residential plus 100,000 commercial gives 270,000 after the
                // deduction, and then (270,000 − 150,000) × 0.10 + 1,800 = 13,800.
                if (secondValue <= 3000000) {

                  landlordy.rentTotalView.setText(Landlordy.formatCurrency(commercialTax));

                  if (commercialMultiplier <= 60000) {

                    double commercialMultiplier2 = (00000.0 * commercialMultiplier);
                    landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialMultiplier2));
                    commercialTax = commercialMultiplier2;

                  } else {
                    double commercialMultiplier2;

                    if (commercialMultiplier > 60000 && commercialMultiplier <= 150000) {

                      commercialMultiplier2 = (0.02 * (commercialMultiplier - 60000.0));
                      landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialMultiplier2));

                      commercialTax = commercialMultiplier2;

                    } else {
                      if (commercialMultiplier > 150000 && commercialMultiplier <= 1200000) {

                        commercialMultiplier2 = ((commercialMultiplier - 150000.0) * 0.10) + 1800.0;
                        landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialMultiplier2));

                        commercialTax = commercialMultiplier2;

                      } else {
                        if (commercialMultiplier > 1200000) {

                          commercialMultiplier2 = ((commercialMultiplier - 1200000.0) * 0.20) + 106800.0;
                          landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialMultiplier2));

                          commercialTax = commercialMultiplier2;

                        } else {
                          return;
                        }
                      }
                    }
                  }
                  landlordy.commercialTaxView.setText(Landlordy.formatCurrency(commercialTax));

                } else if (secondValue > 3000000) {
                  // Commercial rent above the limit is taxed 4% up front.
                  double multiSecond = (0.04 * secondValue);
                  landlordy.rentTotalView.setText(Landlordy.formatCurrency(multiSecond));

                  // The 4% amount is subtracted from the deducted total before the above-1,200,000
                  // formula is applied directly, and it is added back into the total shown in
                  // commercialTaxView.
                  double commercialMultiplier2 = ((commercialMultiplier - multiSecond - 1200000.0) * 0.20) + 106800.0;
                  landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialMultiplier2));
                  commercialTax = commercialMultiplier2 + multiSecond;

                  landlordy.commercialTaxView.setText(Landlordy.formatCurrency(commercialTax));

                }
              } else if (secondValue != 0 && firstValue == 0) {

                double commercialTax;
                // Commercial-only case: the brackets apply to 90% of the commercial amount, and
                // only commercialSumLabel gets its caption.
                landlordy.commercialSumLabel.setText("\u0645\u062c\u0645\u0648\u0639\u0647 \u06a9\u0631\u0627\u06cc\u0647 \u0633\u0627\u0644\u0627\u0646\u0647 \u062c\u0627\u06cc\u062f\u0627\u062f \u062a\u062c\u0627\u0631\u062a\u06cc: ");
                double commercialMultiplier = (secondValue - (0.1 * secondValue));

                // Up to 3,000,000, rentTotalView shows 0 and the tax is the bracket tax alone.
                if (secondValue <= 3000000) {

                  landlordy.rentTotalView.setText(Landlordy.formatCurrency(0.00));

                  if (commercialMultiplier <= 60000) {

                    commercialTax = (00000.0 * commercialMultiplier);
                    landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialTax));

                  } else {

                    if (commercialMultiplier > 60000 && commercialMultiplier <= 150000) {

                      commercialTax = (0.02 * (commercialMultiplier - 60000.0));
                      landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialTax));

                    } else {
                      if (commercialMultiplier > 150000 && commercialMultiplier <= 1200000) {

                        commercialTax = ((commercialMultiplier - 150000.0) * 0.10) + 1800.0;
                        landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialTax));

                      } else {
                        if (commercialMultiplier > 1200000) {

                          commercialTax = ((commercialMultiplier - 1200000.0) * 0.20) + 106800.0;
                          landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialTax));

                        } else {
                          return;
                        }
                      }
                    }
                  }

                  landlordy.commercialTaxView.setText(Landlordy.formatCurrency(commercialTax));

                } else if (secondValue > 3000000) {
                  // Above 3,000,000 the 4% charge is shown on its own. For example, 4,000,000
                  // gives 3,600,000 after the deduction and a charge of 160,000. The bracket tax
                  // is (3,600,000 − 160,000 − 1,200,000) × 0.20 + 106,800 = 554,800, and
                  // commercialTaxView shows 714,800.
                  double setOne = (0.04 * secondValue);
                  landlordy.rentTotalView.setText(Landlordy.formatCurrency(setOne));

                  commercialTax = ((commercialMultiplier - setOne - 1200000.0) * 0.20) + 106800.0;
                  landlordy.bracketTaxView.setText(Landlordy.formatCurrency(commercialTax));

                  double total1 = commercialTax + setOne;
                  landlordy.commercialTaxView.setText(Landlordy.formatCurrency(total1));

                }
              }
            }
          }
        }
        return;
      }

      case 6: {
        Petrol petrol = (Petrol) this.target;
        // Empty text re-enables incomeInput, blanks the result views and puts taxLabel's caption
        // back.
        if (s.toString().isEmpty()) {

          petrol.incomeInput.setEnabled(true);

          petrol.yearlyTotalLabel.setText("");
          petrol.taxView.setText("");
          petrol.taxLabel.setText("\u0645\u062c\u0645\u0648\u0639\u0647 \u0645\u0627\u0644\u06cc\u0647 :");

        } else {

          EditText focusedInput = petrol.getCurrentFocus() == null ? null : petrol.findViewById(petrol.getCurrentFocus().getId());

          if (focusedInput != null) {
            int focusedId = focusedInput.getId();

            if (focusedId == R.id.ScndInput) {
              if (RentCalculator.isEmpty(petrol.incomeInput) || !RentCalculator.isEmpty(petrol.incomeInput)) {
                petrol.incomeInput.setEnabled(true);
              } else {
                petrol.incomeInput.setEnabled(false);
              }
            }

            int i = focusedInput.getId();

            // Only the edited text is parsed, with commas stripped; text that does not parse gives
            // 0.
            String intInput = s.toString();

            double n;
            try {
              intInput = intInput.replace(",", "");
              n = Double.parseDouble(intInput);
            } catch (NumberFormatException e) {
              e.printStackTrace();
              n = 0.0;
            }

            // Only the y_lawyer field updates the result on this screen.
            if (i == R.id.y_lawyer) {
              petrol.yearlyTotalLabel.setText("\u0645\u062c\u0645\u0648\u0639\u0647 \u0644\u06cc\u062a\u0631 \u062a\u06cc\u0644 \u0641\u0631\u0648\u062e\u062a\u0647 \u0634\u062f\u0647: ");
              // A flat 30% of the parsed amount, with the fraction dropped: 1,000 gives 300, and 5
              // gives 1.
              petrol.taxView.setText(String.format("%,d", (long) (n * 0.3)));

            }
          }
        }
        return;
      }

      case 7: {
        Restaurant restaurant = (Restaurant) this.target;

        // Empty text re-enables amountInput, blanks the label and value views and puts
        // resultView's caption back.
        if (s.toString().isEmpty()) {

          restaurant.amountInput.setEnabled(true);

          restaurant.labelView.setText("");
          restaurant.valueView.setText("");
          restaurant.resultView.setText("\u0645\u0627\u0644\u06cc\u0647 \u0631\u0628\u0639\u0648\u0627\u0631:");
        } else {
          double price;
          EditText focusedInput = restaurant.getCurrentFocus() == null ? null : restaurant.findViewById(restaurant.getCurrentFocus().getId());

          if (focusedInput != null) {
            focusedInput.getId();

            int i = focusedInput.getId();
            String titleText = s.toString();

            try {
              String clean = titleText.replace(",", "");
              price = Double.parseDouble(clean);
            } catch (NumberFormatException e) {
              e.printStackTrace();
              price = 0.0;
            }

            // Only the amount_input_a field updates the result on this screen.
            if (i == R.id.amount_input_a) {
              restaurant.labelView.setText("\u0645\u062c\u0645\u0648\u0639\u0647 \u0641\u0631\u0648\u0634\u0627\u062a \u0631\u0628\u0639\u0648\u0627\u0631 : ");

              // Zero or negative amounts show 0. Any positive amount shows 2% with the fraction
              // dropped, so 50,000 gives 1,000 and 49 gives 0.
              if (price <= 0) {

                restaurant.valueView.setText(String.format("%,d", (long) (price * 0.0)));

              } else if (price > 0) {

                restaurant.valueView.setText(String.format("%,d", (long) (price * 0.02)));
              }

            }
          }
        }
        return;
      }

      case 3:
      default:
        return;
    }
  }

  /**
   * Nothing is needed before a change; all the work happens in the other two callbacks.
   */
  @Override
  public final void beforeTextChanged(CharSequence s, int start, int before, int afterChange) {
  }

  /**
   * Runs during each edit. Only the custom keyboard (kind 3) and the SearchView fallback do work
   * here; the calculator screens wait for afterTextChanged.
   */
  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int after) {
    switch (this.kind) {
      case 0:
      case 1:
      case 2:
        break;
      case 3: {
        CustomKeyboard cust = (CustomKeyboard) this.target;

        // The checks run in the order ÷, -, ×, + and any single match has the same effect, so both
        // "12×3" and "-5" set pendingEvaluate and show "=".
        String formule = s.toString();

        // An operator in the formula turns the action key into "=".
        if (formule.contains("÷")) {
          cust.pendingEvaluate = true;
          cust.equalsButton.setText("=");
        } else if (formule.contains("-")) {
          cust.pendingEvaluate = true;
          cust.equalsButton.setText("=");
        } else if (formule.contains("×")) {
          cust.pendingEvaluate = true;
          cust.equalsButton.setText("=");
        } else if (formule.contains("+")) {
          cust.pendingEvaluate = true;
          cust.equalsButton.setText("=");
        } else {
          // With no operator present, pendingEvaluate is cleared. If resultShown is set, the
          // button's label and background are left as they are, because the break skips the colour
          // line below.
          cust.pendingEvaluate = false;

          if (cust.resultShown) break;
          cust.equalsButton.setText("❯");
        }

        // Reached only after a label has been set, so every "=" or "❯" update also resets the
        // button background to the same fixed colour.
        cust.equalsButton.setBackgroundColor(Color.parseColor("#1d262b"));

        break;
      }
      case 4:
      case 5:
      case 6:
      case 7:
        return;
      default: {
        // Fallback for any other kind: repeats SearchView's own reaction to query edits. It reads
        // the query from the widget's text view rather than from s, stores it, and shows the
        // submit button only when the query is non-empty.
        SearchView host = (SearchView) this.target;
        boolean isEmpty = TextUtils.isEmpty(host.mUserQuery = host.mSearchSrcTextView.getText());
        host.updateSubmitButton(!isEmpty);
        // The voice button stays gone unless all three conditions hold.
        int visibility = View.GONE;
        if (host.mVoiceButtonEnabled && !host.mIconified && isEmpty) {
          host.mGoButton.setVisibility(View.GONE);
          visibility = View.VISIBLE;
        }
        host.mVoiceButton.setVisibility(visibility);
        // The close button and the submit area are refreshed last, so that updateSubmitArea sees
        // the new visibility of the go and voice buttons.
        host.updateCloseButton();
        host.updateSubmitArea();
      }
    }
  }
}
