// Stand-in for androidx.core's ViewCompat.setOnApplyWindowInsetsListener: hands on to View.
package J;

import android.view.View;

public final class F_2 {
    private F_2() {
    }

    public static void u(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
