/*
 * Activity screen that turns an amount and a period, typed into two text inputs with the system
 * soft keyboard suppressed, into computed figures for a category picked by a string id. onCreate
 * inflates the layout, stores the views in public fields and attaches listener objects to the
 * inputs, three navigation views and fourteen keypad buttons; each listener is given this
 * activity. calculateIncome parses both inputs, runs the block whose id matches, relabels the
 * three label views and writes results through AmountText.show and formatAmount. onBackPressed
 * hides the custom keypad before letting back leave the screen.
 */
package www.maliat.af;

import watchers.ButtonClickListener;

import formatting.InputFormatter;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import calc.AmountText;

import app.listeners.FocusVisibilityListener;
import app.listeners.FieldTouchListener;
import app.listeners.FocusHandler;
import app.listeners.ClickListener;

import android.app.Activity;

public class IncomeFT extends Activity {

    // DECLARING ALL COMPONENTS ///////////////////
    public TextView graphView;
    /**
     * The view fields stay null until onCreate binds them, and calculateIncome and onBackPressed
     * use them directly, so both must only run after onCreate.
     */
    public TextView dailyValue;
    public TextView noteView;
    public TextView monthlyValue;
    public TextView dayLabel;
    public TextView monthLabel;
    public TextView yearLabel;
    public EditText priceInput;
    public EditText periodInput;
    /**
     * Its visibility decides in onBackPressed whether back only closes the keypad or also does the
     * default back action.
     */
    public CustomKeyboard keyboard;

    // listeners (focus, click)
    public final FocusHandler focusListener = new FocusHandler(this, 3);
    /**
     * Both are created by field initializers, so they exist before onCreate runs; one instance of
     * each is shared by the two inputs.
     */
    public final ClickListener clickListener = new ClickListener(this, 3);

    // للکوردن ارزش ها و نتیجه ، کلید های روی کی پد
    public final ButtonClickListener buttonListener = new ButtonClickListener(3, this);


    // متد اجرای برنامه در زمان استفاده از برنامه
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Lifecycle", "IncomeFT Activity onCreate");
        super.onCreate(savedInstanceState);

        // The views content setted by an XML file
        setContentView(R.layout.activity_in_or_out_s);

        // Each of these three views gets its own ClickListener, with index 0, 1 or 2, while the
        // inputs share the index-3 instance held in clickListener.
        findViewById(R.id.BitRentIn1).setOnClickListener(new ClickListener( this,0));
        findViewById(R.id.BitCheg).setOnClickListener(new ClickListener(this,1));
        findViewById(R.id.BitLogoMain).setOnClickListener(new ClickListener(this,2));
        // Requests initial focus for a layout view rather than either input.
        findViewById(R.id.Linear4BT).requestFocus();

        // فعال سازی ادیت تکست ها
        priceInput= findViewById(R.id.editTextInRentRent);
        graphView=findViewById(R.id.rentRentS1);
        dailyValue=findViewById(R.id.rentRentInRentRentS2);
        noteView=findViewById(R.id.textViewRentRentS2);
        monthlyValue=findViewById(R.id.textViewWAff);
        dayLabel=findViewById(R.id.emadRentText1ss);
        monthLabel=findViewById(R.id.rentRentEmadRentText2);
        yearLabel=findViewById(R.id.temadSS11);
        keyboard=findViewById(R.id.customKeyboard);
        periodInput=findViewById(R.id.EditTImmeg);

        priceInput.setOnFocusChangeListener(focusListener);
        periodInput.setOnFocusChangeListener(focusListener);
        priceInput.setOnClickListener(clickListener);
        periodInput.setOnClickListener(clickListener);

        priceInput.setInputType(InputType.TYPE_CLASS_TEXT);
        periodInput.setInputType(InputType.TYPE_CLASS_TEXT); // Change type for period input

        priceInput.setInputType(InputType.TYPE_CLASS_TEXT);
        priceInput.setTextIsSelectable(true);  // Makes it so the text can be selected and focused
        priceInput.setShowSoftInputOnFocus(false);// for hiding keyboard

