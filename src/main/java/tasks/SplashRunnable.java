package tasks;

import android.content.Intent;

import www.maliat.af.MainActivity;
import www.maliat.af.Splash;

/**
 * Posted by Splash after its delay: opens the home screen and closes the splash.
 */
public final class SplashRunnable implements Runnable {
    public final int kind;
    public final Splash splash;

    public SplashRunnable(int kind, Splash splash) {
        this.kind = kind;
        this.splash = splash;
    }

    @Override
    public final void run() {
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.finish();
    }
}
