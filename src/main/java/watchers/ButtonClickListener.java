package watchers;

import android.view.View;

import www.maliat.af.IncomeFT;

/**
 * IncomeFT's category buttons: each button's tag names the category that calculateIncome takes.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final IncomeFT activity;

    public ButtonClickListener(int kind, IncomeFT activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.calculateIncome((String) view.getTag());
    }
}
