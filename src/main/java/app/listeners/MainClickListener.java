/*
 * Handles every click on the main screen through one listener type, where the action code given at
 * construction picks the branch of onClick that runs. Codes 0 to 5 and the default open tutorial
 * videos, codes 6 to 8 show dialogs, and the rest share a text, open social apps or start other
 * activities. The dialog branches give their buttons new instances of this class, or of
 * MainVideoListener, with other codes, so a click in a dialog is handled by another listener of
 * the same kind. The only state kept is the activity and the code, both fixed after construction.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import www.maliat.af.About;
import www.maliat.af.Company;
import www.maliat.af.Doctor;
import www.maliat.af.IncomeFT;
import www.maliat.af.Landlord;
import www.maliat.af.Lawyer;
import www.maliat.af.MainActivity;
import www.maliat.af.Petrol;
import www.maliat.af.R;
import www.maliat.af.Rahnama;
import www.maliat.af.Restaurant;
import www.maliat.af.Shop;
import www.maliat.af.Support;

public final class MainClickListener implements View.OnClickListener {

    /**
     * Branch selector for onClick; a code with no case, such as the 28 given to the lesson2
     * button, runs the default branch.
     */
    public final int action;
    /**
     * Context for every dialog, intent and toast, and the activity handed on to the listeners
     * created inside the dialogs.
     */
    public final MainActivity screen;

    public MainClickListener(MainActivity screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainAct = this.screen;
        switch (action) {
            
            // Codes 0 to 5 come from the lesson dialog of case 8; each opens the playlist entry
            // whose index parameter matches the button's number, so code 3, given to lesson7,
            // opens index 7.
            case 0:{MainActivity.openYouTube(mainAct, "https://www.youtube.com/watch?v=VIDEO_ID_5&list=PLAYLIST_ID&index=5");}break;
            case 1:{MainActivity.openYouTube(mainAct, "https://www.youtube.com/watch?v=VIDEO_ID_6&list=PLAYLIST_ID&index=6");}break;
            case 2:{MainActivity.openYouTube(mainAct, "https://www.youtube.com/watch?v=VIDEO_ID_8&list=PLAYLIST_ID&index=8");}break;
            case 3:{MainActivity.openYouTube(mainAct, "https://www.youtube.com/watch?v=VIDEO_ID_7&list=PLAYLIST_ID&index=7");}break;
            case 4:{MainActivity.openYouTube(mainAct, "https://www.youtube.com/watch?v=VIDEO_ID_9&list=PLAYLIST_ID&index=9");}break;
            case 5:{MainActivity.openYouTube(mainAct, "https://www.youtube.com/watch?v=VIDEO_ID_10&list=PLAYLIST_ID&index=10");}break;
            
            // Contact dialog: its three buttons are wired to codes 21 (Support screen), 24
            // (Facebook) and 25 (WhatsApp), so this class both opens the dialog and handles its
            // buttons.
            case 6:{
                final LayoutInflater inflater = mainAct.getLayoutInflater();
                // With a null parent the root's layout_ attributes are not applied, and the dialog
                // supplies the container.
                View dialogView = inflater.inflate(R.layout.dialog_contact, null);
                
                Button facebookButton = dialogView.findViewById(R.id.dialog_facebook);
                Button whatsappButton = dialogView.findViewById(R.id.dialog_whatsapp);
                Button supportButton = dialogView.findViewById(R.id.btn_support);
                
                supportButton.setOnClickListener(new MainClickListener(mainAct, 21));
                facebookButton.setOnClickListener(new MainClickListener(mainAct, 24));
                whatsappButton.setOnClickListener(new MainClickListener(mainAct, 25));
                
                AlertDialog.Builder builder = new AlertDialog.Builder(mainAct, R.style.AlertDialogTheme);
                // The inflated view is set before create() is called, so this call must come
                // first.
                builder.setView(dialogView);
                Dialog dialog = builder.create();
                dialog.show();
                
                // getWindow() can return null, hence the check; clearing the window background
                // leaves only the inflated layout's own background visible.
                Window window = dialog.getWindow();
                if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }break;
            
            // Community dialog: the root, if the layout has that id, is made fully transparent
            // (alpha 0), and the two buttons get codes 26 (WhatsApp group link with a store
            // fallback) and 27 (Facebook).
            case 7:{
                final LayoutInflater inflater = mainAct.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_community, null);
                
                RelativeLayout dialogRoot = dialogView.findViewById(R.id.community_root);
                if (dialogRoot != null) dialogRoot.setBackgroundColor(Color.argb(0, 0, 0, 0));
                
                Button whatsappButton = dialogView.findViewById(R.id.dialog_whatsapp);
                Button facebookButton = dialogView.findViewById(R.id.dialog_facebook);
                
                whatsappButton.setOnClickListener(new MainClickListener(mainAct, 26));
                facebookButton.setOnClickListener(new MainClickListener(mainAct, 27));
                
                AlertDialog.Builder builder = new AlertDialog.Builder(mainAct, R.style.AlertDialogTheme);
                builder.setView(dialogView);
                Dialog dialog = builder.create();
                dialog.show();
                
                Window window = dialog.getWindow();
                if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }break;
            
            // Lesson dialog: buttons lesson2 to lesson10 each open the video whose playlist index
            // equals their number. lesson2 gets code 28, which has no case and reaches the default
            // (index 2); lesson3 and lesson4 use MainVideoListener codes 1 and 0 (indexes 3 and
            // 4); the others use codes 0 to 5 of this class.
            case 8:{
                final LayoutInflater inflater = mainAct.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_lessons, null);
                
                Button lesson2 = dialogView.findViewById(R.id.lesson2);
                Button lesson3 = dialogView.findViewById(R.id.lesson3);
                Button lesson4 = dialogView.findViewById(R.id.lesson4);
                Button lesson5 = dialogView.findViewById(R.id.lesson5);
                Button lesson6 = dialogView.findViewById(R.id.lesson6);
                Button lesson7 = dialogView.findViewById(R.id.lesson7);
                Button lesson8 = dialogView.findViewById(R.id.lesson8);
                Button lesson10 = dialogView.findViewById(R.id.lesson10);
                Button lesson9 = dialogView.findViewById(R.id.lesson9);
                
                lesson2.setOnClickListener(new MainClickListener(mainAct, 28));
                lesson3.setOnClickListener(new MainVideoListener(mainAct, 1));
                lesson4.setOnClickListener(new MainVideoListener(mainAct, 0));
                lesson5.setOnClickListener(new MainClickListener(mainAct, 0));
                lesson6.setOnClickListener(new MainClickListener(mainAct, 1));
                // lesson8 and lesson7 take codes 2 and 3 in that order because case 2 opens index
                // 8 and case 3 opens index 7.
                lesson8.setOnClickListener(new MainClickListener(mainAct, 2));
                lesson7.setOnClickListener(new MainClickListener(mainAct, 3));
                lesson9.setOnClickListener(new MainClickListener(mainAct, 4));
                lesson10.setOnClickListener(new MainClickListener(mainAct, 5));
                
                AlertDialog.Builder builder = new AlertDialog.Builder(mainAct, R.style.AlertDialogTheme);
                builder.setView(dialogView);
                Dialog dialog = builder.create();
                dialog.show();
                
                Window window = dialog.getWindow();
                if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }break;
            
            // ACTION_SEND with type text/plain lets any text-sharing app receive the message;
            // createChooser makes the system show the app picker with the given title instead of
            // going straight to a default app.
            case 9:{
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareMessage = "برنامه مالیات - maliat\n" + "دستیار مالیاتی شما\n\n"
                        + "برای دانلود برنامه روی آدرس پائین کلیک نمائید\n"
                        + "www.taxhelper.example\n\n" + "برای دیدن آموزش  لازم برنامه روی آدرس ذیل کلیک نمائید\n"
                        + "https://www.youtube.com/watch?v=TUTORIAL_VIDEO_ID\n\n\n" + "برنامه را با دوستان تان به اشتراک بگذارید\n\n" 
                        + "واتسپ و تلگرام\n" + "0700000000\n" + "برای دیدن وبسایت به آدرس ذیل کلیک نمائید\n"
                        + "www.taxhelper.example\n\n" + "لینک صفحه فیسبوک" + "\n" + "www.facebook.com/taxhelper" 
                        + "\n" + "لینک صفحه یوتیوب" + "\n" + "www.youtube.com/@taxhelper";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                mainAct.startActivity(Intent.createChooser(shareIntent, "اشتراک\u200c گذاری از طریق"));
            }break;
            
            // Codes 10 and 25 both call openWhatsApp, and codes 24 and 27 both call openFacebook,
            // so the main screen and the dialog buttons share one path.
            case 10:{MainActivity.openWhatsApp(mainAct);}break;
            // Codes 11 to 22 start activities of this app by explicit class; 19 and 21 both open
            // Support, 21 being the code used by the contact dialog's support button.
            case 11:{mainAct.startActivity(new Intent(mainAct, Doctor.class));}break;
            case 12:{mainAct.startActivity(new Intent(mainAct, Shop.class));}break;
            case 13:{mainAct.startActivity(new Intent(mainAct, Landlord.class));}break;
            case 14:{mainAct.startActivity(new Intent(mainAct, Lawyer.class));}break;
            case 15:{mainAct.startActivity(new Intent(mainAct, Restaurant.class));}break;
            case 16:{mainAct.startActivity(new Intent(mainAct, Rahnama.class));}break;
            case 17:{mainAct.startActivity(new Intent(mainAct, Company.class));}break;
            case 18:{mainAct.startActivity(new Intent(mainAct, IncomeFT.class));}break;
            case 19:{mainAct.startActivity(new Intent(mainAct, Support.class));}break;
            case 20:{mainAct.startActivity(new Intent(mainAct, About.class));}break;
            
            case 21:{mainAct.startActivity(new Intent(mainAct, Support.class));}break;
            case 22:{mainAct.startActivity(new Intent(mainAct, Petrol.class));}break;
            // Opens the web page with ACTION_VIEW in whichever app the system resolves for the
            // URL, with no chooser.
            case 23:{mainAct.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://taxhelper.example/%d8%ae%d8%af%d9%85%d8%a7%d8%aa/")));}break;
            case 24:{MainActivity.openFacebook(mainAct);}break;
            case 25:{MainActivity.openWhatsApp(mainAct);}break;
            
            case 26:{
                String packageToUse = "com.whatsapp";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                util.RentCalculator.setUrlAndPackage("https://chat.whatsapp.com/GROUP_INVITE_CODE", intent, packageToUse);
                try {mainAct.startActivity(intent);} catch (Exception e) {
                    Log.e("MainActivity", "Error opening WhatsApp", e);
                    Toast.makeText(mainAct, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageToUse));
                    try {mainAct.startActivity(storeIntent);} catch (Exception e2) {
                        Log.e("MainActivity", "Error opening Play Store", e2);
                        Toast.makeText(mainAct, "پلی استور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
            }break;
            
            case 27:{MainActivity.openFacebook(mainAct);}break;
            
            // Reached by code 28 from the lesson dialog and by any code not listed above; opens
            // playlist index 2.
            default:{MainActivity.openYouTube(mainAct, "https://www.youtube.com/watch?v=VIDEO_ID_2&list=PLAYLIST_ID&index=2");}break;
            
        }
    }
}
