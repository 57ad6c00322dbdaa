package callbacks;

import android.view.View;
import android.view.WindowInsets;

/**
 * Pads the view by the system bars' insets, so content drawn behind the bars stays visible.
 */
public final class WindowInsetsHandler implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
