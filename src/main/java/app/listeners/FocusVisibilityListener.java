package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import www.maliat.af.Brt;
import www.maliat.af.Contract;
import www.maliat.af.Doctor;
import www.maliat.af.IncomeFT;
import www.maliat.af.LandlordFour;
import www.maliat.af.Landlordm;
import www.maliat.af.Landlordy;
import www.maliat.af.Lawyer;
import www.maliat.af.Petrol;
import www.maliat.af.Pl;
import www.maliat.af.Rahnama;
import www.maliat.af.Rent;
import www.maliat.af.Restaurant;
import www.maliat.af.Salary;
import www.maliat.af.Shop;

/**
 * Shows a form's on-screen keyboard when one of its fields gains focus. Type selects the class
 * that form is cast to. Form must be an instance of that class, or the cast throws
 * ClassCastException.
 */
public final class FocusVisibilityListener implements View.OnFocusChangeListener {

    public final int type;
    public final android.widget.EditText field;
    public final f.g form;

    public FocusVisibilityListener(f.g frm, android.widget.EditText targetField, int i) {
        this.type = i;
        this.form = frm;
        this.field = targetField;
    }

    /**
     * Losing focus does nothing here, so the keyboard keeps whatever visibility it had when focus
     * leaves a field.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        // Codes 0 to 13 each map to one class, in import order. Every other value, not just 14, is
        // treated as Shop, so an out-of-range code fails with a cast error unless form really is a
        // Shop.
        switch (type) {
            case 0:
                if (hasFocus) {
                    Brt f = (Brt) form;
                    // This runs on every focus gain with this listener's own field. When several
                    // fields on one form share the keyboard, the field that most recently took
                    // focus is the last one passed to bindKeyboard.
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 1:
                if (hasFocus) {
                    Contract f = (Contract) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 2:
                if (hasFocus) {
                    Doctor f = (Doctor) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 3:
                if (hasFocus) {
                    IncomeFT f = (IncomeFT) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 4:
                if (hasFocus) {
                    LandlordFour f = (LandlordFour) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 5:
                if (hasFocus) {
                    Landlordm f = (Landlordm) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 6:
                if (hasFocus) {
                    Landlordy f = (Landlordy) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 7:
                if (hasFocus) {
                    Lawyer f = (Lawyer) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 8:
                if (hasFocus) {
                    Petrol f = (Petrol) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 9:
                if (hasFocus) {
                    Pl f = (Pl) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 10:
                if (hasFocus) {
                    Rahnama f = (Rahnama) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 11:
                if (hasFocus) {
                    Rent f = (Rent) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 12:
                if (hasFocus) {
                    Restaurant f = (Restaurant) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 13:
                if (hasFocus) {
                    Salary f = (Salary) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;

            default:
                if (hasFocus) {
                    Shop f = (Shop) form;
                    LinearLayout kb = f.keyboard;
                    kb.setVisibility(android.view.View.VISIBLE);
                    util.RentCalculator.bindKeyboard(kb, field);
                }
                break;
        }
    }
}
