/*
 * Shows a menu screen whose six buttons each go through their own NavClickHandler, built with this
 * activity and an integer code, and logs every lifecycle step under the Lifecycle tag.
 */
package www.maliat.af;

import android.os.Bundle;
import android.util.Log;

import app.listeners.NavClickHandler;

import android.app.Activity;

public class Landlord extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Landlord Activity onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landlord);
        // Codes 0 to 5 follow the button order home, bank, office, doctor, shop, next; the handler
        // chooses what each code does.
        findViewById(R.id.home).setOnClickListener(new NavClickHandler(this, 0));
        findViewById(R.id.bank).setOnClickListener(new NavClickHandler(this, 1));
        findViewById(R.id.office).setOnClickListener(new NavClickHandler(this, 2));
        findViewById(R.id.doctor).setOnClickListener(new NavClickHandler(this, 3));
        findViewById(R.id.shop).setOnClickListener(new NavClickHandler(this, 4));
        findViewById(R.id.next).setOnClickListener(new NavClickHandler(this, 5));
    }

    @Override
    public final void onStart() {
        Log.i("Lifecycle", "Landlord Activity onStart");
        super.onStart();
    }

    @Override
    public final void onResume() {
        Log.i("Lifecycle", "Landlord Activity onResume");
        super.onResume();
    }

    @Override
    public final void onPause() {
        Log.i("Lifecycle", "Landlord Activity onPause");
        super.onPause();
    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "Landlord Activity onStop");
        super.onStop();
    }

    @Override
    public final void onRestart() {
        Log.i("Lifecycle", "Landlord Activity onRestart");
        super.onRestart();
    }

    @Override
    public final void onDestroy() {
        Log.i("Lifecycle", "Landlord Activity onDestroy");
        super.onDestroy();
    }
}
