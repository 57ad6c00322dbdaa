// Stand-in for androidx.core's NotificationManagerCompat: holds the platform NotificationManager.
package y;

import android.app.NotificationManager;
import android.content.Context;

public class h {
    public final NotificationManager a;

    public h(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
