/*
 * Dispatches clicks on an IncomeFT screen by an action code fixed at construction: 0 closes the
 * screen, 1 opens Support, 2 opens a WhatsApp chat, and other codes attach the screen's custom
 * keyboard to the clicked field.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import util.RentCalculator;
import www.maliat.af.IncomeFT;
import www.maliat.af.Support;

public final class ClickListener implements View.OnClickListener {

    public final IncomeFT target;
    public final int action;

    public ClickListener(IncomeFT target, int action) {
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

                // If no app can handle the chat intent, startActivity throws; the catch logs,
                // shows a long toast and tries the store listing instead, and a second failure
                // only logs and toasts.
                try {
                    target.startActivity(wa);
                } catch (Exception e) {
                    Log.e("IncomeFT", "Error opening WhatsApp", e);
                    Toast.makeText(target, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();
                    Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
                    try {
                        target.startActivity(store);
                    } catch (Exception e2) {
                        Log.e("IncomeFT", "Error opening Play Store", e2);
                        Toast.makeText(target, "پلی ستور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
                break;

            // Codes outside 0 to 2, negatives included, land here; v must be an EditText or the
            // cast throws.
            default :
                target.keyboard.setVisibility(View.VISIBLE);
                target.keyboard.setEditText((EditText) v);
                break;
        }
    }
}
