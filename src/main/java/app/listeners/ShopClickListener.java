/*
 * Handles taps on the Shop activity by the action chosen at construction. 0 finishes, 1 starts Pl,
 * 2 starts Support, and 3 opens a WhatsApp chat with a Play Store fallback. Any other value shows
 * the keyboard bound to the tapped field.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import util.RentCalculator;
import www.maliat.af.Pl;
import www.maliat.af.Shop;
import www.maliat.af.Support;

public final class ShopClickListener implements View.OnClickListener {

    /**
     * This numbering differs from the other click handlers: the chat link is 3 here, 2 opens
     * Support, and 1 starts Pl.
     */
    public final int action;
    public final Shop activity;

    public ShopClickListener(Shop activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action){
            case 0 -> activity.finish();
            case 1 -> activity.startActivity(new Intent(activity, Pl.class));
            case 2 -> activity.startActivity(new Intent(activity, Support.class));
            case 3 -> {
                Intent waIntent = new Intent(Intent.ACTION_VIEW);
                RentCalculator.setUrlAndPackage("https://wa.me/15550000000", waIntent, "com.whatsapp");
                try {
                    // startActivity throws if no app handles the chat link. The catch then shows a
                    // toast and tries the store listing, whose failure is caught as well.
                    activity.startActivity(waIntent);
                } catch (Exception e) {
                    Log.e("Shop", "Error opening WhatsApp", e);
                    Toast.makeText(activity, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();
                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
                    try {
                        activity.startActivity(playStoreIntent);
                    } catch (Exception ex) {
                        Log.e("Shop", "Error opening Play Store", ex);
                        Toast.makeText(activity, "پلی استور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
            }
            // The cast requires v to be an EditText whenever the action is outside 0 to 3.
            default -> {
                activity.keyboard.setVisibility(View.VISIBLE);
                activity.keyboard.setEditText((EditText) v);
            }
        }
    }
}
