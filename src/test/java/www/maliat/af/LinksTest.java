/*
 * Checks every link button listed in LINKS under two package setups, and runs with Robolectric's
 * activity checking on, so each started intent must resolve to an installed activity. The first
 * test registers handlers for the market and https schemes, then expects each tap to record one
 * package-less VIEW intent carrying the entry's fallback and one more toast. The second installs
 * nothing and expects no recorded intent and two more toasts. For each entry, tap builds a fresh
 * screen and clicks the entry's ids in order, looking in the latest dialog for any id the screen
 * lacks.
 */
package www.maliat.af;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * When WhatsApp, Facebook or YouTube is missing, each such button of the app falls back to
 * the store page or the browser; when nothing can open the link, a toast shows and nothing crashes.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    /**
     * Fallback of most entries, compared exactly with the started intent's data string.
     */
    private static final String STORE = "market://details?id=com.whatsapp";
    /**
     * Fallback of the two entries whose last tap is lesson5; it matches what MenusTest builds with
     * video(5), without the package suffix.
     */
    private static final String VIDEO = "https://www.youtube.com/watch?v=VIDEO_ID_5&list=PLAYLIST_ID&index=5";

    /** A link button: the screen, the views tapped on the way (a dialog's button last), the fallback. */
    private static final class Link {
        /**
         * Activity built fresh for each entry, so no state carries over from the previous one.
         */
        final Class<? extends Activity> screen;
        /**
         * Ids clicked in order; an id missing from the screen is searched for in the latest
         * dialog, so a dialog's button must come after the tap that opens it.
         */
        final int[] taps;
        /**
         * Exact data string expected on the intent started when the target app is not installed.
         */
        final String fallback;

        /**
         * The taps are varargs, so each entry lists the fallback before the ids.
         */
        Link(Class<? extends Activity> screen, String fallback, int... taps) {
            this.screen = screen;
            this.taps = taps;
            this.fallback = fallback;
        }
    }

    /**
     * Both tests walk this whole list; a failure message names the screen and its fallback.
     */
    private static final List<Link> LINKS = Arrays.asList(
            new Link(MainActivity.class, "https://www.facebook.com/example.page", R.id.menu, R.id.dialog_facebook),
            new Link(MainActivity.class, STORE, R.id.menu, R.id.dialog_whatsapp),
            new Link(MainActivity.class, STORE, R.id.btndownloadwa, R.id.dialog_whatsapp),
            new Link(MainActivity.class, VIDEO, R.id.btnFB, R.id.lesson5),
            new Link(Company.class, STORE, R.id.btn_whatsapp_chat),
            new Link(Landlord.class, STORE, R.id.next),
            new Link(About.class, STORE, R.id.tg_dev),
            new Link(About.class, "https://www.facebook.com/exampleapp", R.id.active_pcal),
            new Link(About.class, "https://www.youtube.com/@exampleapp", R.id.tg_channel),
            new Link(About.class, "https://www.youtube.com/watch?v=LS3LAHxFJOA&list=PLa6C-ZjrduqwknZ1LzfYmXpHVfsGAWqwc&index=3",
                    R.id.about_developer, R.id.abtpen),
            new Link(Problem.class, STORE, R.id.btnBuy),
            new Link(Problem.class, VIDEO, R.id.btnPrices, R.id.lesson5),
            new Link(Doctor.class, STORE, R.id.next),
            new Link(Shop.class, STORE, R.id.submit_opinion_button),
            new Link(Lawyer.class, STORE, R.id.menu2),
            new Link(Restaurant.class, STORE, R.id.submit_opinion_button),
            new Link(Rahnama.class, STORE, R.id.btnBuy),
            new Link(Petrol.class, STORE, R.id.menu2),
            new Link(IncomeFT.class, STORE, R.id.BitLogoMain),
            new Link(Brt.class, STORE, R.id.btn_whatsapp_chat),
            new Link(Rent.class, STORE, R.id.btnBuy),
            new Link(Salary.class, STORE, R.id.submit_opinion_button),
            new Link(Contract.class, STORE, R.id.btn_whatsapp_chat),
            new Link(LandlordFour.class, STORE, R.id.next),
            new Link(Landlordm.class, STORE, R.id.back7),
            new Link(Landlordy.class, STORE, R.id.back7));

    /**
     * Runs before each test; without it Robolectric would resolve any intent and nothing would
     * ever fall back.
     */
    @Before
    public void noAppsInstalled() {
        // Unresolvable intents now throw ActivityNotFoundException, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Installs an app whose one screen opens VIEW links of the scheme. */
    private static void install(String packageName, String scheme) {
        // Changes go to the test application's package manager, which Robolectric resets between
        // tests, so the second test starts with neither handler.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Invented component in the given package, registered so an intent filter can be attached
        // to it.
        ComponentName viewer = new ComponentName(packageName, packageName + ".View");
        packages.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // startActivity resolves implicit intents as if they carried CATEGORY_DEFAULT, so without
        // this category the filter would match nothing.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Only the scheme is matched: any market or https link resolves to this activity.
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(viewer, filter);
    }

    /** Starts the link's screen and taps its way to the link button. */
    private static Activity tap(Link link) {
        // setup() takes the screen through create, start and resume, so its click listeners are in
        // place.
        Activity screen = Robolectric.buildActivity(link.screen).setup().get();
        for (int id : link.taps) {
            View view = screen.findViewById(id);
            if (view == null) {
                // If the id is in neither the screen nor the latest dialog, view stays null and
                // the click below fails the test.
                view = ShadowDialog.getLatestDialog().findViewById(id);
            }
            view.performClick();
        }
        return screen;
    }

    @Test
    public void appMissingOpensTheStorePageOrTheBrowser() {
        install("com.android.vending", "market");
        install("com.android.browser", "https");
        for (Link link : LINKS) {
            // The toast count grows across entries, so each entry is checked against its own
            // starting count.
            int toasts = ShadowToast.shownToastCount();
            // Takes the next intent the screen recorded, and with it the one the fallback path
            // started.
            Intent opened = shadowOf(tap(link)).getNextStartedActivity();
            String where = link.screen.getSimpleName() + " " + link.fallback;
            assertEquals(where, link.fallback, opened.getDataString());
            // A null package means the intent was not pinned to the target app, so the store or
            // browser handler installed above takes it.
            assertNull(where, opened.getPackage());
            // Exactly one new toast per tap, shown on the way to the fallback.
            assertEquals(where, toasts + 1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void nothingToOpenTheLinkShowsAToast() {
        // The accepted texts for the latest toast, compared as they stand.
        List<String> messages = Arrays.asList("پلی ستور نصب نیست", "پلی استور نصب نیست", "مرورگر در دسترس نیست");
        for (Link link : LINKS) {
            int toasts = ShadowToast.shownToastCount();
            Activity screen = tap(link);
            String where = link.screen.getSimpleName() + " " + link.fallback;
            // No handler is installed, so no intent may have been recorded.
            assertNull(where, shadowOf(screen).getNextStartedActivity());
            // One toast that the app is missing, one that its fallback is.
            assertEquals(where, toasts + 2, ShadowToast.shownToastCount());
            // The last of the two toasts must be one of the listed messages.
            assertTrue(where, messages.contains(ShadowToast.getTextOfLatestToast()));
        }
    }
}