        // A view keeps a single focus-change listener, so this replaces the shared FocusHandler
        // set above; from here on FocusVisibilityListener handles focus changes for the price
        // field.
        priceInput.setOnFocusChangeListener(new FocusVisibilityListener(this, priceInput, 3));
        priceInput.setOnTouchListener(new FieldTouchListener(this, priceInput, 3));

        periodInput.setInputType(InputType.TYPE_CLASS_TEXT);  // Same as above for period input
        periodInput.setTextIsSelectable(true);
        periodInput.setShowSoftInputOnFocus(false);// for hiding keyboard

        // Same replacement as for the price field: the shared FocusHandler is dropped here in
        // favour of this listener.
        periodInput.setOnFocusChangeListener(new FocusVisibilityListener(this, periodInput, 3));
        periodInput.setOnTouchListener(new FieldTouchListener(this, periodInput, 3));



        // Same id as priceInput, so this is the price field again and the colors below apply to
        // it.
        EditText edittext2 = findViewById(R.id.editTextInRentRent);
        int textColor = ContextCompat.getColor(this, R.color.back);
        int hintColor = ContextCompat.getColor(this, R.color.veryRed);
        InputFormatter.applyColors(edittext2, textColor, hintColor);

        Button btn1 = findViewById(R.id.one);
        Button btn2 = findViewById(R.id.button);
        Button btn3 = findViewById(R.id.btn_3);
        Button btn4 = findViewById(R.id.btn_4);
        Button btn5 = findViewById(R.id.btn_5);
        Button btn6 = findViewById(R.id.btn_6);
        Button btn7 = findViewById(R.id.btn_7);
        Button btn8 = findViewById(R.id.btn_8);
        Button btn9 = findViewById(R.id.btn_9);
        Button btn10 = findViewById(R.id.btn_10);
        Button btn11 = findViewById(R.id.btn_11);
        Button btn12 = findViewById(R.id.btn_12);
        Button btn13 = findViewById(R.id.btn_13);
        Button btn14 = findViewById(R.id.btn_14);



