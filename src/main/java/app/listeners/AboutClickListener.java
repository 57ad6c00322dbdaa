/*
 * Handles every clickable control of the About screen with one listener class, where the integer
 * given to the constructor picks the action that onClick runs. Types 0, 1 and 4 close the screen
 * or open other activities of the app. Types 3, 5, 6 and 7 open external apps or pages, with
 * nested try/catch fallbacks and toasts, 8 opens a page and 9 shares a fixed text through a
 * chooser. Type 2 builds a dialog whose buttons get new instances of this class with types 10 to
 * 18, and those types, plus any unmatched value, hand a video link to About.openLink.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import www.maliat.af.About;
import www.maliat.af.Problem;
import www.maliat.af.R;
import www.maliat.af.Support;

/**
 * Holds only its two final fields, so each button gets its own instance; the same About is shared
 * by every listener built from it, including those made inside the type 2 dialog.
 */
public final class AboutClickListener implements View.OnClickListener
{
    /**
     * Action selector read on each click; 18, any value above 17 and any negative value have no
     * case of their own and fall to default.
     */
    public final int type;

    /**
     * Activity used as the Context for intents, dialogs and toasts, and the one finished by type
     * 0.
     */
    public final About about;

    public AboutClickListener(About about, int type) {
        this.type = type;
        this.about = about;
    }

    /**
     * Runs only the branch for type; every branch ends in break, so one click performs exactly one
     * action.
     */
    @Override

