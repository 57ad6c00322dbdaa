package calc;

import android.widget.TextView;

import www.maliat.af.IncomeFT;

/**
 * Shows an amount divided by a divisor, truncated and grouped like IncomeFT.formatAmount.
 */
public final class AmountText {

    private AmountText() {
    }

    public static void show(double amount, double divisor, TextView view) {
        view.setText(IncomeFT.formatAmount(amount / divisor));
    }
}
