/*
 * Info screen that shows a text with tappable links and wires ten buttons to AboutClickListener
 * instances, each built with this activity and its own index from 0 to 9. A static helper opens a
 * URL, first restricted to the YouTube app package and then, if starting that fails, through a
 * VIEW intent with no package. The lifecycle overrides only log the callback name before
 * delegating to super.
 */
package www.maliat.af;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.AboutClickListener;

import android.app.Activity;

public class About extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The log call runs before super.onCreate, so it is written even if later setup throws.
        Log.i("Lifecycle", "About Activity onCreate");super.onCreate(savedInstanceState);

        setContentView(R.layout.about);

        // فعال کردن لینک‌های کلیک‌پذیر در متن "info"
        TextView info = findViewById(R.id.info);
        // Without LinkMovementMethod the link spans are drawn but taps on them do nothing.
        info.setMovementMethod(LinkMovementMethod.getInstance());

        // اضافه کردن listener برای دکمه‌ها
        setupButtonListeners();
    }

    private void setupButtonListeners() {
        findViewById(R.id.back).setOnClickListener(new AboutClickListener(this, 0));
        findViewById(R.id.rate_app).setOnClickListener(new AboutClickListener(this, 1));
        findViewById(R.id.about_developer).setOnClickListener(new AboutClickListener(this, 2));

        findViewById(R.id.tg_dev).setOnClickListener(new AboutClickListener(this, 3));
        findViewById(R.id.insta_dev).setOnClickListener(new AboutClickListener(this, 4));
        findViewById(R.id.active_pcal).setOnClickListener(new AboutClickListener(this, 5));

        findViewById(R.id.tg_channel).setOnClickListener(new AboutClickListener(this, 6));
        findViewById(R.id.insta_page).setOnClickListener(new AboutClickListener(this, 7));
        findViewById(R.id.btn_services).setOnClickListener(new AboutClickListener(this, 8));
        findViewById(R.id.site_developer).setOnClickListener(new AboutClickListener(this, 9));
    }

    // متد کمکی برای باز کردن لینک
    public static void openLink(About activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage("com.google.android.youtube"); // سعی در باز کردن با اپلیکیشن یوتیوب

        try {
            // Example: with the YouTube app absent, startActivity throws
            // ActivityNotFoundException, and the catch shows a toast and retries the same URL with
            // no package set.
            activity.startActivity(intent);
        } catch (Exception e) {
            // اگر یوتیوب نصب نبود، با مرورگر باز شود
            Log.e("About", "Error opening YouTube app", e);
            Toast.makeText(activity, "یوتیوب نصب نیست، مرورگر باز می\u200cشود", Toast.LENGTH_LONG).show();

            // The retry intent carries the same URL but no package, so any app that handles
            // ACTION_VIEW for it may open it; a second failure is only logged and toasted.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(browserIntent);
            } catch (Exception ex) {
                Log.e("About", "Error opening browser", ex);
                Toast.makeText(activity, "مرورگر در دسترس نیست", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Each lifecycle override logs under the Lifecycle tag before calling super.
     */
    @Override
    public void onRestart() {
        Log.i("Lifecycle", "About Activity onRestart");
        super.onRestart();
    }

    @Override
    public void onStart() {
        Log.i("Lifecycle", "About Activity onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.i("Lifecycle", "About Activity onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.i("Lifecycle", "About Activity onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.i("Lifecycle", "About Activity onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.i("Lifecycle", "About Activity onDestroy");
        super.onDestroy();
    }
}
