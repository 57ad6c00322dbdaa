// Stand-in for androidx.core's ActivityCompat.requestPermissions: hands on to Activity.requestPermissions.
package y;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    public static void b(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
