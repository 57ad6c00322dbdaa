/*
 * Robolectric tests for the Doctor, Lawyer, Rahnama, Rent and Salary screens, each opened fresh
 * and driven through UserSteps by field id. Each screen has a pair of amount inputs: typing into
 * one disables the other until it is cleared. An optional months field scales the tax and rewrites
 * its caption. The Doctor, Lawyer, Rahnama and Salary bands agree with monthly edges of 5,000,
 * 12,500 and 100,000, which are ×12 for yearly fields, and rates of 2 %, 10 % and 20 % above those
 * edges. Rent agrees instead with 10 % up to 100,000 a month and 15 % beyond that.
 */
package www.maliat.af;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static www.maliat.af.UserSteps.clear;
import static www.maliat.af.UserSteps.enabled;
import static www.maliat.af.UserSteps.open;
import static www.maliat.af.UserSteps.text;
import static www.maliat.af.UserSteps.type;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The income, rent and salary screens, typed on the app's keyboard. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTaxTest {

    /** Types each amount into the emptied field and reads the tax, as edges of the bands. */
    private static void assertBands(Activity screen, int field, int tax, String[] amounts, String[] taxes) {
        for (int i = 0; i < amounts.length; i++) {
            // Each amount is entered into an emptied field, and the field is emptied again at the
            // end, so later steps start from blank.
            clear(screen, field);
            type(screen, field, amounts[i]);
            // The amount is passed as the assertion message, so a failure names the input that
            // produced the wrong tax.
            assertEquals(amounts[i], taxes[i], text(screen, tax));
        }
        clear(screen, field);
    }

    @Test
    public void doctorShowsYearlyIncomeAndTax() {
        Doctor doctor = open(Doctor.class);
        type(doctor, R.id.xEditText, "400");
        // After typing, the in-app keyboard is expected to be visible and the digits to be in the
        // field.
        assertEquals(View.VISIBLE, doctor.keyboard.getVisibility());
        assertEquals("400", text(doctor, R.id.xEditText));
        type(doctor, R.id.yEditText, "3000");
        assertEquals("156,000", text(doctor, R.id.resultText));

        clear(doctor, R.id.xEditText);
        clear(doctor, R.id.yEditText);
        // 120,000 a year is 10,000 a month. (10,000 − 5,000) × 2 % is 100, and twelve months make
        // 1,200. The caption shows 12 even though the months field is empty.
        type(doctor, R.id.input3Edittext, "120000");
        assertEquals("1,200", text(doctor, R.id.fee_input));
        assertEquals("مالیه (12) ماه :", text(doctor, R.id.mont_Label));
    }

    @Test
    public void doctorLocksFieldsClearsAndFollowsTheMonths() {
        Doctor doctor = open(Doctor.class);
        type(doctor, R.id.xEditText, "400");
        // A value in the first field locks the yearly field but leaves its partner open. Clearing
        // the field unlocks it and blanks both results.
        assertFalse(enabled(doctor, R.id.input3Edittext));
        assertTrue(enabled(doctor, R.id.yEditText));
        clear(doctor, R.id.xEditText);
        assertTrue(enabled(doctor, R.id.input3Edittext));
        assertEquals("", text(doctor, R.id.resultText));
        assertEquals("", text(doctor, R.id.fee_input));
        assertEquals("مجموعه مالیه :", text(doctor, R.id.mont_Label));

        // Annual income, 12 months when the months field is empty: 5,000 and 12,500 a month
        // stay in the lower band, 100,000 a month is 8,900 a month.
        assertBands(doctor, R.id.input3Edittext, R.id.fee_input,
                new String[] {"60000", "150000", "1200000", "1212000"},
                new String[] {"0", "1,800", "106,800", "109,200"});

        // Locking works the other way too: a yearly amount disables both fields of the first pair.
        type(doctor, R.id.input3Edittext, "120000");
        assertFalse(enabled(doctor, R.id.xEditText));
        assertFalse(enabled(doctor, R.id.yEditText));
        // Six months split 120,000 into 20,000 a month. (20,000 − 12,500) × 10 % + 150 is 900, and
        // times 6 that is 5,400.
        type(doctor, R.id.numMonthField, "6");
        assertEquals("5,400", text(doctor, R.id.fee_input));
        assertEquals("مالیه (6) ماه :", text(doctor, R.id.mont_Label));
    }

    @Test
    public void lawyerShowsMonthlyAndYearlyIncomeTax() {
        Lawyer lawyer = open(Lawyer.class);
        // 10,000 a month makes 120,000 a year and the same 1,200 tax as the Doctor case.
        type(lawyer, R.id.x_lawyer, "10000");
        assertEquals("120,000", text(lawyer, R.id.monthly_total));
        assertEquals("1,200", text(lawyer, R.id.amount_layout2));

        clear(lawyer, R.id.x_lawyer);
        // The yearly field works in reverse: 120,000 / 12 is shown as 10,000 a month.
        type(lawyer, R.id.y_lawyer, "120000");
        assertEquals("10,000", text(lawyer, R.id.unit_price_lawyer));
        assertEquals("1,200", text(lawyer, R.id.amount_layout2));
    }

    @Test
    public void lawyerLocksFieldsClearsAndFollowsTheMonths() {
        Lawyer lawyer = open(Lawyer.class);
        // 100,001 a month adds 0.2 at 20 %. 8,900.2 × 12 is 106,802.4, shown as 106,802.
        assertBands(lawyer, R.id.x_lawyer, R.id.amount_layout2,
                new String[] {"5000", "12500", "100000", "100001"},
                new String[] {"0", "1,800", "106,800", "106,802"});
        assertEquals("مجموعه مالیه:", text(lawyer, R.id.tax_label));

        type(lawyer, R.id.x_lawyer, "10000");
        assertFalse(enabled(lawyer, R.id.y_lawyer));
        // Six months halve both the yearly total and the tax and put 6 into the caption.
        type(lawyer, R.id.tax_rate_input, "6");
        assertEquals("60,000", text(lawyer, R.id.monthly_total));
        assertEquals("600", text(lawyer, R.id.amount_layout2));
        assertEquals("مالیه (6) ماه :", text(lawyer, R.id.tax_label));

        // Clearing the monthly field reopens the yearly one and blanks the results, though the
        // months field still holds 6.
        clear(lawyer, R.id.x_lawyer);
        assertTrue(enabled(lawyer, R.id.y_lawyer));
        assertEquals("", text(lawyer, R.id.monthly_total));
        assertEquals("", text(lawyer, R.id.amount_layout2));
    }

    @Test
    public void rahnamaShowsIncomeTaxAndSaleTax() {
        Rahnama rahnama = open(Rahnama.class);
        // As on Doctor, the amount is yearly, so 120,000 gives 1,200.
        type(rahnama, R.id.amountInput, "120000");
        assertEquals("1,200", text(rahnama, R.id.resultValue));

        clear(rahnama, R.id.amountInput);
        // A sale price is taxed at a flat 1 %: 2,000,000 gives 20,000, with its own caption.
        type(rahnama, R.id.salePriceInput, "2000000");
        assertEquals("20,000", text(rahnama, R.id.resultValue));
        assertEquals("مالیه یک فیصد فروش :", text(rahnama, R.id.resultCaption));
    }

    @Test
    public void rahnamaLocksFieldsClearsAndFollowsTheMonths() {
        Rahnama rahnama = open(Rahnama.class);
        assertBands(rahnama, R.id.amountInput, R.id.resultValue,
                new String[] {"60000", "150000", "1200000", "1212000"},
                new String[] {"0", "1,800", "106,800", "109,200"});
        assertEquals("مجموعه مالیه:", text(rahnama, R.id.resultCaption));

        // Any sale price, even 1, locks the income field until the price is cleared.
        type(rahnama, R.id.salePriceInput, "1");
        assertFalse(enabled(rahnama, R.id.amountInput));
        clear(rahnama, R.id.salePriceInput);
        assertTrue(enabled(rahnama, R.id.amountInput));

        type(rahnama, R.id.amountInput, "120000");
        assertFalse(enabled(rahnama, R.id.salePriceInput));
        // Six months give the same 5,400 on 120,000 as on Doctor.
        type(rahnama, R.id.monthsInput, "6");
        assertEquals("5,400", text(rahnama, R.id.resultValue));
        assertEquals("مالیه (6) ماه :", text(rahnama, R.id.resultCaption));
    }

    @Test
    public void rentShowsYearlyRentAndTax() {
        Rent rent = open(Rent.class);
        // Months are entered before the amount here. 50,000 × 12 is 600,000, and 10 % of that is
        // 60,000.
        type(rent, R.id.monthsInput, "12");
        type(rent, R.id.amountInput, "50000");
        assertEquals("600,000", text(rent, R.id.totalRentValue));
        assertEquals("60,000", text(rent, R.id.resultValue));
    }

    @Test
    public void rentTaxesTheWholeRentFromOneMonthOn() {
        Rent rent = open(Rent.class);
        // An empty months field counts as one month, and a months value typed afterwards counts.
        type(rent, R.id.amountInput, "50000");
        // With an empty months field, one month of 50,000 gives 5,000, and the sale field is
        // locked.
        assertEquals("50,000", text(rent, R.id.totalRentValue));
        assertEquals("5,000", text(rent, R.id.resultValue));
        assertFalse(enabled(rent, R.id.salePriceInput));
        // The 12 typed here is never cleared, so the bands below use twelve-month totals. 10,001 ×
        // 12 × 10 % is 12,001.2, and 100,001 × 12 × 15 % is 180,001.8.
        type(rent, R.id.monthsInput, "12");
        assertEquals("600,000", text(rent, R.id.totalRentValue));
        assertEquals("60,000", text(rent, R.id.resultValue));
        assertEquals("مالیه (12) ماه :", text(rent, R.id.resultCaption));

        // The rate falls on the whole rent, not on the part above the edge.
        assertBands(rent, R.id.amountInput, R.id.resultValue,
                new String[] {"10000", "10001", "100000", "100001"},
                new String[] {"0", "12,001", "120,000", "180,001"});
        // After the band check the amount field is empty, so the sale field is open again and the
        // rent total is blank.
        assertTrue(enabled(rent, R.id.salePriceInput));
        assertEquals("", text(rent, R.id.totalRentValue));

        // 1,200,000 is shown as 100,000 per twelfth, is taxed 120,000 at 10 %, and locks the
        // amount field.
        type(rent, R.id.salePriceInput, "1200000");
        assertEquals("100,000", text(rent, R.id.yearlyValue));
        assertEquals("120,000", text(rent, R.id.resultValue));
        assertFalse(enabled(rent, R.id.amountInput));
    }

    @Test
    public void salaryShowsTax() {
        Salary salary = open(Salary.class);
        // With 12 months, 10,000 a month shows as 120,000 a year, with a 1,200 tax.
        type(salary, R.id.amount_input_concessions, "12");
        type(salary, R.id.amount_input_a, "10000");
        assertEquals("1,200", text(salary, R.id.res1));
        assertEquals("120,000", text(salary, R.id.text_yearlysalary));
    }

    @Test
    public void salaryLocksFieldsClearsAndFollowsTheMonths() {
        Salary salary = open(Salary.class);
        // An empty months field counts as one month.
        type(salary, R.id.amount_input_a, "10000");
        // 100 is one month of (10,000 − 5,000) × 2 %.
        assertEquals("100", text(salary, R.id.res1));
        assertFalse(enabled(salary, R.id.amount_input_b));
        type(salary, R.id.amount_input_concessions, "12");
        assertEquals("1,200", text(salary, R.id.res1));
        assertEquals("مالیه (12) ماه :", text(salary, R.id.res2));

        // The months field still holds 12 from above, and these band values assume twelve months.
        assertBands(salary, R.id.amount_input_a, R.id.res1,
                new String[] {"5000", "12500", "100000", "100001"},
                new String[] {"0", "1,800", "106,800", "106,802"});
        assertTrue(enabled(salary, R.id.amount_input_b));
        assertEquals("", text(salary, R.id.text_yearlysalary));

        // With months still at 12, 120,000 a year shows 10,000 a month and a 1,200 tax, and it
        // locks the monthly field.
        type(salary, R.id.amount_input_b, "120000");
        assertEquals("10,000", text(salary, R.id.text_monthlysalary));
        assertEquals("1,200", text(salary, R.id.res1));
        assertFalse(enabled(salary, R.id.amount_input_a));
    }
}
