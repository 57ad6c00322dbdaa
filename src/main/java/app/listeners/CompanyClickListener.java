/*
 * Routes clicks on the Company screen, where each listener carries a fixed action number. 0 closes
 * the screen, 1 to 4 open the Brt, Rent, Salary and Contract calculators, and 6 opens Support. 5,
 * and any number outside 0 to 7, open web pages in whatever app handles them, while 7 opens a chat
 * link in the messaging app. Unlike the other screens' click listeners, no action here touches a
 * keyboard or casts the clicked view.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import util.RentCalculator;
import www.maliat.af.Brt;
import www.maliat.af.Company;
import www.maliat.af.Contract;
import www.maliat.af.Rent;
import www.maliat.af.Salary;
import www.maliat.af.Support;

public final class CompanyClickListener implements View.OnClickListener {
    public final int action;
    public final Company company;

    public CompanyClickListener(Company company, int action) {
        this.action = action;
        this.company = company;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                company.finish();
                break;
            case 1:
                company.startActivity(new Intent(company, Brt.class));
                break;
            case 2:
                company.startActivity(new Intent(company, Rent.class));
                break;
            case 3:
                company.startActivity(new Intent(company, Salary.class));
                break;
            case 4:
                company.startActivity(new Intent(company, Contract.class));
                break;
            case 5:
                // These ACTION_VIEW intents name no package, so the system picks the handler. If
                // no app can handle them, startActivity throws, and nothing in this branch or the
                // default branch catches it.
                company.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://taxapp.example/%d8%ae%d8%af%d9%85%d8%a7%d8%aa/")));
                break;
            case 6:
                company.startActivity(new Intent(company, Support.class));
                break;
            case 7: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                RentCalculator.setUrlAndPackage("https://wa.me/15550000000", intent, "com.whatsapp");
                try {
                    // A failure here is caught: it is logged under the Company tag, a long toast
                    // is shown, and the store listing is tried, with that launch's failure caught
                    // the same way.
                    company.startActivity(intent);
                } catch (Exception ex) {
                    Log.e("Company", "Error opening WhatsApp", ex);
                    Toast.makeText(company, "واتسپ نصب نیست، خطا در اتصال به وجود آمد", Toast.LENGTH_LONG).show();

                    // Fall back to the Play Store listing
                    try {
                        company.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
                    } catch (Exception e) {
                        Log.e("Company", "Error opening Play Store", e);
                        Toast.makeText(company, "پلی ستور نصب نیست", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            default:
                company.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://taxapp.example/wp-content/uploads/2025/calculationFiles/incomeTax.xlsx")));
        }

    }
}
