/*
 * Routes clicks on the Landlord menu screen by an action code set at construction: 0 closes it, 1
 * to 3 start the LandlordFour, Landlordm and Landlordy screens, 4 starts Support, and every other
 * code opens a WhatsApp chat.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import util.RentCalculator;
import www.maliat.af.Landlord;
import www.maliat.af.LandlordFour;
import www.maliat.af.Landlordm;
import www.maliat.af.Landlordy;
import www.maliat.af.Support;

public final class NavClickHandler implements View.OnClickListener {

    public final Landlord target;
    public final int action;

    public NavClickHandler(Landlord target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Unlike the per-screen listeners, the WhatsApp branch is the default, so any code above 4
        // or below 0 opens the chat.
        switch (action) {
            case 0 :
                target.finish();
                break;

            case 1 :
                // Each screen is started from target without finishing it, so back returns to this
                // menu.
                target.startActivity(new Intent(target, LandlordFour.class));
                break;

            case 2 :
                target.startActivity(new Intent(target, Landlordm.class));
                break;

            case 3 :
                target.startActivity(new Intent(target, Landlordy.class));
                break;

            case 4 :
                target.startActivity(new Intent(target, Support.class));
                break;
            default :
                Intent wa = new Intent(Intent.ACTION_VIEW);
                RentCalculator.setUrlAndPackage("https://wa.me/15555550100", wa, "com.whatsapp");

                // startActivity throws when no app takes the chat intent; the catch logs, shows a
                // long toast and tries the store listing, whose own failure is logged and toasted
                // too.
                try {
                    target.startActivity(wa);
                } catch (Exception e) {
                    Log.e("Landlord", "Error opening WhatsApp", e);
                    Toast.makeText(target, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();
                    Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
                    try {
                        target.startActivity(store);
                    } catch (Exception e2) {
                        Log.e("Landlord", "Error opening Play Store", e2);
                        Toast.makeText(target, "پلی ستور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }
}
