/*
 * Turns clicks on a Landlordy screen into one of four actions selected by the code passed at
 * construction: finish for 0, Support for 1, a WhatsApp chat for 2, and the custom keyboard for
 * any other code.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import util.RentCalculator;
import www.maliat.af.Landlordy;
import www.maliat.af.Support;

public final class LandlordyClickListener implements View.OnClickListener {

    public final Landlordy target;
    public final int action;

    public LandlordyClickListener(Landlordy target, int action) {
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

                // Launching the chat throws when nothing handles it; the handler logs under the
                // Landlordy tag, shows a long toast and opens the store page, and if that also
                // throws it logs and toasts again.
                try {
                    target.startActivity(wa);
                } catch (Exception e) {
                    Log.e("Landlordy", "Error opening WhatsApp", e);
                    Toast.makeText(target, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();
                    Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
                    try {
                        target.startActivity(store);
                    } catch (Exception e2) {
                        Log.e("Landlordy", "Error opening Play Store", e2);
                        Toast.makeText(target, "پلی ستور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Every other code ends here; v is cast to EditText, so it must be one, and the
            // keyboard is shown before being pointed at it.
            default :
                target.keyboard.setVisibility(View.VISIBLE);
                target.keyboard.setEditText((EditText) v);
                break;
        }
    }
}