        // All fourteen keypad buttons share buttonListener, so one object handles every key press.
        btn1.setOnClickListener(buttonListener);
        btn2.setOnClickListener(buttonListener);
        btn3.setOnClickListener(buttonListener);
        btn4.setOnClickListener(buttonListener);
        btn5.setOnClickListener(buttonListener);
        btn5.setOnClickListener(buttonListener);
        btn6.setOnClickListener(buttonListener);
        btn7.setOnClickListener(buttonListener);
        btn8.setOnClickListener(buttonListener);
        btn9.setOnClickListener(buttonListener);
        btn10.setOnClickListener(buttonListener);
        btn11.setOnClickListener(buttonListener);
        btn12.setOnClickListener(buttonListener);
        btn13.setOnClickListener(buttonListener);
        btn14.setOnClickListener(buttonListener);

    }


    ///////////////// متد محاسبه کرایه و نمایش نتیجه ها /////////////////////
    public final void calculateIncome(String serDesId) {

        // Reads both inputs, then runs the block whose id equals serDesId. The ids are distinct
        // literals, so at most one block runs and an unknown id leaves every view unchanged; a
        // null id throws NullPointerException at the first equals call. Most blocks rewrite the
        // three label views and the note, then put results in graphView, dailyValue and
        // monthlyValue.
        double time ;
        double price ;
        try {
            // Commas are stripped so grouped text such as "1,200" parses as 1200; empty or
            // otherwise unparsable text falls back to 0.0.
            price = Double.parseDouble(priceInput.getText().toString().replace(",", ""));
        } catch (NumberFormatException e){
            e.printStackTrace();
            price = 0.0;
        }

        try {
            // Empty or unparsable text falls back to a period of 12. A typed 0 parses fine, and
            // then price / time becomes Infinity, or NaN when price is also 0.
            time = Double.parseDouble(periodInput.getText().toString().replace(",", ""));
        } catch (NumberFormatException e){
            e.printStackTrace();
            time = 12;
        }

        // Assigned inside each branch before it is read, so it needs no initial value.
        double Resault;

        if (serDesId.equals("bitdoctor")) {

            dayLabel.setText("عواید روزانه :");
            monthLabel.setText("عواید ماهانه :");
            yearLabel.setText("عواید سالانه :");
            noteView.setText("");

            // Amount per period. The three ifs cover disjoint ranges, so exactly one runs; if ip
            // is NaN every comparison is false and the views keep their previous text.
            double ip = price / time;

            if (ip <= 150.0) {
                // Example: price 1200, period 12 gives ip 100, so 5000 + 100 / 0.02 = 10000 in
                // dailyValue and 10000 * 12 = 120000 in monthlyValue.
                Resault = 5000.0 + ip / 0.02;
                AmountText.show(Resault, 25, graphView);
                dailyValue.setText(formatAmount(Resault));
                monthlyValue.setText(formatAmount(Resault * time));
            }
            if (ip <= 8900.0 && ip > 150) {
                // The tiers meet without a jump: at ip 150 both formulas give 12500, and at ip
                // 8900 this one gives 12500 + 8750 / 0.1 = 100000, where the next tier starts.
                Resault = 12500.0 + (ip - 150) / 0.1;
                AmountText.show(Resault, 25, graphView);
                dailyValue.setText(formatAmount(Resault));
                monthlyValue.setText(formatAmount(Resault * time));
            }
            if (ip > 8900.0) {
                // Example: ip 9900 gives 100000 + 1000 / 0.2 = 105000.
                Resault = 100000.0 + (ip - 8900) / 0.2;
                AmountText.show(Resault, 25, graphView);
                dailyValue.setText(formatAmount(Resault));
                monthlyValue.setText(formatAmount(Resault * time));
            }
        }

        ///// برای فروشگاه /////
        if (serDesId.equals("bitshop")) {

            noteView.setText("");
            // The threshold here tests the total price, not the per-period amount.
            if(price<5550.0)
            {
                dayLabel.setText("تابع مالیه نیستید :");
                monthLabel.setText("تابع مالیه نیستید :");
                yearLabel.setText("تابع مالیه نیستید :");
                graphView.setText("مبلغ مالیه را چک کنید.");
                dailyValue.setText("مبلغ مالیه را چک کنید.");
                monthlyValue.setText("مبلغ مالیه را چک کنید.");

            }
            else if(price>=5550.0)
            {
                dayLabel.setText("فروشات روزانه :");
                monthLabel.setText("فروشات ماهانه :");
                yearLabel.setText("فروشات سالانه :");
                // Example: price 6000 gives 6000 / 0.003 = 2,000,000, so Resault is 4,000,000;
                // with period 12 dailyValue shows 333,333. Unlike the tiered blocks, dailyValue
                // gets Resault / time and monthlyValue gets Resault itself.
                Resault = 2000000.0 + price / 0.003;
                double Daily=Resault/time;//روزانه
                AmountText.show(Daily, 25, graphView);
                dailyValue.setText(formatAmount(Daily));
                monthlyValue.setText(formatAmount(Resault));
            }

        }

        // Uses the same three tiers as the bitdoctor and bitsalary blocks; each block holds its
        // own copy of the formulas, so a tier change has to be made in all three.
        if (serDesId.equals("bitlawyer")) {

            dayLabel.setText("عواید روزانه :");
            monthLabel.setText("عواید ماهانه :");
            yearLabel.setText("عواید سالانه :");
            noteView.setText("");

            double ip = price / time;

            if (ip <= 150.0) {
                Resault = 5000.0 + ip / 0.02;
                AmountText.show(Resault, 25, graphView);
                dailyValue.setText(formatAmount(Resault));
                monthlyValue.setText(formatAmount(Resault * time));
            }
            if (ip <= 8900.0 && ip > 150) {
                Resault = 12500.0 + (ip - 150) / 0.1;
                AmountText.show(Resault, 25, graphView);
                dailyValue.setText(formatAmount(Resault));
                monthlyValue.setText(formatAmount(Resault * time));
            }
            if (ip > 8900.0) {
                Resault = 100000.0 + (ip - 8900) / 0.2;
                AmountText.show(Resault, 25, graphView);
                dailyValue.setText(formatAmount(Resault));
                monthlyValue.setText(formatAmount(Resault * time));
            }
        }

        if (serDesId.equals("bitlandlordr")) {

            dayLabel.setText("کرایه روزانه :");
            monthLabel.setText("کرایه ماهانه :");
            yearLabel.setText("کرایه سالانه :");
            noteView.setText("");

            double ip = price / time;

            // Below 125 only the message texts are shown. Because of the else, the next branch is
            // reached only when ip is exactly 125.
            if (ip < 125) {
                dayLabel.setText("تابع مالیه نیستید :");
                monthLabel.setText("تابع مالیه نیستید :");
                yearLabel.setText("تابع مالیه نیستید :");
                graphView.setText("مبلغ مالیه را چک کنید.");
                dailyValue.setText("مبلغ مالیه را چک کنید.");
                monthlyValue.setText("مبلغ مالیه را چک کنید.");
            }
            // In this category every shown amount is divided by 0.9. For example, ip 125 gives
            // 5000 + 125 / 0.02 = 11250, displayed as 12500.
            else if (ip <= 125) {
                Resault = 5000.0 + ip / 0.02;
                AmountText.show((Resault / 0.9), 25, graphView);
                dailyValue.setText(formatAmount(Resault / 0.9));
                monthlyValue.setText(formatAmount(Resault / 0.9 * time));

            }
            if (ip <= 7900.0 && ip > 125) {
                // Example: ip 1000 gives 12500 + 850 / 0.1 = 21000, shown as 21000 / 0.9 =
                // 23333.33, which formatAmount prints as "23,333".
                Resault = 12500.0 + (ip - 150) / 0.1;
                AmountText.show((Resault / 0.9), 25, graphView);
                dailyValue.setText(formatAmount(Resault / 0.9));
                monthlyValue.setText(formatAmount(Resault / 0.9 * time));
            }
            if (ip > 7900.0) {
                // Example: ip 9900 gives 100000 + 1000 / 0.2 = 105000, shown as 105000 / 0.9,
                // about 116666.67.
                Resault = 100000.0 + (ip - 8900) / 0.2;
                AmountText.show((Resault / 0.9), 25, graphView);
                dailyValue.setText(formatAmount(Resault / 0.9));
                monthlyValue.setText(formatAmount(Resault / 0.9 * time));
            }
        }

        if (serDesId.equals("bitlandlordb")) {
            dayLabel.setText("کرایه روزانه :");
            monthLabel.setText("کرایه ماهانه :");
            yearLabel.setText("کرایه سالانه :");
            noteView.setText("");

            // Same tiers as bitlandlordr up to 7900; here the third tier ends at 33900 and a
            // fourth tier covers larger amounts.
            double ip = price / time;

            if (ip < 125) {
                dayLabel.setText("تابع مالیه نیستید :");
                monthLabel.setText("تابع مالیه نیستید :");
                yearLabel.setText("تابع مالیه نیستید :");
                graphView.setText("مبلغ مالیه را چک کنید.");
                dailyValue.setText("مبلغ مالیه را چک کنید.");
                monthlyValue.setText("مبلغ مالیه را چک کنید.");
            }
            else if (ip <= 125) {
                Resault = 5000.0 + ip / 0.02;
                AmountText.show((Resault / 0.9), 25, graphView);
                dailyValue.setText(formatAmount(Resault / 0.9));
                monthlyValue.setText(formatAmount(Resault / 0.9 * time));
            }
            if (ip <= 7900.0 && ip > 125) {
                Resault = 12500.0 + (ip - 150) / 0.1;
                AmountText.show((Resault / 0.9), 25, graphView);
                dailyValue.setText(formatAmount(Resault / 0.9));
                monthlyValue.setText(formatAmount(Resault / 0.9 * time));
            }
            if (ip <= 33900.0 && ip > 7900.0) {
                Resault = 100000.0 + (ip - 8900) / 0.2;
                AmountText.show((Resault / 0.9), 25, graphView);
                dailyValue.setText(formatAmount(Resault / 0.9));
                monthlyValue.setText(formatAmount(Resault / 0.9 * time));
            }
            if (ip > 33900.0) {
                // Example: ip 40000 gives 11100 + 40000 = 51100, shown as 51100 / 0.212, about
                // 241037.7, printed "241,037"; monthlyValue multiplies that figure by the period.
                Resault = 11100.0 + ip;
                AmountText.show(Resault / 0.212, 25, graphView);
                dailyValue.setText(formatAmount(Resault / 0.212));
                monthlyValue.setText(formatAmount(Resault / 0.212 * time));
            }
        }

        ///// برای مالیه پترول /////
        if (serDesId.equals("bitpetrol")) {

            dayLabel.setText("فروشات روزانه :");
            monthLabel.setText("فروشات ماهانه :");
            yearLabel.setText("فروشات سالانه :");
            noteView.setText("");

            // Example: price 300 gives 300 / 0.3 = 1000 in monthlyValue, and with period 12 the
            // per-period figure 83.33, printed "83", in dailyValue.
            Resault = price / 0.3;
            double pricemonth = Resault / time;//ماهانه
            AmountText.show(pricemonth, 30, graphView);
            dailyValue.setText(formatAmount(pricemonth));
            monthlyValue.setText(formatAmount(Resault));
        }

        ///// برای رستورانت /////
        if (serDesId.equals("bitrestaurant")) {

            dayLabel.setText("فروشات روزانه :");
            monthLabel.setText("فروشات ماهانه :");
            yearLabel.setText("فروشات ربعوار :");
            // The period is forced to 3 and written back into periodInput, so the field shows 3
            // and later calls also parse 3, whatever was typed before.
            int time1 = 3;
            time = (double) time1;
            periodInput.setText(String.valueOf(time1));
            noteView.setText("نوت : بخش رستورانت مالیه ربعوار را وارد سازد.");

            double ipp = 0.02;
            // Example: price 600 gives 600 / 0.02 = 30000 in monthlyValue and 30000 / 3 = 10000 in
            // dailyValue.
            Resault = price / ipp;
            double pricemonth = Resault/ 3;//ماهانه
            AmountText.show(pricemonth, 30, graphView);
            dailyValue.setText(formatAmount(pricemonth));
            monthlyValue.setText(formatAmount(Resault));
        }

        ///// برای کرایه رنامه یک ساله /////
        if (serDesId.equals("bitrahnamarent")) {

            dayLabel.setText("کرایه روزانه :");
            monthLabel.setText("کرایه ماهانه :");
            yearLabel.setText("کرایه سالانه :");
            noteView.setText("");

            // Same thresholds and formulas as the bitlandlordr block, including the division of
            // every shown amount by 0.9.
            double ip = price / time;

            if (ip < 125) {
                dayLabel.setText("تابع مالیه نیستید :");
                monthLabel.setText("تابع مالیه نیستید :");
                yearLabel.setText("تابع مالیه نیستید :");
                graphView.setText("مبلغ مالیه را چک کنید.");
                dailyValue.setText("مبلغ مالیه را چک کنید.");
                monthlyValue.setText("مبلغ مالیه را چک کنید.");

            }
            else if (ip <= 125) {
                Resault = 5000.0 + ip / 0.02;
                AmountText.show((Resault / 0.9), 25, graphView);
                dailyValue.setText(formatAmount(Resault / 0.9));
                monthlyValue.setText(formatAmount(Resault / 0.9 * time));

            }
            if (ip <= 7900.0 && ip > 125) {
                Resault = 12500.0 + (ip - 150) / 0.1;
                AmountText.show((Resault / 0.9), 25, graphView);
                dailyValue.setText(formatAmount(Resault / 0.9));
                monthlyValue.setText(formatAmount(Resault / 0.9 * time));
            }
            if (ip > 7900.0) {
                Resault = 100000.0 + (ip - 8900) / 0.2;
                AmountText.show((Resault / 0.9), 25, graphView);
                dailyValue.setText(formatAmount(Resault / 0.9));
                monthlyValue.setText(formatAmount(Resault / 0.9 * time));
            }

        }

        ///// برای قیمت فروش رنامه 1 /////
        if (serDesId.equals("bitrahnamaone")) {

            // Only monthLabel and noteView are rewritten here; the other label and value views
            // keep whatever the previous call put in them. The price goes unchanged to
            // AmountText.show, with dailyValue as the target view.
            monthLabel.setText("قیمت فروش :");
            noteView.setText("");
            Resault = price;
            AmountText.show(Resault, 0.01, dailyValue);
        }

        ///// برای مالیه ماهانه برای بی تی آر تی 4/ربع وار /////
        if (serDesId.equals("bitbrtfour")) {

            dayLabel.setText("عواید روزانه :");
            monthLabel.setText("عواید ماهانه :");
            yearLabel.setText("عواید سالانه :");
            // Same pattern as the restaurant block, with the period forced to 3 and rate 0.04.
            // Example: price 400 gives 400 / 0.04 = 10000 and 10000 / 3, printed "3,333".
            int time1 = 3;
            time = (double) time1;
            periodInput.setText(String.valueOf(time1));
            noteView.setText("نوت : بخش انتفاعی مالیه ربعوار را وارد سازد.");

            double ipp = 0.04;
            Resault = price / ipp;
            double pricemonth = Resault/3;//ماهانه
            AmountText.show(pricemonth, 30, graphView);
            dailyValue.setText(formatAmount(pricemonth));
            monthlyValue.setText(formatAmount(Resault));
        }

        ///// برای مالیه ماهانه برای بی تی آر تی 5/ربع وار/////
        if (serDesId.equals("bitbrtfive")) {

            dayLabel.setText("عواید روزانه :");
            monthLabel.setText("عواید ماهانه :");
            yearLabel.setText("عواید سالانه :");
            int time1 = 3;
            time = (double) time1;
            periodInput.setText(String.valueOf(time1));
            noteView.setText("نوت : بخش انتفاعی مالیه ربعوار را وارد سازد.");

            // Rate 0.05: price 400 gives 8000 in monthlyValue and 8000 / 3, printed "2,666", in
            // dailyValue.
            double ipp = 0.05;
            Resault = price / ipp;
            double pricemonth = Resault/3;//ماهانه
            AmountText.show(pricemonth, 30, graphView);
            dailyValue.setText(formatAmount(pricemonth));
            monthlyValue.setText(formatAmount(Resault));
        }

        ///// برای مالیه ماهانه برای بی تی آر تی 10 / ربع وار/////
        if (serDesId.equals("bitbrtten")) {

            dayLabel.setText("عواید روزانه :");
            monthLabel.setText("عواید ماهانه :");
            yearLabel.setText("عواید سالانه :");
            int time1 = 3;
            time = (double) time1;
            periodInput.setText(String.valueOf(time1));
            noteView.setText("نوت : بخش انتفاعی مالیه ربعوار را وارد سازد.");

            // Rate 0.1: price 400 gives 4000 in monthlyValue and 4000 / 3, printed "1,333", in
            // dailyValue.
            double ipp = 0.1;
            Resault = price / ipp;
            double pricemonth = Resault/3;//ماهانه
            AmountText.show(pricemonth, 30, graphView);
            dailyValue.setText(formatAmount(pricemonth));
            monthlyValue.setText(formatAmount(Resault));
        }

        ///// محاسبات عادی مالیه /////
        if (serDesId.equals("bitrent")) {

            dayLabel.setText("کرایه روزانه :");
            monthLabel.setText("کرایه ماهانه :");
            yearLabel.setText("کرایه سالانه :");
            noteView.setText("");

            // The tier is chosen by the per-period amount, but the rate is applied to the whole
            // price. Example: price 24000, period 12 gives ip 2000, so 24000 / 0.1 = 240000 in
            // monthlyValue and 20000 in dailyValue.
            double ip = price / time;

            if (ip <= 1000) {
                dayLabel.setText("تابع مالیه نیستید :");
                monthLabel.setText("تابع مالیه نیستید :");
                yearLabel.setText("تابع مالیه نیستید :");
                graphView.setText("مبلغ مالیه را چک کنید.");
                dailyValue.setText("مبلغ مالیه را چک کنید.");
                monthlyValue.setText("مبلغ مالیه را چک کنید.");
            }
            if (ip > 1000 && ip <= 10000) {
                Resault = price / 0.1;
                double pricemonth = Resault / time;
                AmountText.show(pricemonth, 30, graphView);
                dailyValue.setText(formatAmount(pricemonth));

                monthlyValue.setText(formatAmount(Resault));
            }
            if (ip > 10000) {
                // Example: price 180000, period 12 gives ip 15000, so 180000 / 0.15 = 1,200,000 in
                // monthlyValue and 100,000 in dailyValue.
                Resault = price / 0.15;
                double pricemonth = Resault / time;
                AmountText.show(pricemonth, 30, graphView);
                dailyValue.setText(formatAmount(pricemonth));
                monthlyValue.setText(formatAmount(Resault));
            }
        }

        ///// محاسبات معاش /////
        if (serDesId.equals("bitsalary")) {

            dayLabel.setText("معاش روزانه :");
            monthLabel.setText("معاش ماهانه :");
            yearLabel.setText("معاش سالانه :");
            noteView.setText("");

            // Same three tiers and worked values as the bitdoctor block, with only the labels
            // changed.
            double ip = price / time;

            if (ip <= 150.0) {
                Resault = 5000.0 + ip / 0.02;
                AmountText.show(Resault, 25, graphView);
                dailyValue.setText(formatAmount(Resault));
                monthlyValue.setText(formatAmount(Resault * time));
            }
            if (ip <= 8900.0 && ip > 150) {
                Resault = 12500.0 + (ip - 150) / 0.1;
                AmountText.show(Resault, 25, graphView);
                dailyValue.setText(formatAmount(Resault));
                monthlyValue.setText(formatAmount(Resault * time));
            }
            if (ip > 8900.0) {
                Resault = 100000.0 + (ip - 8900) / 0.2;
                AmountText.show(Resault, 25, graphView);
                dailyValue.setText(formatAmount(Resault));
                monthlyValue.setText(formatAmount(Resault * time));
            }
        }
    }


    @Override
    public final void onBackPressed()
    {
        // When the keypad is showing, back only hides it and re-enables the price field. When it
        // is not showing, the default back action runs first, and the two lines below still run
        // afterwards.
        if (keyboard.getVisibility() != View.VISIBLE) super.onBackPressed();
        keyboard.setVisibility(View.GONE);
        priceInput.setEnabled(true);
    }

    @Override
    public final void onDestroy() {
        // Each lifecycle override logs under the "Lifecycle" tag and then delegates to the
        // superclass; they are final, so subclasses can't change this.
        Log.i("Lifecycle", "IncomeFT Activity onDestroy");
        super.onDestroy();
    }

    @Override
    public final void onPause() {

        Log.i("Lifecycle", "IncomeFT Activity onPause");
        super.onPause();
    }

    @Override
    public final void onRestart() {
        Log.i("Lifecycle", "IncomeFT Activity onRestart");
        super.onRestart();
    }

    @Override
    public final void onResume() {
        Log.i("Lifecycle", "IncomeFT Activity onResume");
        super.onResume();
    }

    @Override
    public final void onStart() {
        Log.i("Lifecycle", "IncomeFT Activity onStart");
        super.onStart();
    }

    @Override
    public final void onStop() {
        Log.i("Lifecycle", "IncomeFT Activity onStop");
        super.onStop();
    }

    public static String formatAmount(double amount) {
        // The cast to long truncates toward zero, so 12500.9 prints as "12,500". %,d inserts the
        // default locale's grouping separator. NaN casts to 0 and Infinity to Long.MAX_VALUE.
        return String.format("%,d", (long) amount);
    }


}
