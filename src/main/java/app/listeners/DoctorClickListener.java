/*
 * Handles clicks on the Doctor screen by an action number given at construction. 0 closes the
 * screen and 1 opens Support. 2 opens a chat link in the messaging app, falling back to the Play
 * Store listing. Any other value shows the keyboard and attaches it to the clicked field.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import util.RentCalculator;
import www.maliat.af.Doctor;
import www.maliat.af.Support;

public final class DoctorClickListener implements View.OnClickListener {
    public final int action;
    public final Doctor doctor;

    public DoctorClickListener(Doctor doctor, int action) {
        this.action = action;
        this.doctor = doctor;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                doctor.finish();
                break;
            case 1:
                doctor.startActivity(new Intent(doctor, Support.class));
                break;
            case 2: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                RentCalculator.setUrlAndPackage("https://wa.me/15550000000", intent, "com.whatsapp");
                try {
                    // The catch covers any exception, including the one thrown when no app can
                    // handle the intent. The inner try does the same for the store link, so a
                    // failure of either launch ends in a log entry and a toast.
                    doctor.startActivity(intent);
                } catch (Exception ex) {
                    Log.e("Doctor", "Error opening WhatsApp", ex);
                    Toast.makeText(doctor, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();

                    // Fall back to the Play Store listing
                    try {
                        doctor.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
                    } catch (Exception e) {
                        Log.e("Doctor", "Error opening Play Store", e);
                        Toast.makeText(doctor, "پلی ستور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            default:
                doctor.keyboard.setVisibility(View.VISIBLE);
                // Requires the clicked view to be an EditText.
                doctor.keyboard.setEditText((EditText) view);
        }

    }
}
