// Stand-in for androidx.core's ViewCompat.requestApplyInsets: hands on to View.
package J;

import android.view.View;

public final class D_2 {
    private D_2() {
    }

    public static void c(View view) {
        view.requestApplyInsets();
    }
}
