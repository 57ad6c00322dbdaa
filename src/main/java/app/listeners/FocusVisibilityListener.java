/*
 * Shows a form screen's number pad when a text field gains focus and attaches it to that field.
 * The constructor's type picks which of fifteen activity classes the stored Activity is cast to,
 * only so the branch can read that class's keyboard layout. Every branch does the same two steps:
 * make the keyboard visible, then pass it and the field to RentCalculator.bindKeyboard. Losing
 * focus changes nothing in this listener.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import util.RentCalculator;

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
 * One instance per field; type and form must match, since each branch casts form to a concrete
 * class and a mismatch throws ClassCastException on the first focus gain.
 */
public final class FocusVisibilityListener implements View.OnFocusChangeListener {

    /**
     * 0 Brt, 1 Contract, 2 Doctor, 3 IncomeFT, 4 LandlordFour, 5 Landlordm, 6 Landlordy, 7 Lawyer,
     * 8 Petrol, 9 Pl, 10 Rahnama, 11 Rent, 12 Restaurant, 13 Salary; any other value, including 14
     * or a negative one, is treated as Shop.
     */
    public final int type;
    /**
     * The field the keyboard is bound to; the callback's v is not read, so this field alone
     * decides the target.
     */
    public final EditText field;
    /**
     * Held as Activity and cast per branch; each of the fifteen classes exposes a LinearLayout
     * named keyboard.
     */
    public final Activity form;

    public FocusVisibilityListener(Activity form, EditText field, int type) {
        this.type = type;
        this.form = form;
        this.field = field;
    }

    /**
     * Called on both gaining and losing focus, and every branch acts only when hasFocus is true.
     * Example: with type 11, focusing the field casts form to Rent, shows Rent's keyboard and
     * binds it to field.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        switch (type) {
            case 0:
                if (hasFocus) {
                    Brt screen = (Brt) form;
                    LinearLayout kb = screen.keyboard;
                    // A keyboard that is GONE or INVISIBLE becomes VISIBLE before it is bound; one
                    // already visible is left as it is.
                    kb.setVisibility(View.VISIBLE);
                    // Every branch uses this same helper, so key handling is the same across
                    // screens and only the layout instance differs.
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 1:
                if (hasFocus) {
                    Contract screen = (Contract) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 2:
                if (hasFocus) {
                    Doctor screen = (Doctor) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 3:
                if (hasFocus) {
                    IncomeFT screen = (IncomeFT) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 4:
                if (hasFocus) {
                    LandlordFour screen = (LandlordFour) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 5:
                if (hasFocus) {
                    Landlordm screen = (Landlordm) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 6:
                if (hasFocus) {
                    Landlordy screen = (Landlordy) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 7:
                if (hasFocus) {
                    Lawyer screen = (Lawyer) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 8:
                if (hasFocus) {
                    Petrol screen = (Petrol) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 9:
                if (hasFocus) {
                    Pl screen = (Pl) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 10:
                if (hasFocus) {
                    Rahnama screen = (Rahnama) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 11:
                if (hasFocus) {
                    Rent screen = (Rent) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 12:
                if (hasFocus) {
                    Restaurant screen = (Restaurant) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            case 13:
                if (hasFocus) {
                    Salary screen = (Salary) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;

            // Also the fallback for unexpected type values, which then require form to be a Shop.
            default:
                if (hasFocus) {
                    Shop screen = (Shop) form;
                    LinearLayout kb = screen.keyboard;
                    kb.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(kb, field);
                }
                break;
        }
    }
}
