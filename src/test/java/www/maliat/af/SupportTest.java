/*
 * Exercises the Support form's send button under Robolectric. fill builds the activity and sets
 * the name, the spinner position and the description. With SEND_SMS granted, a click sends the
 * trimmed text as one multipart SMS to a fixed number and shows a dialog that cannot be cancelled;
 * its close button finishes the form. A blank field sets an error on that field and sends nothing.
 * After two denied permission requests, the third click opens the app's settings page.
 */
package www.maliat.af;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.internal.telephony.ISms;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** The support form checks its two fields, asks for SEND_SMS, and sends one SMS. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    private static final String SEND_SMS = Manifest.permission.SEND_SMS;

    /**
     * subject is a spinner position, and the description goes into the field whose id is
     * phone_number.
     */
    private static Support fill(String name, int subject, String description) {
        Support support = Robolectric.buildActivity(Support.class).setup().get();
        ((EditText) support.findViewById(R.id.user_name)).setText(name);
        ((Spinner) support.findViewById(R.id.subject_spinner)).setSelection(subject);
        ((EditText) support.findViewById(R.id.phone_number)).setText(description);
        return support;
    }

    private static ShadowSmsManager.TextMultipartParams lastSms() {
        // This stays null until the activity sends a multipart text, and the tests read null as
        // "no SMS sent".
        return shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
    }

    @Before
    public void noSmsYet() {
        // SmsManager.getDefault() is one instance for the whole run: forget the last test's SMS.
        shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
    }

    /**
     * The host's SMS service, which Robolectric's device lacks (SmsManager.divideMessage asks it
     * for the SIM): one SIM, subscription 1, plain GSM messages.
     */
    private static void hostCanSendSms() {
        Binder binder = new Binder();
        // The proxy answers every ISms call by its return type: asBinder gives the registered
        // binder, int methods give 1, boolean methods give false, and any other method gives null.
        ISms service = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[] {ISms.class},
                (proxy, method, args) -> method.getName().equals("asBinder") ? binder
                        : method.getReturnType() == int.class ? 1
                        : method.getReturnType() == boolean.class ? false : null);
        // "isms" is the service name that SmsManager looks up.
        ShadowServiceManager.addBinderService("isms", ISms.class, service);
    }

    @Test
    public void grantedSendsOneSmsThenTheDialogClosesTheForm() {
        hostCanSendSms();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SEND_SMS);
        Support support = fill(" Ahmad ", 2, "The tax is wrong ");
        support.findViewById(R.id.destination_button).performClick();

        ShadowSmsManager.TextMultipartParams sent = lastSms();
        assertEquals("+93700000001", sent.getDestinationAddress());
        // Joining the parts undoes divideMessage's split. The name and the description arrive
        // trimmed, with the spinner's entry at position 2 between them.
        assertEquals("اسم: Ahmad\n سوال\nتوضیحات: The tax is wrong", String.join("", sent.getParts()));

        Dialog closing = ShadowDialog.getLatestDialog();
        assertTrue(closing.isShowing());
        // Because the dialog is not cancelable, Back cannot dismiss it; only its close button can.
        assertFalse(shadowOf(closing).isCancelable());
        closing.findViewById(R.id.btnclose).performClick();
        assertFalse(closing.isShowing());
        // The close button both dismisses the dialog and finishes the form.
        assertTrue(support.isFinishing());
    }

    @Test
    public void emptyNameOrDescriptionShowsAnErrorAndSendsNothing() {
        hostCanSendSms();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SEND_SMS);
        // A name of spaces only counts as empty.
        Support noName = fill("  ", 0, "text");
        noName.findViewById(R.id.destination_button).performClick();
        assertEquals("اسم خود را وارد نمایید", noName.nameInput.getError().toString());

        Support noText = fill("Ahmad", 0, " ");
        noText.findViewById(R.id.destination_button).performClick();
        // With a valid name, only the description field carries an error.
        assertNull(noText.nameInput.getError());
        assertEquals("توضیاحات ضروری است", noText.phoneInput.getError().toString());

        assertNull(lastSms());
        // Neither failed attempt reached sending or the confirmation dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void deniedTwiceOpensTheAppSettings() {
        // Neither hostCanSendSms nor a grant is set up here, so the permission starts out not
        // granted.
        Support support = fill("Ahmad", 0, "text");
        for (int denial = 0; denial < 2; denial++) {
            support.findViewById(R.id.destination_button).performClick();
            // The host shows its permission dialog, and the user denies.
            Intent dialog = shadowOf(support).getNextStartedActivity();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
            assertEquals(SEND_SMS, shadowOf(support).getLastRequestedPermission().requestedPermissions[0]);
            // Robolectric sends this result back as the answer to the permission request, with
            // SEND_SMS denied.
            shadowOf(support).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {SEND_SMS})
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                            new int[] {PackageManager.PERMISSION_DENIED}));
            assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        }

        support.findViewById(R.id.destination_button).performClick();
        // The third click asks for no permission; it starts the settings page for this app's
        // package.
        Intent settings = shadowOf(support).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:www.maliat.af", settings.getDataString());
        assertNull(lastSms());
    }
}