    public final void onClick(View v) {
        switch (type) {
            case 0:
                about.finish();
                break;

            case 1:
                // Explicit intent to Problem; About is not finished, so it stays on the back stack
                // behind it.
                Intent intent = new Intent(about, Problem.class);
                about.startActivity(intent);
                break;

            case 2:
                // Inflated with a null parent because the AlertDialog supplies the container, so
                // this call does not apply layout params from the XML root.
                View dialogView = about.getLayoutInflater().inflate(R.layout.about_os, null);
                Button btn18 = dialogView.findViewById(R.id.abtu18);
                Button btnpen = dialogView.findViewById(R.id.abtpen);
                Button btntax = dialogView.findViewById(R.id.abttax);
                Button btnHr = dialogView.findViewById(R.id.abthr);
                Button btnLeg = dialogView.findViewById(R.id.abtleg);
                Button btnBuz = dialogView.findViewById(R.id.abtbuz);
                Button btnMed = dialogView.findViewById(R.id.abtmed);
                Button btnMar = dialogView.findViewById(R.id.abtmar);
                Button btngen = dialogView.findViewById(R.id.abtgen);
                // Wiring: the first five buttons get 10 to 14, btnBuz gets 16, btnMed 15, btngen
                // 17 and btnMar 18, which has no case and so opens the default video.
                btn18.setOnClickListener(new AboutClickListener(about,10));
                btnpen.setOnClickListener(new AboutClickListener(about,11));
                btntax.setOnClickListener(new AboutClickListener(about,12));
                btnHr.setOnClickListener(new AboutClickListener(about,13));
                btnLeg.setOnClickListener(new AboutClickListener(about,14));
                btnBuz.setOnClickListener(new AboutClickListener(about,16));
                btnMed.setOnClickListener(new AboutClickListener(about,15));
                btnMar.setOnClickListener(new AboutClickListener(about,18));
                btngen.setOnClickListener(new AboutClickListener(about,17));
                // None of the buttons' actions refer to the dialog, so it stays open behind
                // whatever link a button opens.
                AlertDialog.Builder builder = new AlertDialog.Builder(about, R.style.AlertDialogTheme);
                builder.setView(dialogView);
                Dialog dialogabout = builder.create();
                dialogabout.show();
                // getWindow can return null, hence the check; the transparent background is set on
                // the window after show().
                Window window = dialogabout.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                break;

            case 3:
                Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                // The intent is prepared by RentCalculator.setUrlAndPackage from the chat URL and
                // package name passed here.
                util.RentCalculator.setUrlAndPackage("https://wa.me/93700000002", whatsappIntent, "com.whatsapp");
                try {
                    about.startActivity(whatsappIntent);
                } catch (Exception e) {
                    // Any failure, such as no app handling the intent, is logged and toasted, and
                    // then the store listing for the same package is tried.
                    Log.e("About", "Error opening WhatsApp", e);
                    Toast.makeText(about, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();

                    // The market scheme needs a store app; its own failure is caught separately,
                    // so neither step lets the exception leave onClick.
                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.whatsapp"));
                    try {
                        about.startActivity(playStoreIntent);
                    } catch (Exception ex) {
                        Log.e("About", "Error opening Play Store", ex);
                        Toast.makeText(about, "پلی ستور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case 4:
                Intent intent1 = new Intent(this.about, Support.class);
                this.about.startActivity(intent1);
                break;

            case 5:
                Intent fbIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/exampleapp"));
                // Pinning the package sends the URL to that app only; if it is not installed,
                // startActivity throws and the catch below runs.
                fbIntent.setPackage("com.facebook.katana");
                try {
                    this.about.startActivity(fbIntent);
                }
                catch (Exception e) {
                    Log.e("About", "Error opening Facebook app", e);
                    Toast.makeText(this.about, "", Toast.LENGTH_LONG).show();
                    // Same URL with no package set, so any app handling web links, usually a
                    // browser, can take it.
                    Intent fallbackIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/exampleapp"));
                    try {
                        this.about.startActivity(fallbackIntent);
                    }
                    catch (Exception ex) {
                        Log.e("About", "Error opening browser", ex);
                        Toast.makeText(this.about, "مرورگر در دسترس نیست", Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case 6:
                Intent ytIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/@exampleapp"));
                // Same pattern as type 5: the app first, then an unpinned copy of the URL, then a
                // toast if both fail.
                ytIntent.setPackage("com.google.android.youtube");
                try {
                    about.startActivity(ytIntent);
                } catch (Exception e) {
                    Log.e("About", "Error opening YouTube app", e);
                    Toast.makeText(about, "یوتیوب نصب نیست، مرورگر باز می\u200cشود", Toast.LENGTH_LONG).show();
                    Intent fallbackIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.youtube.com/@exampleapp"));
                    try {
                        about.startActivity(fallbackIntent);
                    } catch (Exception ex) {
                        Log.e("About", "Error opening browser", ex);
                        Toast.makeText(about, "مرورگر در دسترس نیست", Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case 7:
                // No package is set, so the system picks any handler for the site; a failure only
                // logs and toasts.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.exampleapp.example"));
                try {
                    about.startActivity(browserIntent);
                }
                catch (Exception e) {
                    Log.e("About", "Error opening browser", e);
                    Toast.makeText(about, "مرورگر در دسترس نیست", Toast.LENGTH_LONG).show();
                }
                break;

            case 8:
                // The path is percent-encoded and passed to Uri.parse unchanged.
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://exampleapp.example/%d8%ae%d8%af%d9%85%d8%a7%d8%aa/"));
                about.startActivity(intent2);
                break;

            case 9:
                // ACTION_SEND with text/plain and EXTRA_TEXT lets any app that accepts shared text
                // receive the message.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Fixed share text written with Unicode escapes and plain links; changing what is
                // shared means editing this literal.
                String information = "\u0628\u0631\u0646\u0627\u0645\u0647 " +
                        "\u0645\u0627\u0644\u06CC\u0627\u062A - exampleapp\n\u062F\u0633\u062A\u06CC\u0627\u0631 " +
                        "\u0645\u0627\u0644\u06CC\u0627\u062A\u06CC \u0634\u0645\u0627\n\n\u0628\u0631\u0627\u06CC " +
                        "\u062F\u0627\u0646\u0644\u0648\u062F \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0648\u06CC \u0622\u062F\u0631\u0633 " +
                        "\u067E\u0627\u0626\u06CC\u0646 \u06A9\u0644\u06CC\u06A9 \u0646\u0645\u0627\u0626\u06CC\u062F\nwww.exampleapp.example\n\n\u0628\u0631\u0627\u06CC " +
                        "\u062F\u06CC\u062F\u0646 \u0622\u0645\u0648\u0632\u0634  \u0644\u0627\u0632\u0645 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0648\u06CC " +
                        "\u0622\u062F\u0631\u0633 \u0630\u06CC\u0644 \u06A9\u0644\u06CC\u06A9 \u0646\u0645\u0627\u0626\u06CC\u062F\n" +
                        "https://www.youtube.com/watch?v=uAxDfckdggc\n\n\n\u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0627 \u062F\u0648\u0633\u062A\u0627\u0646 \u062A\u0627\u0646 \u0628\u0647 \u0627\u0634\u062A\u0631\u0627\u06A9 \u0628\u06AF\u0630\u0627\u0631\u06CC\u062F\n\n\u0648\u0627\u062A\u0633\u067E \u0648 \u062A\u0644\u06AF\u0631\u0627\u0645\n0700000002\n\u0628\u0631\u0627\u06CC \u062F\u06CC\u062F\u0646 \u0648\u0628\u0633\u0627\u06CC\u062A \u0628\u0647 \u0622\u062F\u0631\u0633 \u0630\u06CC\u0644 \u06A9\u0644\u06CC\u06A9 \u0646\u0645\u0627\u0626\u06CC\u062F\nwww.exampleapp.example\n\n\u0644\u06CC\u0646\u06A9 \u0635\u0641\u062D\u0647 \u0641\u06CC\u0633\u0628\u0648\u06A9\nwww.facebook.com/exampleapp\n\u0644\u06CC\u0646\u06A9 \u0635\u0641\u062D\u0647 \u06CC\u0648\u062A\u06CC\u0648\u0628\nwww.youtube.com/@exampleapp";
                shareIntent.putExtra(Intent.EXTRA_TEXT, information);
                // createChooser makes the system show the app picker on each share instead of
                // reusing a remembered default.
                this.about.startActivity(Intent.createChooser(shareIntent, "اشتراک\u200c گذاری از طریق"));
                break;

            case 10:
                // Types 10 to 17 each open one video of the same playlist through About.openLink;
                // note that case 15 carries index 8 and case 16 index 7.
                About.openLink(about, "https://www.youtube.com/watch?v=XL-3BzhiQ0k&list=PLa6C-ZjrduqwknZ1LzfYmXpHVfsGAWqwc&index=2");
                break;

            case 11:
                About.openLink(about, "https://www.youtube.com/watch?v=LS3LAHxFJOA&list=PLa6C-ZjrduqwknZ1LzfYmXpHVfsGAWqwc&index=3");
                break;

            case 12:
                About.openLink(about, "https://www.youtube.com/watch?v=_Y4G0A02dh4&list=PLa6C-ZjrduqwknZ1LzfYmXpHVfsGAWqwc&index=4");
                break;

            case 13:
                About.openLink(about, "https://www.youtube.com/watch?v=FxmO5634lVs&list=PLa6C-ZjrduqwknZ1LzfYmXpHVfsGAWqwc&index=5");
                break;

            case 14:
                About.openLink(about, "https://www.youtube.com/watch?v=8ZlcPXtgFe8&list=PLa6C-ZjrduqwknZ1LzfYmXpHVfsGAWqwc&index=6");
                break;

            case 15:
                About.openLink(about, "https://www.youtube.com/watch?v=Ypf409Y7IMU&list=PLa6C-ZjrduqwknZ1LzfYmXpHVfsGAWqwc&index=8");
                break;

            case 16:
                About.openLink(about, "https://www.youtube.com/watch?v=szXg9guM21I&list=PLa6C-ZjrduqwknZ1LzfYmXpHVfsGAWqwc&index=7");
                break;

            case 17:
                About.openLink(about, "https://www.youtube.com/watch?v=MjMApEAHWhI&list=PLa6C-ZjrduqwknZ1LzfYmXpHVfsGAWqwc&index=9");
                break;

            default:
                // Reached by type 18 from the dialog's btnMar button and by any other unmatched
                // type, opening the playlist's index 10 video.
                About.openLink(about, "https://www.youtube.com/watch?v=N50cd3bxtR8&list=PLa6C-ZjrduqwknZ1LzfYmXpHVfsGAWqwc&index=10");
                break;

        }
    }
}
