/*
 * Opens one of two tutorial videos through MainActivity.openYouTube: code 0 opens the playlist
 * entry with index 4, and any other code opens the entry with index 3. The main screen's lesson
 * dialog creates it with codes 0 and 1.
 */
package app.listeners;

import android.view.View;

import www.maliat.af.MainActivity;

public final class MainVideoListener implements View.OnClickListener {

    public final int action;
    public final MainActivity screen;

    public MainVideoListener(MainActivity screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainAct = this.screen;
        switch (action) {
            
            case 0:{MainActivity.openYouTube(mainAct, "https://www.youtube.com/watch?v=VIDEO_ID_4&list=PLAYLIST_ID&index=4");}break;
            
            default:{MainActivity.openYouTube(mainAct, "https://www.youtube.com/watch?v=VIDEO_ID_3&list=PLAYLIST_ID&index=3");}break;
        }
    }
}
