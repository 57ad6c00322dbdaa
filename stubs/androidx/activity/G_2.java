// Stand-in for androidx.activity's SystemBarStyle.auto default: answers whether the Resources are in night mode.
package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import O0.l_2;

public final class G_2 {
    private G_2() {
    }

    /** Takes a Resources, returns a Boolean: true in night mode. */
    public static final l_2 a = resources ->
            (((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
}
