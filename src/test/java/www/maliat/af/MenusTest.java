/*
 * Checks that each button on the app's screens and dialogs leads where expected, all through one
 * helper, tap. tap clicks a view on the screen, or in the newest dialog if the screen lacks it,
 * and turns the outcome into a string: a screen's simple class name, "share " plus the shared
 * text, a VIEW link with " @package" when it is pinned to an app, "finish", or "nothing".
 * assertMenu compares these strings one by one with an expected array, and assertLessons builds
 * its expected videos with video(). Since getNextStartedActivity consumes what it returns, each
 * tap sees only what its own click started.
 */
package www.maliat.af;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Each button of the menus and dialogs reaches its destination. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    private static final String YOUTUBE = "com.google.android.youtube";
    private static final String WHATSAPP = "com.whatsapp";
    private static final String FACEBOOK = "com.facebook.katana";
    private static final int[] LESSONS = {R.id.lesson2, R.id.lesson3, R.id.lesson4, R.id.lesson5, R.id.lesson6,
            R.id.lesson7, R.id.lesson8, R.id.lesson9, R.id.lesson10};

    /** Taps the view (on the screen, else in the dialog on top) and tells where it led. */
    private static String tap(Activity screen, int id) {
        // Ids that only exist in a dialog are not found on the activity, so this null drives the
        // dialog lookup below.
        View view = screen.findViewById(id);
        if (view == null) {
            view = ShadowDialog.getLatestDialog().findViewById(id);
        }
        // performClick returns true only when a click listener ran, so a button without one fails
        // here.
        assertTrue(view.performClick());
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            // No intent recorded: "finish" if the click closed the screen, otherwise "nothing"
            // (usually a dialog opened).
            return screen.isFinishing() ? "finish" : "nothing";
        }
        if (next.getComponent() != null) {
            // The screen it opens starts with the layout the app ships for it.
            Robolectric.buildActivity(classOf(next), next).setup();
            return classOf(next).getSimpleName();
        }
        if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
            // A chooser wraps the real share intent in EXTRA_INTENT; its text is what the string
            // reports.
            Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", shared.getType());
            return "share " + shared.getStringExtra(Intent.EXTRA_TEXT);
        }
        // Any other intent must be a VIEW; a different action fails here.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // For example, a WhatsApp link pinned to its package becomes the link, a space, "@" and
        // "com.whatsapp"; an unpinned link is just its data string.
        return next.getPackage() == null ? next.getDataString() : next.getDataString() + " @" + next.getPackage();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A component naming a class that does not exist becomes an AssertionError, so it
            // counts as a test failure.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String video(int index) {
        // For example, video(2) ends "&index=2 @com.google.android.youtube".
        return "https://www.youtube.com/watch?v=VIDEO_ID_" + index + "&list=PLAYLIST_ID&index=" + index + " @" + YOUTUBE;
    }

    /** Taps each button and compares where it leads with the expected destination. */
    private static void assertMenu(Activity screen, int[] buttons, String[] destinations) {
        // Loops over the buttons array; destinations needs at least as many entries, and the
        // failure message gives the index.
        for (int i = 0; i < buttons.length; i++) {
            assertEquals("button " + i, destinations[i], tap(screen, buttons[i]));
        }
    }

    /** The lessons dialog: lesson N opens playlist index N in YouTube. */
    private static void assertLessons(Activity screen) {
        String[] videos = new String[LESSONS.length];
        for (int i = 0; i < videos.length; i++) {
            // LESSONS starts at lesson2, so i = 0 expects index 2 and i = 8 expects index 10.
            videos[i] = video(i + 2);
        }
        assertMenu(screen, LESSONS, videos);
    }

    @Test
    public void homeDialogsAndShare() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The menu button opens a dialog and starts nothing; the dialog is kept to compare with
        // the next one.
        assertEquals("nothing", tap(home, R.id.menu));
        Dialog contact = ShadowDialog.getLatestDialog();
        assertMenu(home, new int[] {R.id.btn_support, R.id.dialog_facebook, R.id.dialog_whatsapp}, new String[] {
                "Support", "https://www.facebook.com/example.page @" + FACEBOOK, "https://wa.me/15550100100 @" + WHATSAPP});

        // A second, different dialog must open, so the WhatsApp and Facebook buttons below are the
        // ones it holds.
        assertEquals("nothing", tap(home, R.id.btndownloadwa));
        assertNotSame(contact, ShadowDialog.getLatestDialog());
        assertMenu(home, new int[] {R.id.dialog_whatsapp, R.id.dialog_facebook}, new String[] {
                "https://chat.whatsapp.com/GROUP_INVITE_CODE @" + WHATSAPP,
                "https://www.facebook.com/example.page @" + FACEBOOK});

        // Opens the lessons dialog that assertLessons then taps through.
        assertEquals("nothing", tap(home, R.id.btnFB));
        assertLessons(home);

        String share = tap(home, R.id.btnYT);
        assertTrue(share, share.startsWith("share برنامه مالیات - maliat\n"));
        assertTrue(share, share.endsWith("www.youtube.com/@taxhelper"));
    }

    @Test
    public void expiryDialogHoldsTheScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shown at start only after 2027-01-01.
        Dialog atStart = ShadowDialog.getLatestDialog();
        // The dialog may only be showing at start when isExpired() is true, and then it must be.
        assertEquals(MainActivity.isExpired(), atStart != null && atStart.isShowing());

        home.showDialog();
        Dialog lock = ShadowDialog.getLatestDialog();
        // Not cancelable, so the back key sent next must leave it showing.
        assertFalse(shadowOf(lock).isCancelable());
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(lock.isShowing());

        // When expired, back replaces the lock with a new showing dialog instead of leaving;
        // otherwise back closes the screen.
        home.onBackPressed();
        if (MainActivity.isExpired()) {
            assertNotSame(lock, ShadowDialog.getLatestDialog());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(home.isFinishing());
        } else {
            assertTrue(home.isFinishing());
        }

        int[] buttons = {R.id.mobilenumberone, R.id.mobilenumbertwo, R.id.menu2};
        String[] destinations = {"https://company.example", "finish", "https://wa.me/15550100100 @" + WHATSAPP};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh screen for each button, because the first two finish the one they are tapped
            // on.
            MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
            screen.showDialog();
            assertEquals(destinations[i], tap(screen, buttons[i]));
            // The company page button also closes the screen; WhatsApp leaves it open.
            assertEquals(i < 2, screen.isFinishing());
        }
    }

    @Test
    public void companyMenu() {
        Company company = Robolectric.buildActivity(Company.class).setup().get();
        // The four screen buttons are expected to open Brt, Rent, Salary and Contract, in that
        // order.
        assertMenu(company, new int[] {R.id.brt, R.id.transfer, R.id.reportification, R.id.ope_dig, R.id.btn_services,
                R.id.btn_support, R.id.btn_whatsapp_chat, R.id.cmp, R.id.back}, new String[] {
                "Brt", "Rent", "Salary", "Contract", "https://taxapp.example/%d8%ae%d8%af%d9%85%d8%a7%d8%aa/", "Support",
                "https://wa.me/15550000000 @" + WHATSAPP,
                "https://taxapp.example/wp-content/uploads/2025/calculationFiles/incomeTax.xlsx", "finish"});
    }

    @Test
    public void landlordMenu() {
        Landlord landlord = Robolectric.buildActivity(Landlord.class).setup().get();
        // Six buttons: four open screens, one opens WhatsApp, and home closes the screen.
        assertMenu(landlord, new int[] {R.id.bank, R.id.office, R.id.doctor, R.id.shop, R.id.next, R.id.home},
                new String[] {"LandlordFour", "Landlordm", "Landlordy", "Support",
                        "https://wa.me/15555550100 @" + WHATSAPP, "finish"});
    }

    @Test
    public void aboutMenuAndTutorials() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertMenu(about, new int[] {R.id.rate_app, R.id.tg_dev, R.id.insta_dev, R.id.active_pcal, R.id.tg_channel,
                R.id.insta_page, R.id.btn_services}, new String[] {"Problem", "https://wa.me/93700000002 @" + WHATSAPP,
                "Support", "https://www.facebook.com/exampleapp @" + FACEBOOK,
                "https://www.youtube.com/@exampleapp @" + YOUTUBE, "https://www.exampleapp.example",
                "https://exampleapp.example/%d8%ae%d8%af%d9%85%d8%a7%d8%aa/"});

        String share = tap(about, R.id.site_developer);
        assertTrue(share, share.startsWith("share برنامه مالیات - exampleapp\n"));
        assertTrue(share, share.endsWith("www.youtube.com/@exampleapp"));

        // Tutorials: each button opens the video of its own number (playlist index 2 to 10).
        assertEquals("nothing", tap(about, R.id.about_developer));
        int[] tutorials = {R.id.abtu18, R.id.abtpen, R.id.abttax, R.id.abthr, R.id.abtleg, R.id.abtbuz, R.id.abtmed,
                R.id.abtgen, R.id.abtmar};
        for (int i = 0; i < tutorials.length; i++) {
            String opened = tap(about, tutorials[i]);
            assertTrue(opened, opened.startsWith("https://www.youtube.com/watch?v="));
            // Only the playlist index and package are checked; button i expects index i + 2.
            assertTrue(opened, opened.endsWith("&index=" + (i + 2) + " @" + YOUTUBE));
        }

        assertEquals("finish", tap(about, R.id.back));
    }

    @Test
    public void problemMenuAndLessons() {
        Problem problem = Robolectric.buildActivity(Problem.class).setup().get();
        // btnPrices starts nothing because it shows the lessons dialog that assertLessons then
        // uses.
        assertMenu(problem, new int[] {R.id.btnRent, R.id.btnBuy, R.id.btnPrices}, new String[] {
                "Support", "https://wa.me/message/MESSAGE_LINK_CODE @" + WHATSAPP, "nothing"});
        assertLessons(problem);
        assertEquals("finish", tap(problem, R.id.btnBack));
    }
}
