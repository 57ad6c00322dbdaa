/*
 * Robolectric test that clicks each home button on MainActivity and checks which screen it starts.
 * It also builds each started screen from the same intent, so a screen that fails to set up fails
 * the test. Buttons and screens are paired by index in two arrays of equal length, so the two
 * arrays must be edited together.
 */
package www.maliat.af;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each home button opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btnSearch123, R.id.text_to_the_english_hotline_from_outside, R.id.btnH2,
                R.id.btnH4, R.id.btnH6, R.id.btnH8, R.id.btnpm, R.id.btnpm2, R.id.btnroo, R.id.btnHelmand,
                R.id.btnAllTax};
        Class<?>[] screens = {Doctor.class, Shop.class, Landlord.class, Lawyer.class, Restaurant.class,
                Rahnama.class, Company.class, IncomeFT.class, Support.class, About.class, Petrol.class};
        // getNextStartedActivity removes the intent it returns, so each click's intent is consumed
        // before the next click.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // The screen itself starts with the layout the app ships for it.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), opened).setup();
        }

        // This button is expected to start a view intent for a fixed web address rather than an
        // app screen.
        home.findViewById(R.id.btn_volume).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://taxhelper.example/%d8%ae%d8%af%d9%85%d8%a7%d8%aa/", page.getDataString());
    }
}
