package www.maliat.af;

import tasks.SplashRunnable;

import android.os.Bundle;
import android.os.Handler;

import android.app.Activity;

/**
 * Shows the splash layout, then runs SplashRunnable on the main thread's looper 3000 ms after
 * onCreate.
 */
public class Splash extends Activity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash); // Your splash layout XML

        // Run the splash task after a fixed delay
        new Handler().postDelayed(new SplashRunnable(9, this), 3000); // 3 seconds delay
    }

}
