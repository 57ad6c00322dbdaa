/*
 * Handles clicks on a LandlordFour screen, choosing the behaviour from an action code given at
 * construction: 0 finishes the activity, 1 starts Support, 2 opens a WhatsApp chat, and any other
 * code shows the keyboard for the tapped field.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import util.RentCalculator;
import www.maliat.af.LandlordFour;
import www.maliat.af.Support;

public final class LandlordClickHandler implements View.OnClickListener {

    public final LandlordFour target;
    public final int action;

    public LandlordClickHandler(LandlordFour target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 :
                target.finish();
                break;

            case 1 :
                target.startActivity(new Intent(target, Support.class));
                break;

            case 2 :
                Intent wa = new Intent(Intent.ACTION_VIEW);
                RentCalculator.setUrlAndPackage("https://wa.me/15555550100", wa, "com.whatsapp");

                // A missing handler makes startActivity throw; the fallback then logs under the
                // LandlordBrt tag, shows a long toast and opens the store listing, and if that
                // fails too it only logs and toasts.
                try {
                    target.startActivity(wa);
                } catch (Exception e) {
                    Log.e("LandlordBrt", "Error opening WhatsApp", e);
                    Toast.makeText(target, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();
                    Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
                    try {
                        target.startActivity(store);
                    } catch (Exception e2) {
                        Log.e("LandlordBrt", "Error opening Play Store", e2);
                        Toast.makeText(target, "پلی ستور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Reached for every code other than 0, 1 and 2; the keyboard is made visible before it
            // is bound, and v must be an EditText.
            default :
                target.keyboard.setVisibility(View.VISIBLE);
                target.keyboard.setEditText((EditText) v);
                break;
        }
    }
}
