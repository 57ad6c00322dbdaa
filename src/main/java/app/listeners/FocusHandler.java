/*
 * Shows a screen's on-screen keyboard and points it at an input field whenever that field gains
 * focus. A kind number fixed at construction chooses the screen's activity class. Kinds 0 to 14
 * cover fifteen activity classes, in the same order FieldTouchListener uses. Any other kind treats
 * the target as an androidx SearchView and passes the focus change on to that view's query-text
 * focus listener. Losing focus does nothing for the activity kinds, so the keyboard stays shown.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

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

public final class FocusHandler implements View.OnFocusChangeListener {
    // Selects which activity (or the search view) the target is cast to.
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it, so one field can
     * hold either an activity or the SearchView.
     */
    public final KeyEvent.Callback target;

    public FocusHandler(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The kind must match the target's class. An activity paired with a kind above 14 fails
        // the SearchView cast, and a SearchView given a kind from 0 to 14 fails the activity cast.
        // Either mismatch throws ClassCastException once its cast runs.
        switch (this.kind) {
            case 0:
                // Only gaining focus is handled. When focus leaves, the keyboard keeps its current
                // field and visibility.
                if (hasFocus) {
                    Brt activity = (Brt) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    // The field attached here is the view whose focus changed, not something
                    // stored in the handler, so one handler can serve every input on a screen.
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 1:
                if (hasFocus) {
                    Contract activity = (Contract) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 2:
                if (hasFocus) {
                    Doctor activity = (Doctor) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 3:
                if (hasFocus) {
                    // IncomeFT, kind 3, follows the same steps; only the class in the cast differs
                    // between branches.
                    IncomeFT activity = (IncomeFT) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 4:
                if (hasFocus) {
                    LandlordFour activity = (LandlordFour) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 5:
                if (hasFocus) {
                    Landlordm activity = (Landlordm) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 6:
                if (hasFocus) {
                    Landlordy activity = (Landlordy) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 7:
                if (hasFocus) {
                    Lawyer activity = (Lawyer) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 8:
                if (hasFocus) {
                    Petrol activity = (Petrol) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 9:
                if (hasFocus) {
                    Pl activity = (Pl) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 10:
                if (hasFocus) {
                    Rahnama activity = (Rahnama) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 11:
                if (hasFocus) {
                    Rent activity = (Rent) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 12:
                if (hasFocus) {
                    Restaurant activity = (Restaurant) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 13:
                if (hasFocus) {
                    Salary activity = (Salary) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            case 14:
                if (hasFocus) {
                    Shop activity = (Shop) this.target;
                    activity.keyboard.setVisibility(View.VISIBLE);
                    // Shop has its own case 14 here, while FieldTouchListener sends it through its
                    // default branch, so kind 14 means Shop in both.
                    activity.keyboard.setEditText((EditText) view);
                }
                break;
            default: {
                // Forward the focus change to the search view's own listener
                SearchView searchView = (SearchView) this.target;
                View.OnFocusChangeListener listener = searchView.mOnQueryTextFocusChangeListener;
                // The listener may be unset, so the call is guarded. The SearchView itself, not
                // the view passed in, is given as the source, and hasFocus is forwarded unchanged
                // in both directions.
                if (listener != null) {
                    listener.onFocusChange(searchView, hasFocus);
                }
                break;
            }
        }

    }
}
