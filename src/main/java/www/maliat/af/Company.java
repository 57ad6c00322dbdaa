/*
 * Menu screen that only wires nine buttons to CompanyClickListener instances, each built with this
 * activity and a distinct index, and logs each lifecycle callback before delegating to super.
 */
package www.maliat.af;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import app.listeners.CompanyClickListener;

import android.app.Activity;

/**
 * Menu screen. Each button gets a CompanyClickListener with an index from 0 to 8 that chooses its
 * action.
 */
public class Company extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "Company Activity onCreate");

        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls, which would otherwise find none
        // of these buttons.
        setContentView(R.layout.company);

        // فعال‌سازی دکمه بازگشت
        Button back = findViewById(R.id.back);
        // Index 0 goes to the back button; indices 1 to 4 go to the four section buttons below.
        back.setOnClickListener(new CompanyClickListener(this, 0));

        // دکمه‌های فرعی
        Button brt = findViewById(R.id.brt);
        brt.setOnClickListener(new CompanyClickListener(this, 1));

        Button transfer = findViewById(R.id.transfer);
        transfer.setOnClickListener(new CompanyClickListener(this, 2));

        Button reportification = findViewById(R.id.reportification);
        reportification.setOnClickListener(new CompanyClickListener(this, 3));

        Button ope_dig = findViewById(R.id.ope_dig);
        ope_dig.setOnClickListener(new CompanyClickListener(this, 4));

        // These ids are the same ones used in About, Brt and Contract for other buttons.
        Button services = findViewById(R.id.btn_services);
        services.setOnClickListener(new CompanyClickListener(this, 5));

        // In Brt and Contract, btn_support and btn_whatsapp_chat get click listener indices 1 and
        // 2; here they get 6 and 7 of CompanyClickListener.
        Button support = findViewById(R.id.btn_support);
        support.setOnClickListener(new CompanyClickListener(this, 6));

        Button whatsapp = findViewById(R.id.btn_whatsapp_chat);
        whatsapp.setOnClickListener(new CompanyClickListener(this, 7));

        Button cmp = findViewById(R.id.cmp);
        cmp.setOnClickListener(new CompanyClickListener(this, 8));
    }

    /**
     * These overrides add only a log line under the Lifecycle tag, written before the super call.
     */
    @Override
    public void onRestart() {
        Log.i("Lifecycle", "Company Activity onRestart");
        super.onRestart();
    }

    @Override
    public void onStart() {
        Log.i("Lifecycle", "Company Activity onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.i("Lifecycle", "Company Activity onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.i("Lifecycle", "Company Activity onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.i("Lifecycle", "Company Activity onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.i("Lifecycle", "Company Activity onDestroy");
        super.onDestroy();
    }

}
