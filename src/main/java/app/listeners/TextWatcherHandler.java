/*
 * Recalculates the Doctor screen's results as inputs are edited, and keeps the enabled state of
 * its input fields in step with which ones hold text. Kind 0 ignores the edited text and waits
 * until the months field holds a number. It then recalculates from the first filled input among
 * daily fee, salary and third input. Any other kind ties the edit to the focused field. Emptying a
 * field re-enables every input and clears the results. Otherwise it adjusts which inputs are
 * enabled and hands the text and the focused field's id to doctor.calculate.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import util.RentCalculator;
import www.maliat.af.Doctor;
import www.maliat.af.R;

public final class TextWatcherHandler implements TextWatcher {
    public final int kind;
    /**
     * The activity's fields are read on each edit, so they must all be set before any watched text
     * changes.
     */
    public final Doctor doctor;

    public TextWatcherHandler(Doctor doctor, int kind) {
        this.kind = kind;
        this.doctor = doctor;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                // The months field's own text is checked, not the editable, so this branch behaves
                // the same whichever field the watcher is attached to.
                if (!RentCalculator.isEmpty(doctor.monthsField)) {
                    // Commas are stripped before parsing, so "1,200" parses as 1200.0. Text that
                    // is not a number, such as "6+" while an expression is typed, returns before
                    // calculate runs.
                    try {
                        Double.parseDouble(doctor.monthsField.getText().toString().replace(",", ""));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    String text;
                    int id;
                    // Recalculate from the first of the three inputs that holds a value
                    if (!RentCalculator.isEmpty(doctor.dailyFeeField)) {
                        text = doctor.dailyFeeField.getText().toString();
                        id = R.id.xEditText;
                    } else if (!RentCalculator.isEmpty(doctor.salaryField)) {
                        text = doctor.salaryField.getText().toString();
                        id = R.id.yEditText;
                    } else {
                        if (RentCalculator.isEmpty(doctor.thirdInput)) {
                            return;
                        }

                        text = doctor.thirdInput.getText().toString();
                        id = R.id.input3Edittext;
                    }

                    // The id tells calculate which input the text came from. For example, with
                    // only the salary filled, it receives the salary text and R.id.yEditText.
                    doctor.calculate(text, id);
                }
                break;
            }
            default: {
                // Only the edited text is tested. Clearing one field re-enables all four and
                // blanks every result, even while other fields still hold values; the months label
                // is reset to its heading instead of being blanked.
                boolean empty = editable.toString().isEmpty();
                if (empty) {
                    doctor.dailyFeeField.setEnabled(true);
                    doctor.salaryField.setEnabled(true);
                    doctor.thirdInput.setEnabled(true);
                    doctor.monthsField.setEnabled(true);
                    doctor.resultText.setText("");
                    doctor.dailyTotalLabel.setText("");
                    doctor.livingLabel.setText("");
                    doctor.yearLabel.setText("");
                    doctor.feeResult.setText("");
                    doctor.monthLabel.setText("مجموعه مالیه :");
                } else {
                    // The edited text is taken to belong to the focused field. With no focused
                    // view the edit is ignored.
                    EditText focused = doctor.getCurrentFocus() == null ? null : doctor.findViewById(doctor.getCurrentFocus().getId());
                    if (focused != null) {
                        // Enable or disable the other inputs depending on which one is being edited
                        switch (focused.getId()) {
                            case R.id.numMonthField:
                                // When the months field is edited and none of the three inputs
                                // holds text, all three are enabled. Otherwise each stays enabled
                                // only if it holds text, so a filled fee with an empty salary and
                                // third input leaves just the fee open.
                                if (RentCalculator.isEmpty(doctor.dailyFeeField) && RentCalculator.isEmpty(doctor.salaryField) && RentCalculator.isEmpty(doctor.thirdInput)) {
                                    doctor.dailyFeeField.setEnabled(true);
                                    doctor.salaryField.setEnabled(true);
                                    doctor.thirdInput.setEnabled(true);
                                } else {
                                    if (!RentCalculator.isEmpty(doctor.dailyFeeField)) {
                                        doctor.dailyFeeField.setEnabled(true);
                                    } else {
                                        doctor.dailyFeeField.setEnabled(false);
                                    }

                                    if (!RentCalculator.isEmpty(doctor.salaryField)) {
                                        doctor.salaryField.setEnabled(true);
                                    } else {
                                        doctor.salaryField.setEnabled(false);
                                    }

                                    if (RentCalculator.isEmpty(doctor.thirdInput)) {
                                        doctor.thirdInput.setEnabled(false);
                                    } else {
                                        doctor.thirdInput.setEnabled(true);
                                    }
                                }
                                break;
                            case R.id.xEditText:
                                // Editing the daily fee keeps the salary enabled and locks the
                                // third input. Editing the salary mirrors this, keeping the fee
                                // enabled.
                                doctor.salaryField.setEnabled(true);
                                doctor.thirdInput.setEnabled(false);
                                break;
                            case R.id.yEditText:
                                doctor.dailyFeeField.setEnabled(true);
                                doctor.thirdInput.setEnabled(false);
                                break;
                            case R.id.input3Edittext:
                                // Editing the third input locks both the fee and the salary
                                // fields.
                                doctor.dailyFeeField.setEnabled(false);
                                doctor.salaryField.setEnabled(false);
                                break;
                            default:
                                break;
                        }

                        // The months field is re-enabled on every non-empty edit, and calculate
                        // still runs when the focused id matches none of the four cases.
                        doctor.monthsField.setEnabled(true);
                        int id = focused.getId();
                        doctor.calculate(editable.toString(), id);
                    }
                }
                break;
            }
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // The other two TextWatcher callbacks only read kind into a local variable and do no work;
        // all handling happens after the text has changed.
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int kind = this.kind;
    }
}
