/*
 * Handles clicks on the Contract screen using an action number fixed per listener. 0 closes the
 * screen, 1 opens Support, and 2 opens a chat link in the messaging app with a store fallback. Any
 * other number shows the screen's keyboard bound to the clicked field.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import util.RentCalculator;
import www.maliat.af.Contract;
import www.maliat.af.Support;

public final class ContractClickListener implements View.OnClickListener {
    public final int action;
    public final Contract contract;

    public ContractClickListener(Contract contract, int action) {
        this.action = action;
        this.contract = contract;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                contract.finish();
                // Actions 0 and 1 return straight out of onClick while 2 breaks out of the switch;
                // both end the method with the same effect.
                return;
            case 1:
                contract.startActivity(new Intent(contract, Support.class));
                return;
            case 2: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                RentCalculator.setUrlAndPackage("https://wa.me/15550000000", intent, "com.whatsapp");
                try {
                    contract.startActivity(intent);
                } catch (Exception ex) {
                    Log.e("Contract", "Error opening WhatsApp", ex);
                    Toast.makeText(contract, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();

                    // Fall back to the Play Store listing
                    try {
                        contract.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
                    } catch (Exception e) {
                        Log.e("Contract", "Error opening Play Store", e);
                        Toast.makeText(contract, "پلی ستور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            default:
                // The clicked view is cast to EditText, so actions above 2 must only be set on
                // text fields or the cast throws ClassCastException.
                contract.keyboard.setVisibility(View.VISIBLE);
                contract.keyboard.setEditText((EditText) view);
        }

    }
}
