/*
 * Handles clicks on the Petrol screen, with the action code picking the branch: 0 closes the
 * activity, 1 opens Support, 2 opens a WhatsApp chat with a store-page fallback, and any other
 * code shows the screen's keyboard for the clicked field.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import www.maliat.af.Petrol;
import www.maliat.af.Support;

public final class PetrolClickListener implements View.OnClickListener {

    public final int action;
    public final Petrol screen;

    public PetrolClickListener(Petrol screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Petrol petrolAct = this.screen;
        switch (action) {
            
            case 0:{petrolAct.finish();}break;
            case 1:{petrolAct.startActivity(new Intent(petrolAct, Support.class));}break;
            
            case 2:{
                String packageToUse = "com.whatsapp";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                util.RentCalculator.setUrlAndPackage("https://wa.me/93700000000", intent, packageToUse);
                try {petrolAct.startActivity(intent);} catch (Exception e) {
                    Log.e("Petrol", "Error opening WhatsApp", e);
                    Toast.makeText(petrolAct, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageToUse));
                    try {petrolAct.startActivity(storeIntent);} catch (Exception e2) {
                        Log.e("Petrol", "Error opening Play Store", e2);
                        Toast.makeText(petrolAct, "پلی استور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
            }break;
            
            // The clicked view must be an EditText, because it is cast and handed to the screen's
            // keyboard, which is made visible and then bound to that field.
            default:{
                petrolAct.keyboard.setVisibility(View.VISIBLE);
                petrolAct.keyboard.setEditText((EditText) view);
            }break;
            
        }
    }
}
