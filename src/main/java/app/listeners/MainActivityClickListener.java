/*
 * Handles the MainActivity buttons by action code: 0 opens a web page in a viewer app and
 * finishes, and any other code only finishes.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import www.maliat.af.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {

    public final MainActivity target;
    public final int action;

    public MainActivityClickListener(MainActivity target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 :
                // The view intent starts before finish, so the page opens as this activity closes.
                target.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example")));
                target.finish();
                break;
            default :
                target.finish();
                break;
        }
    }
}
