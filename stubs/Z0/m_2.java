// Stand-in for androidx.activity's EdgeToEdgeImpl: draws a window behind its system bars.
package Z0;

import android.view.View;
import android.view.Window;

import androidx.activity.H_2;

public interface m_2 {
    void X(H_2 statusBarStyle, H_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);

    void e(Window window);
}
