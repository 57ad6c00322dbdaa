/*
 * Shows a screen's on-screen keyboard when the user presses on an input field, across fifteen
 * activity classes that each expose a keyboard field. The kind given at construction picks which
 * class the stored target is cast to, in the same order as FocusHandler's kinds 0 to 14. The
 * stored EditText is the field that gets focus and the keyboard. Each touch first checks for a
 * press-down, then focuses the field, makes the keyboard visible and binds it through
 * RentCalculator.bindKeyboard. The touch is then returned unconsumed.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import android.app.Activity;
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

public final class FieldTouchListener implements View.OnTouchListener {
    // Selects which activity type the target is cast to.
    public final int kind;
    /**
     * Held as a plain Activity and cast on each press, so it must be an instance of the class the
     * kind selects, or the cast throws ClassCastException on the first press.
     */
    public final Activity target;
    /**
     * This is the field that gets focused and bound, rather than the touched view passed to
     * onTouch.
     */
    public final EditText editText;

    /**
     * All three fields are final, so one listener serves one field on one screen for its whole
     * life.
     */
    public FieldTouchListener(Activity target, EditText editText, int kind) {
        this.kind = kind;
        this.target = target;
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Kinds 0 to 13 pick Brt through Salary in alphabetical order of class name. 14 and every
        // other value fall to the Shop branch, so a wrong kind fails at the cast rather than being
        // ignored.
        switch (this.kind) {
            case 0:
                // Only ACTION_DOWN does anything. Move, up and cancel events pass through without
                // re-binding, so one press binds the keyboard once.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Focus is requested first, so the field holding the cursor and the field
                    // bound to the keyboard are the same one.
                    editText.requestFocus();
                    Brt activity = (Brt) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    // bindKeyboard is given the activity's keyboard and this listener's field,
                    // whereas FocusHandler attaches the focused view through setEditText instead.
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // touch itself, for example by placing the cursor.
                return false;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    Contract activity = (Contract) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    Doctor activity = (Doctor) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    IncomeFT activity = (IncomeFT) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
            case 4:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    LandlordFour activity = (LandlordFour) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
            case 5:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    Landlordm activity = (Landlordm) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
            case 6:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    Landlordy activity = (Landlordy) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
            case 7:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    Lawyer activity = (Lawyer) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
            case 8:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    Petrol activity = (Petrol) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
            case 9:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    Pl activity = (Pl) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
            case 10:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    Rahnama activity = (Rahnama) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
            case 11:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    Rent activity = (Rent) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
            case 12:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    Restaurant activity = (Restaurant) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
            case 13:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    Salary activity = (Salary) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
            // Shop is reached for kind 14 and for any kind outside 0 to 13, including negative
            // values.
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.requestFocus();
                    // As in each branch, the keyboard field is read from the cast activity at
                    // touch time, so whatever keyboard the activity holds at that moment is the
                    // one shown.
                    Shop activity = (Shop) target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    RentCalculator.bindKeyboard(activity.keyboard, editText);
                }
                return false;
        }
    }
}
