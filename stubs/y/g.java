// Stand-in for androidx.core's NotificationManagerCompat.areNotificationsEnabled: hands on to NotificationManager.
package y;

import android.app.NotificationManager;

public final class g {
    private g() {
    }

    public static boolean a(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
