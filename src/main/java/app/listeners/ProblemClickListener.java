/*
 * Handles clicks on the Problem screen, keyed by the action code: 0 closes the activity, 1 opens
 * Support, 2 opens a WhatsApp message link with a store-page fallback, 3 shows the lesson dialog,
 * and 4 to 11 and the default open tutorial videos through Problem.openLink. The lesson dialog's
 * buttons are new instances of this class with codes 4 to 12, so the dialog and its buttons share
 * one switch.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import www.maliat.af.Problem;
import www.maliat.af.R;
import www.maliat.af.Support;

public final class ProblemClickListener implements View.OnClickListener {

    /**
     * Selects the branch; 12, given to the lesson10 button, has no case and reaches the default.
     */
    public final int action;
    public final Problem screen;

    public ProblemClickListener(Problem screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {

        Problem problemAct = this.screen;
        switch (action) {
            
            case 0:{problemAct.finish();}break;
            case 1:{problemAct.startActivity(new Intent(problemAct, Support.class));}break;
            
            case 2:{
                String packageToUse = "com.whatsapp";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                util.RentCalculator.setUrlAndPackage("https://wa.me/message/MESSAGE_LINK_CODE", intent, packageToUse);
                try {problemAct.startActivity(intent);} catch (Exception e) {
                    Log.e("Problem", "Error opening WhatsApp", e);
                    Toast.makeText(problemAct, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageToUse));
                    try {problemAct.startActivity(storeIntent);} catch (Exception e2) {
                        Log.e("Problem", "Error opening Play Store", e2);
                        Toast.makeText(problemAct, "پلی استور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
            }break;
            
            // Uses the same lesson layout as the main screen's dialog, but every button gets a
            // code of this class. Codes 4 to 12 go to lesson2 to lesson10 in order, except that
            // lesson8 takes 9 and lesson7 takes 10, matching cases 9 and 10, which open indexes 8
            // and 7.
            case 3:{
                final LayoutInflater inflater = problemAct.getLayoutInflater();
                // Inflated with a null parent, so the root's layout_ attributes are ignored and
                // the dialog supplies the container.
                View dialogView = inflater.inflate(R.layout.dialog_lessons, null);

                Button lesson2 = dialogView.findViewById(R.id.lesson2);
                Button lesson3 = dialogView.findViewById(R.id.lesson3);
                Button lesson4 = dialogView.findViewById(R.id.lesson4);
                Button lesson5 = dialogView.findViewById(R.id.lesson5);
                Button lesson6 = dialogView.findViewById(R.id.lesson6);
                Button lesson7 = dialogView.findViewById(R.id.lesson7);
                Button lesson8 = dialogView.findViewById(R.id.lesson8);
                Button lesson9 = dialogView.findViewById(R.id.lesson9);
                Button lesson10 = dialogView.findViewById(R.id.lesson10);

                lesson2.setOnClickListener(new ProblemClickListener(problemAct, 4));
                lesson3.setOnClickListener(new ProblemClickListener(problemAct, 5));
                lesson4.setOnClickListener(new ProblemClickListener(problemAct, 6));
                lesson5.setOnClickListener(new ProblemClickListener(problemAct, 7));
                lesson6.setOnClickListener(new ProblemClickListener(problemAct, 8));
                lesson8.setOnClickListener(new ProblemClickListener(problemAct, 9));
                lesson7.setOnClickListener(new ProblemClickListener(problemAct, 10));
                lesson9.setOnClickListener(new ProblemClickListener(problemAct, 11));
                lesson10.setOnClickListener(new ProblemClickListener(problemAct, 12));

                AlertDialog.Builder builder = new AlertDialog.Builder(problemAct, R.style.AlertDialogTheme);
                // The view must be set before create() is called, and the background is cleared
                // only after show().
                builder.setView(dialogView);
                Dialog dialog = builder.create();
                dialog.show();

                // getWindow() can return null, hence the check; the transparent window background
                // leaves only the layout's own background visible.
                Window window = dialog.getWindow();
                if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }break;
            
            // Each case opens the video whose playlist index matches the lesson button carrying
            // that code; for example, code 4 from lesson2 opens index 2.
            case 4:{Problem.openLink(problemAct, "https://www.youtube.com/watch?v=VIDEO_ID_2&list=PLAYLIST_ID&index=2");}break;
            case 5:{Problem.openLink(problemAct, "https://www.youtube.com/watch?v=VIDEO_ID_3&list=PLAYLIST_ID&index=3");}break;
            case 6:{Problem.openLink(problemAct, "https://www.youtube.com/watch?v=VIDEO_ID_4&list=PLAYLIST_ID&index=4");}break;
            case 7:{Problem.openLink(problemAct, "https://www.youtube.com/watch?v=VIDEO_ID_5&list=PLAYLIST_ID&index=5");}break;
            case 8:{Problem.openLink(problemAct, "https://www.youtube.com/watch?v=VIDEO_ID_6&list=PLAYLIST_ID&index=6");}break;
            case 9:{Problem.openLink(problemAct, "https://www.youtube.com/watch?v=VIDEO_ID_8&list=PLAYLIST_ID&index=8");}break;
            case 10:{Problem.openLink(problemAct, "https://www.youtube.com/watch?v=VIDEO_ID_7&list=PLAYLIST_ID&index=7");}break;
            case 11:{Problem.openLink(problemAct, "https://www.youtube.com/watch?v=VIDEO_ID_9&list=PLAYLIST_ID&index=9");}break;
            
            // Reached by code 12 from lesson10 and by any code without a case; opens index 10.
            default:{Problem.openLink(problemAct, "https://www.youtube.com/watch?v=VIDEO_ID_10&list=PLAYLIST_ID&index=10");}break;
        }
    }
}
