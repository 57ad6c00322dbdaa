/*
 * Handles taps on the Restaurant activity, where the action passed at construction selects the
 * outcome: 0 finishes, 1 starts Support, 2 tries a WhatsApp chat and then its Play Store listing,
 * and any other value shows the activity's keyboard and hands it the tapped field.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import util.RentCalculator;
import www.maliat.af.Restaurant;
import www.maliat.af.Support;

public final class RestaurantClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch, and every number outside 0 to 2 ends in the keyboard branch.
     */
    public final int action;
    public final Restaurant activity;

    public RestaurantClickListener(Restaurant activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> activity.finish();
            case 1 -> activity.startActivity(new Intent(activity, Support.class));
            case 2 -> {
                Intent waIntent = new Intent(Intent.ACTION_VIEW);
                RentCalculator.setUrlAndPackage("https://wa.me/15550000000", waIntent, "com.whatsapp");
                try {
                    // When no app can handle the chat intent, startActivity throws. The toast is
                    // shown before the store launch, so it appears even if that launch also fails.
                    activity.startActivity(waIntent);
                } catch (Exception e) {
                    Log.e("Restaurant", "Error opening WhatsApp", e);
                    Toast.makeText(activity, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();
                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
                    try {
                        // This second launch is guarded on its own, so a missing store yields a
                        // toast instead of a crash.
                        activity.startActivity(playStoreIntent);
                    } catch (Exception ex) {
                        Log.e("Restaurant", "Error opening Play Store", ex);
                        Toast.makeText(activity, "پلی استور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
            }
            // Casting v means this branch assumes the listener is attached to an EditText.
            default -> {
                activity.keyboard.setVisibility(View.VISIBLE);
                activity.keyboard.setEditText((EditText) v);
            }
        }
    }
}
