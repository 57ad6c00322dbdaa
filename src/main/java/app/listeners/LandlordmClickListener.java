/*
 * Routes clicks on a Landlordm screen by a fixed action code: 0 finishes, 1 starts Support, 2
 * opens a WhatsApp chat, and any other code binds the screen's on-screen keyboard to the clicked
 * input.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import util.RentCalculator;
import www.maliat.af.Landlordm;
import www.maliat.af.Support;

public final class LandlordmClickListener implements View.OnClickListener {

    public final Landlordm target;
    public final int action;

    public LandlordmClickListener(Landlordm target, int action) {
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

                // The catch covers the case where no app resolves the chat intent; it logs,
                // toasts, then falls back to the store listing, whose own failure ends in a second
                // log and toast.
                try {
                    target.startActivity(wa);
                } catch (Exception e) {
                    Log.e("Landlordm", "Error opening WhatsApp", e);
                    Toast.makeText(target, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();
                    Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
                    try {
                        target.startActivity(store);
                    } catch (Exception e2) {
                        Log.e("Landlordm", "Error opening Play Store", e2);
                        Toast.makeText(target, "پلی ستور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Any code other than 0 to 2 comes here; v must be an EditText, since it is cast
            // before binding.
            default :
                target.keyboard.setVisibility(View.VISIBLE);
                target.keyboard.setEditText((EditText) v);
                break;
        }
    }
}
