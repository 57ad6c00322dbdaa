// Stand-in for androidx.core's ViewCompat: its static per-view WeakHashMap (read, never used, by the callers).
package J;

import android.view.View;

import java.util.WeakHashMap;

public final class Q_2 {
    private Q_2() {
    }

    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();
}
