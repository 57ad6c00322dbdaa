/*
 * Shows a support form with name and phone fields and a subject spinner filled from a string-array
 * resource, wiring the return and destination buttons to SupportClickListener with codes 0 and 1.
 * It also handles the result of a permission request made with code 1, counting refusals in
 * deniedCount.
 */
package www.maliat.af;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.listeners.SupportClickListener;

import android.app.Activity;

public class Support extends Activity {



    public EditText nameInput, phoneInput;
    public Spinner subjectSpinner;

    /**
     * Starts at 0 and rises by one for each refusal handled in onRequestPermissionsResult.
     */
    public int deniedCount = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);


        // مقداردهی ایتم ها

        nameInput = findViewById(R.id.user_name);
        phoneInput = findViewById(R.id.phone_number);
        subjectSpinner = findViewById(R.id.subject_spinner);
        Button destinationButton = findViewById(R.id.destination_button);
        Button returnButton = findViewById(R.id.return_button);

        // Set up spinner adapter
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.subject_support, android.R.layout.simple_spinner_item);
        // Separate layouts for the closed spinner and its drop-down list, both standard Android
        // resources.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subjectSpinner.setAdapter(adapter);


// افزودن لیسنر ایتم ها

        returnButton.setOnClickListener(new SupportClickListener(this, 0));
        destinationButton.setOnClickListener(new SupportClickListener(this, 1));
    }





    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes get only the superclass call. An empty grantResults, which Android
        // delivers when the request is interrupted, counts as a refusal just like an explicit
        // denial; either way a short toast reports the outcome.
        if (requestCode == 1) {
            String message;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                message = "Permission granted";
            } else {
                deniedCount++;
                message = "Permission denied";
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The lifecycle overrides below only log under the Lifecycle tag and call through to Activity.
     */
    @Override
    public final void onDestroy() {
        Log.i("Lifecycle", "Support Activity onDestroy");
        super.onDestroy();

    }
    @Override
    public final void onPause() {
        Log.i("Lifecycle", "Support Activity onPause");
        super.onPause();

    }
    @Override
    public final void onStart() {
        Log.i("Lifecycle", "Support Activity onStart");
        super.onStart();

    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "Support Activity onStop");
        super.onStop();

    }
}
