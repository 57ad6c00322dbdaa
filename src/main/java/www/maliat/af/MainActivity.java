/*
 * Launch screen that draws behind the system bars, wires each button to a click listener and shows
 * a non-cancelable dialog once a fixed expiry date has passed. onCreate sets up edge-to-edge
 * drawing before setContentView, then calls isExpired and attaches a MainClickListener with its
 * own code to each button. The expiry check runs again on each back press, so an expired app
 * reopens the dialog instead of closing. Static helpers open WhatsApp, Facebook or YouTube, trying
 * the dedicated app first and falling back to the store or a browser, with a toast for each
 * failure.
 */
package www.maliat.af;

import callbacks.WindowInsetsHandler;

import util.RentCalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.EdgeToEdgeApi21;
import androidx.activity.EdgeToEdgeApi26;
import androidx.activity.EdgeToEdgeApi28;
import androidx.activity.EdgeToEdgeApi29;
import androidx.activity.EdgeToEdgeApi30;
import androidx.activity.EdgeToEdgeImpl;
import androidx.activity.SystemBarStyle;

import app.listeners.MainActivityClickListener;
import app.listeners.MainActivityKeyListener;
import app.listeners.MainClickListener;

import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Main Activity onCreate");
        super.onCreate(savedInstanceState);

        // Draw behind the system bars, picking bar styles by dark mode and API level
        Function1<Resources, Boolean> darkModeCheck = SystemBarStyle.DEFAULT_DETECT_DARK_MODE;
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, darkModeCheck);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(EdgeToEdge.DefaultLightScrim,
                EdgeToEdge.DefaultDarkScrim, darkModeCheck);
        View decorView = getWindow().getDecorView();
        // Both flags come from the same check on the same resources, so the status and navigation
        // bars always get the same dark setting.
        boolean statusBarDark = darkModeCheck.invoke(decorView.getResources());
        boolean navigationBarDark = darkModeCheck.invoke(decorView.getResources());
        int sdkInt = Build.VERSION.SDK_INT;
        EdgeToEdgeImpl edgeToEdge;
        // Picks the newest implementation the device reaches. For example, SDK 27 gets
        // EdgeToEdgeApi26, and anything below 26 gets EdgeToEdgeApi21.
        if (sdkInt >= 30) {
            edgeToEdge = new EdgeToEdgeApi30();
        } else if (sdkInt >= 29) {
            edgeToEdge = new EdgeToEdgeApi29();
        } else if (sdkInt >= 28) {
            edgeToEdge = new EdgeToEdgeApi28();
        } else if (sdkInt >= 26) {
            edgeToEdge = new EdgeToEdgeApi26();
        } else {
            edgeToEdge = new EdgeToEdgeApi21();
        }
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, getWindow(), decorView, statusBarDark,
                navigationBarDark);
        edgeToEdge.adjustLayoutInDisplayCutoutMode(getWindow());



        setContentView(R.layout.main);

        View root = findViewById(R.id.main);
        // Content now draws behind the system bars, so inset handling for the root view is given
        // to WindowInsetsHandler.
        root.setOnApplyWindowInsetsListener(new WindowInsetsHandler());

        // The check runs on each creation, so the dialog also comes back when the activity is
        // recreated.
        if (isExpired()) {
            showDialog();
        }

        ImageButton btnMenu = findViewById(R.id.menu);
        // Each button gets its own MainClickListener code, and MainClickListener decides what each
        // code does.
        btnMenu.setOnClickListener(new MainClickListener(this, 6));

        Button btnWa = findViewById((R.id.btndownloadwa));
        btnWa.setOnClickListener(new MainClickListener(this, 7));

        ImageButton btnFB = findViewById((R.id.btnFB));
        btnFB.setOnClickListener(new MainClickListener(this, 8));

        ImageButton btnYT = findViewById((R.id.btnYT));
        btnYT.setOnClickListener(new MainClickListener(this, 9));

        Button btnSearch = findViewById((R.id.btnSearch123));
        btnSearch.setOnClickListener(new MainClickListener(this, 11));

        Button hotlineEnglish = findViewById((R.id.text_to_the_english_hotline_from_outside));
        hotlineEnglish.setOnClickListener(new MainClickListener(this, 12));

        Button btnH2 = findViewById((R.id.btnH2));
        btnH2.setOnClickListener(new MainClickListener(this, 13));

        Button btnH4 = findViewById((R.id.btnH4));
        btnH4.setOnClickListener(new MainClickListener(this, 14));

        Button btnH6 = findViewById((R.id.btnH6));
        btnH6.setOnClickListener(new MainClickListener(this, 15));

        Button btnH8 = findViewById((R.id.btnH8));
        btnH8.setOnClickListener(new MainClickListener(this, 16));

        Button btnpm = findViewById((R.id.btnpm));
        btnpm.setOnClickListener(new MainClickListener(this, 17));

        Button btnpm2 = findViewById((R.id.btnpm2));
        btnpm2.setOnClickListener(new MainClickListener(this, 18));

        Button btnroo = findViewById((R.id.btnroo));
        btnroo.setOnClickListener(new MainClickListener(this, 19));

        Button btnHelmand = findViewById((R.id.btnHelmand));
        btnHelmand.setOnClickListener(new MainClickListener(this, 20));

        Button btnAllTax = findViewById((R.id.btnAllTax));
        btnAllTax.setOnClickListener(new MainClickListener(this, 22));

        ImageButton volumeBtn = findViewById((R.id.btn_volume));
        volumeBtn.setOnClickListener(new MainClickListener(this, 23));
    }

    // True once the current date is past 2027-01-01
    public static boolean isExpired() {
        // A parse failure is logged and reported as not expired. The parsed date is local midnight
        // in the default time zone, and Date.after is strict, so the result turns true only after
        // that moment.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date expirationDate = dateFormat.parse("2027-01-01");
            Date currentDate = new Date();
            return currentDate.after(expirationDate);
        } catch (Exception e) {
            Log.e("MainActivity", "Error parsing date", e);
            return false;
        }
    }

    /**
     * Builds the expiry dialog from a custom layout. The two number buttons go to
     * MainActivityClickListener, and the done button goes to MainClickListener with code 10.
     */
    public void showDialog() {
        View alertView = getLayoutInflater().inflate(R.layout.alertdialog, null);
        Button mobileNumberOne = alertView.findViewById(R.id.mobilenumberone);
        Button mobileNumberTwo = alertView.findViewById(R.id.mobilenumbertwo);
        Button btnDone = alertView.findViewById(R.id.menu2);
        btnDone.setOnClickListener(new MainClickListener(this, 10));
        mobileNumberOne.setOnClickListener(new MainActivityClickListener(this, 0));
        mobileNumberTwo.setOnClickListener(new MainActivityClickListener(this, 1));
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.my_dialog);
        builder.setView(alertView);
        // Being non-cancelable, the dialog is not closed by the system back key or by touches
        // outside it.
        builder.setCancelable(false);
        Dialog dialog = builder.create();

        dialog.show();

        // The transparent window background removes the theme's frame, so only the custom layout's
        // own look shows.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        dialog.setOnKeyListener(new MainActivityKeyListener());
    }

    @Override
    public void onBackPressed() {
        // While expired, back shows the dialog and returns early, so this path never reaches the
        // default handling that finishes the activity.
        if (isExpired()) {
            showDialog();
            return;
        }
        super.onBackPressed();
    }


    /**
     * The chat link, the intent and the package name go to RentCalculator.setUrlAndPackage. If
     * startActivity throws, for example because no app handles the intent, a toast is shown and
     * the store page for the app is tried. If that also throws, a second toast is shown, so these
     * startActivity failures do not leave the method.
     */
    public static void openWhatsApp(MainActivity context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        RentCalculator.setUrlAndPackage("https://wa.me/15550100100", intent, "com.whatsapp");

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainActivity", "Error opening WhatsApp", e);
            Toast.makeText(context, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();

            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.whatsapp"));
            try {
                context.startActivity(playStoreIntent);
            } catch (Exception storeError) {
                Log.e("MainActivity", "Error opening Play Store", storeError);
                Toast.makeText(context, "پلی ستور نصب نیست", Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void openFacebook(MainActivity context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/example.page"));

        // Limiting the intent to the Facebook package makes startActivity throw when that app is
        // missing. That leads to the browser fallback, which uses the same page with no package
        // set.
        intent.setPackage("com.facebook.katana");

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainActivity", "Error opening Facebook app", e);
            Toast.makeText(context, "", Toast.LENGTH_LONG).show();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/example.page"));
            try {
                context.startActivity(browserIntent);
            } catch (Exception browserError) {
                Log.e("MainActivity", "Error opening browser", browserError);
                Toast.makeText(context, "مرورگر در دسترس نیست", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The caller's videoUrl is used as given for both the YouTube app attempt and the browser
     * fallback.
     */
    public static void openYouTube(MainActivity context, String videoUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
        intent.setPackage("com.google.android.youtube");

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("MainActivity", "Error opening YouTube app", e);
            Toast.makeText(context, "یوتیوب نصب نیست، مرورگر باز می\u200cشود", Toast.LENGTH_LONG).show();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
            try {
                context.startActivity(browserIntent);
            } catch (Exception browserError) {
                Log.e("MainActivity", "Error opening browser", browserError);
                Toast.makeText(context, "مرورگر در دسترس نیست", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * The lifecycle overrides only log under the Lifecycle tag and then call the superclass.
     */
    @Override
    protected void onRestart() {
        Log.i("Lifecycle", "Main Activity onRestart");
        super.onRestart();
    }

    @Override
    protected void onStart() {
        Log.i("Lifecycle", "Main Activity onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Log.i("Lifecycle", "Main Activity onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.i("Lifecycle", "Main Activity onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.i("Lifecycle", "Main Activity onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.i("Lifecycle", "Main Activity onDestroy");
        super.onDestroy();
    }
}
