// Stand-in for androidx.activity's SystemBarStyle: a bar's light and dark scrims and how dark mode is told.
package androidx.activity;

import O0.l_2;

public final class H_2 {
    final int lightScrim;
    final int darkScrim;
    final l_2 detectDarkMode;

    public H_2(int lightScrim, int darkScrim, l_2 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }
}
