/*
 * Closes the Pl screen for code 0; for any other code it shows the screen's keyboard and binds it
 * to the clicked view, which must be an EditText for the cast to succeed.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import www.maliat.af.Pl;

public final class PlClickListener implements View.OnClickListener {

    public final int action;
    public final Pl screen;

    public PlClickListener(Pl screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            
            case 0:{
                screen.finish();
            }break;
            
            default:{
                Pl profitAct = this.screen;
                profitAct.keyboard.setVisibility(View.VISIBLE);
                profitAct.keyboard.setEditText((EditText) view);
            }break;
            
        }
    }
}
