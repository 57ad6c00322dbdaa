/*
 * Handles clicks on the Brt screen. Each listener carries a fixed action number that decides what
 * a click does: 0 closes the screen, 1 opens Support, and 2 opens a chat link in the messaging
 * app, with a Play Store fallback. Any other number shows the screen's keyboard for the clicked
 * field.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import util.RentCalculator;
import www.maliat.af.Brt;
import www.maliat.af.Support;

public final class BrtClickListener implements View.OnClickListener {
    public final int action;
    public final Brt activity;

    public BrtClickListener(Brt activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Actions outside 0 to 2 may only be set on EditText views, because the default branch
        // casts the clicked view and any other view throws ClassCastException.
        switch (this.action) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.startActivity(new Intent(activity, Support.class));
                break;
            case 2: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                RentCalculator.setUrlAndPackage("https://wa.me/15550000000", intent, "com.whatsapp");
                try {
                    // If no app can handle the intent, startActivity throws. The catch then logs
                    // the error, shows a long toast and tries the store listing instead.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Log.e("Brt", "Error opening WhatsApp", e);
                    Toast.makeText(activity, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();

                    // Fall back to the Play Store listing
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
                    } catch (Exception ex) {
                        Log.e("Brt", "Error opening Play Store", ex);
                        Toast.makeText(activity, "پلی ستور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            default:
                activity.keyboard.setVisibility(View.VISIBLE);
                activity.keyboard.setEditText((EditText) view);
        }

    }
}
