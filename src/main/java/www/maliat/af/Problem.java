/*
 * Shows a screen with four buttons and opens web links in a preferred app. onCreate gives each
 * button a ProblemClickListener, and each listener gets a different index from 0 to 3. openLink is
 * a static helper that takes the Activity and a URL. It first aims a view intent at the YouTube
 * app package, and if that cannot be started it falls back to an unrestricted view intent, showing
 * a toast at each failure.
 */
package www.maliat.af;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import app.listeners.ProblemClickListener;

import android.app.Activity;

public class Problem extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Problem Activity onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);

        Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new ProblemClickListener(this, 0));

        Button btnRent = findViewById(R.id.btnRent);
        btnRent.setOnClickListener(new ProblemClickListener(this, 1));

        Button btnBuy = findViewById(R.id.btnBuy);
        btnBuy.setOnClickListener(new ProblemClickListener(this, 2));

        Button btnPrices = findViewById(R.id.btnPrices);
        btnPrices.setOnClickListener(new ProblemClickListener(this, 3));
    }

    /**
     * Setting the package limits the first intent to that single app; if the app is not installed,
     * startActivity throws, and control drops into the fallback.
     */
    public static void openLink(Problem problem, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage("com.google.android.youtube");

        try {
            problem.startActivity(intent);
        } catch (Exception e) {
            Log.e("Problem", "Error opening YouTube app", e);
            Toast.makeText(problem, "یوتیوب نصب نیست، مرورگر باز می\u200cشود", Toast.LENGTH_LONG).show();

            // The second intent has no package set, so the system resolves the URL to any
            // installed handler, such as a browser. If nothing can handle it, the failure is
            // logged and shown as a toast rather than thrown.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                problem.startActivity(browserIntent);
            } catch (Exception ex) {
                Log.e("Problem", "Error opening browser", ex);
                Toast.makeText(problem, "مرورگر در دسترس نیست", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The lifecycle overrides in this class only log under the tag "Lifecycle" and then call the
     * Activity implementation.
     */
    @Override
    public final void onPause() {
        Log.i("Lifecycle", "Problem Activity onPause");

        super.onPause();
    }

    @Override
    public final void onResume() {
        Log.i("Lifecycle", "Problem Activity onResume");

        super.onResume();
    }

    @Override
    public final void onDestroy() {
        Log.i("Lifecycle", "Problem Activity onDestroy");

        super.onDestroy();
    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "Problem Activity onStop");

        super.onStop();
    }

    @Override
    public final void onRestart() {
        Log.i("Lifecycle", "Problem Activity onRestart");

        super.onRestart();
    }

    @Override
    public final void onStart() {
        Log.i("Lifecycle", "Problem Activity onStart");

        super.onStart();
    }
}
