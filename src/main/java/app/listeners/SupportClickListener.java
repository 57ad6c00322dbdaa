/*
 * Handles the two kinds of button on the Support screen: type 0 finishes the activity, and any
 * other type validates the form and sends it as an SMS. Sending reads the name, spinner subject
 * and description from Support's views, checks the SEND_SMS permission and, if granted, sends a
 * multipart text and shows a non-cancelable confirmation dialog closed through
 * DialogCloseListener. Without permission it requests it while Support.deniedCount is below 2, and
 * otherwise opens the app's page in system settings.
 */
package app.listeners;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import java.util.Arrays;
import java.util.HashSet;

import www.maliat.af.R;
import www.maliat.af.Support;

public final class SupportClickListener implements View.OnClickListener
{
    /**
     * 0 means close the screen; every non-zero value means send the form.
     */
    public final int type;
    public final Support support;

    public SupportClickListener(Support support, int type) {
        this.type = type;
        this.support = support;
    }

    @Override
    public final void onClick(View v) {
        if (type != 0) {
            // Name and description are trimmed, so input made only of spaces counts as empty; the
            // description is read from phoneInput.
            String name = support.nameInput.getText().toString().trim();
            String subject = support.subjectSpinner.getSelectedItem().toString();
            String message = support.phoneInput.getText().toString().trim();

            // Validation stops at the first empty field and puts the error on that view; the name
            // is checked before the description.
            if (name.isEmpty()) {
                support.nameInput.setError("اسم خود را وارد نمایید");
                return;
            }
            if (message.isEmpty()) {
                support.phoneInput.setError("توضیاحات ضروری است");
                return;
            }
            int sdk = Build.VERSION.SDK_INT;
            // SEND_SMS permission state, 0 when granted
            int permissionState = sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                    "android.permission.SEND_SMS")
                    ? (support.getSystemService(NotificationManager.class).areNotificationsEnabled() ? 0 : -1)
                    : support.checkPermission("android.permission.SEND_SMS", android.os.Process.myPid(),
                    android.os.Process.myUid());
            // 0 equals PackageManager.PERMISSION_GRANTED; the first condition above compares two
            // different literals, so it is false on every SDK and the state always comes from
            // checkPermission for this process.
            if (permissionState == 0) {
                // Message layout: name line, then subject line, then description.
                String fullMessage = "اسم: " + name + "\n " + subject + "\nتوضیحات: " + message;

                try {
                    SmsManager smsManager = SmsManager.getDefault();
                    // divideMessage splits text longer than one SMS into parts sent as one
                    // multipart message; no sent or delivery intents are passed, so reaching the
                    // dialog only means this call did not throw.
                    smsManager.sendMultipartTextMessage("+93700000001", null, smsManager.divideMessage(fullMessage), null, null);

                    // setCancelable(false) stops back presses and outside taps from closing the
                    // dialog, leaving its close button as the only way out.
                    final Dialog dialog = new Dialog(support);
                    dialog.setContentView(R.layout.dialogclosemassage);
                    dialog.setCancelable(false);
                    dialog.show();

                    Button btnClose = dialog.findViewById(R.id.btnclose);
                    btnClose.setOnClickListener(new DialogCloseListener(support, dialog));
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                } catch (Exception e) {
                    // Any exception from sending or building the dialog ends here with a log and a
                    // short toast; the form keeps its input for another try.
                    e.printStackTrace();
                    Log.e("SMS Error", "درخواست ناموفق بود: " + e.getMessage());
                    Toast.makeText(support, "درخواست موفقانه ارسال نگردید", Toast.LENGTH_SHORT).show();
                }

            } else {
                // deniedCount is read but not changed in this class; while it is below 2 the
                // permission is requested again, otherwise the user is sent to settings.
                if (support.deniedCount < 2) {
                    String[] permissions = {"android.permission.SEND_SMS"};
                    HashSet<Integer> skipped = new HashSet<>();
                    // permissions[0] is the SEND_SMS literal, so this check never throws and the
                    // next one never adds to skipped; size stays 0 and the whole array is
                    // requested.
                    if (TextUtils.isEmpty(permissions[0])) {
                        throw new IllegalArgumentException(util.RentCalculator.concat(
                                new StringBuilder("Permission request for permissions "),
                                Arrays.toString(permissions), " must not contain null or empty values"));
                    }
                    if (sdk < 33 && TextUtils.equals(permissions[0], "android.permission.POST_NOTIFICATIONS")) {
                        skipped.add(0);
                    }
                    int size = skipped.size();
                    String[] requested = size > 0 ? new String[1 - size] : permissions;
                    if (size > 0) {
                        if (size == 1) {
                            return;
                        }
                        if (!skipped.contains(0)) {
                            requested[0] = permissions[0];
                        }
                    }
                    // Request code 1; Android delivers the user's answer to the activity's
                    // onRequestPermissionsResult, not to this listener.
                    support.requestPermissions(permissions, 1);
                } else {
                    Toast.makeText(support, "Please enable SMS permission in settings.", Toast.LENGTH_LONG).show();
                    // Opens this app's details page in system settings, addressed by its package
                    // name, where SMS permission can be granted by hand.
                    Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent1.setData(Uri.fromParts("package", support.getPackageName(), null));
                    support.startActivity(intent1);
                }
            }
        } else {
            // Type 0 finishes Support without reading or checking the form.
            this.support.finish();
        }
    }
}
