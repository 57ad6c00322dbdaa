/*
 * Drives the Petrol, Restaurant, Shop, Pl and IncomeFT screens through UserSteps as a user would:
 * open the activity, tap a field, press the CustomKeyboard's digit keys or AC, then read the
 * result views as text. Results appear as comma-grouped whole numbers with any fraction dropped.
 * Clearing an input empties the results and restores the default labels. Shop's three sales fields
 * disable one another while one holds a value, and Pl marks profit with ▲ and loss with ▼.
 */
package www.maliat.af;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.maliat.af.UserSteps.clear;
import static www.maliat.af.UserSteps.enabled;
import static www.maliat.af.UserSteps.open;
import static www.maliat.af.UserSteps.text;
import static www.maliat.af.UserSteps.type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Petrol, shop, profit and loss, restaurant and the income-from-tax screen. */
@RunWith(RobolectricTestRunner.class)
public class SalesTaxTest {

    @Test
    public void petrolShowsTax() {
        Petrol petrol = open(Petrol.class);
        type(petrol, R.id.y_lawyer, "1000");
        // 1,000 gives 300, which is 30 % of the amount typed.
        assertEquals("300", text(petrol, R.id.amount_layout2));
    }

    @Test
    public void restaurantShowsTax() {
        Restaurant restaurant = open(Restaurant.class);
        type(restaurant, R.id.amount_input_a, "50000");
        // 50,000 gives 1,000, which is 2 %, grouped with a comma.
        assertEquals("1,000", text(restaurant, R.id.res1));
    }

    @Test
    public void petrolAndRestaurantTruncateAndClear() {
        Petrol petrol = open(Petrol.class);
        type(petrol, R.id.y_lawyer, "5");
        // 5 × 30 % = 1.5 is shown as 1, so the fraction is dropped rather than rounded.
        assertEquals("1", text(petrol, R.id.amount_layout2));
        clear(petrol, R.id.y_lawyer);
        // AC empties the result and the yearly total, and the tax label goes back to its default
        // caption.
        assertEquals("", text(petrol, R.id.amount_layout2));
        assertEquals("", text(petrol, R.id.yearly_total_label));
        assertEquals("مجموعه مالیه :", text(petrol, R.id.tax_label));

        Restaurant restaurant = open(Restaurant.class);
        type(restaurant, R.id.amount_input_a, "49");
        // 49 × 2 % = 0.98 is shown as 0.
        assertEquals("0", text(restaurant, R.id.res1));
        clear(restaurant, R.id.amount_input_a);
        assertEquals("", text(restaurant, R.id.res1));
        assertEquals("", text(restaurant, R.id.label));
        assertEquals("مالیه ربعوار:", text(restaurant, R.id.res2));
    }

    @Test
    public void shopShowsSalesAndTaxAndOpensProfitAndLoss() {
        Shop shop = open(Shop.class);
        type(shop, R.id.amount_input_bg, "10000");
        // A daily 10,000 becomes 25 × 10,000 a month and 300 × 10,000 a year, and tax is 0.3 % of
        // the part above 2,000,000: 1,000,000 × 0.003 = 3,000.
        assertEquals("250,000", text(shop, R.id.text_monthlysalary));
        assertEquals("3,000,000", text(shop, R.id.text_yearlysalary));
        assertEquals("3,000", text(shop, R.id.res1));

        shop.findViewById(R.id.gbbut).performClick();
        // getNextStartedActivity takes the intent queued by the gbbut click, so the test checks
        // that it targets Pl.
        assertEquals(Pl.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopConvertsEachFieldLocksTheOthersAndFollowsTheDays() {
        Shop shop = open(Shop.class);
        type(shop, R.id.amount_input_bg, "10000");
        // While the daily field holds a value, the monthly and yearly fields stay disabled.
        assertFalse(enabled(shop, R.id.amount_input_a));
        assertFalse(enabled(shop, R.id.amount_input_b));
        // The year follows the days typed afterwards; a month stays 25 days.
        type(shop, R.id.amount_input_concessions, "250");
        assertEquals("250,000", text(shop, R.id.text_monthlysalary));
        assertEquals("2,500,000", text(shop, R.id.text_yearlysalary));
        // (10,000 × 250 − 2,000,000) × 0.3 % = 1,500.
        assertEquals("1,500", text(shop, R.id.res1));
        // Emptying the days field brings back the 300-day year used by the conversions below.
        clear(shop, R.id.amount_input_concessions);

        clear(shop, R.id.amount_input_bg);
        // Once the only filled field is empty, the other two are enabled again.
        assertTrue(enabled(shop, R.id.amount_input_a));
        assertTrue(enabled(shop, R.id.amount_input_b));
        assertEquals("", text(shop, R.id.res1));
        assertEquals("", text(shop, R.id.text_yearlysalary));

        type(shop, R.id.amount_input_a, "250000");
        // 250,000 / 25 = 10,000 a day and × 300 = 3,000,000 a year, so the tax is the same as for
        // a daily 10,000.
        assertEquals("10,000", text(shop, R.id.text_dailysale));
        assertEquals("3,000,000", text(shop, R.id.text_yearlysalary));
        assertEquals("3,000", text(shop, R.id.res1));
        clear(shop, R.id.amount_input_a);

        // Up to 2,000,000 a year (6,666.667 a day over 300 days) there is no tax.
        type(shop, R.id.amount_input_b, "2000000");
        assertEquals("6,666", text(shop, R.id.text_dailysale));
        assertEquals("0", text(shop, R.id.res1));
        assertFalse(enabled(shop, R.id.amount_input_bg));
        assertFalse(enabled(shop, R.id.amount_input_a));
    }

    @Test
    public void shopTaxesOnlyYearlySalesAbove2000000WhateverTheDays() {
        Shop shop = open(Shop.class);
        type(shop, R.id.amount_input_concessions, "200");
        type(shop, R.id.amount_input_bg, "7000");
        // 200 × 7,000 = 1,400,000 is below 2,000,000, so the tax is 0.
        assertEquals("1,400,000", text(shop, R.id.text_yearlysalary));
        assertEquals("0", text(shop, R.id.res1));
        clear(shop, R.id.amount_input_bg);
        clear(shop, R.id.amount_input_concessions);

        type(shop, R.id.amount_input_concessions, "400");
        type(shop, R.id.amount_input_bg, "6000");
        assertEquals("2,400,000", text(shop, R.id.text_yearlysalary));
        // 400 × 6,000 = 2,400,000, and 400,000 × 0.3 % = 1,200.
        assertEquals("1,200", text(shop, R.id.res1));
    }

    @Test
    public void plShowsProfitAndLoss() {
        Pl pl = open(Pl.class);
        type(pl, R.id.buyPriceInput, "100");
        type(pl, R.id.amountInput, "130");
        type(pl, R.id.monthsInput, "5");
        // (130 − 100) × 5 units = 150 profit, and 30 / 100 of the buy price gives 30 %.
        assertEquals("150 \u25B2", text(pl, R.id.resultValue));
        assertEquals("30 % \u25B2", text(pl, R.id.percentValue));

        clear(pl, R.id.buyPriceInput);
        type(pl, R.id.buyPriceInput, "200");
        clear(pl, R.id.amountInput);
        type(pl, R.id.amountInput, "150");
        clear(pl, R.id.monthsInput);
        type(pl, R.id.monthsInput, "2");
        // (150 − 200) × 2 = −100 is shown as 100 with ▼, and 50 / 200 = 25 %.
        assertEquals("100 \u25BC", text(pl, R.id.resultValue));
        assertEquals("25 % \u25BC", text(pl, R.id.percentValue));
    }

    @Test
    public void plNeedsBothPricesCountsOneUnitAndClears() {
        Pl pl = open(Pl.class);
        type(pl, R.id.buyPriceInput, "100");
        // A buy price alone gives no result until the sell price is typed.
        assertEquals("", text(pl, R.id.resultValue));
        // Without a quantity one unit is counted; an equal price is a profit of 0.
        type(pl, R.id.amountInput, "100");
        assertEquals("0 \u25B2", text(pl, R.id.resultValue));
        assertEquals("مفاد :", text(pl, R.id.resultCaption));
        clear(pl, R.id.amountInput);
        type(pl, R.id.amountInput, "130");
        assertEquals("30 \u25B2", text(pl, R.id.resultValue));

        clear(pl, R.id.buyPriceInput);
        assertEquals("", text(pl, R.id.resultValue));
        assertEquals("نتیجه :", text(pl, R.id.resultCaption));
        // After the clear, the percent view keeps only its " % " frame around an empty number.
        assertEquals(" % ", text(pl, R.id.percentValue));
        assertTrue(enabled(pl, R.id.amountInput));
        assertTrue(enabled(pl, R.id.monthsInput));
    }

    @Test
    public void incomeFromTaxShowsIncomeOfDoctorAndPetrol() {
        IncomeFT income = open(IncomeFT.class);
        type(income, R.id.editTextInRentRent, "1200");
        income.findViewById(R.id.one).performClick();
        assertEquals("10,000", text(income, R.id.rentRentInRentRentS2));
        // Both figures fit the smaller one being the larger one over 12: 120,000 / 12 = 10,000.
        assertEquals("120,000", text(income, R.id.textViewWAff));
        // A landlord's or a guide's monthly tax of 100, under 125, is not taxable in any rent category.
        for (int rent : new int[] {R.id.btn_4, R.id.btn_5, R.id.btn_8}) {
            income.findViewById(rent).performClick();
            // The not-taxable notice is split between the label view and the figure view, so
            // joining them with a space gives the whole sentence.
            assertEquals("تابع مالیه نیستید : مبلغ مالیه را چک کنید.",
                    text(income, R.id.emadRentText1ss) + " " + text(income, R.id.textViewWAff));
        }

        clear(income, R.id.editTextInRentRent);
        type(income, R.id.editTextInRentRent, "3000");
        income.findViewById(R.id.btn_6).performClick();
        assertEquals("10,000", text(income, R.id.textViewWAff));
        // btn_6's figure is the tax over 30 %: 3,000 / 0.3 = 10,000, and 6,000 gives 20,000 below.
        // The other figure is that amount over 12, truncated: 833.33 becomes 833.
        assertEquals("833", text(income, R.id.rentRentInRentRentS2));
    }

    @Test
    public void incomeFromTaxButtonsEachTakeTheirCategory() {
        IncomeFT income = open(IncomeFT.class);
        type(income, R.id.editTextInRentRent, "6000");
        // Tax 6,000 over 12 months, read as the category's label and figure. The last four
        // set the period to 3 themselves.
        int[] buttons = {R.id.one, R.id.button, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_8,
                R.id.btn_13, R.id.btn_14, R.id.btn_7, R.id.btn_10, R.id.btn_11, R.id.btn_12};
        String[] shown = {"عواید روزانه : 192,000", "فروشات روزانه : 4,000,000", "عواید روزانه : 192,000",
                "کرایه روزانه : 213,333", "کرایه روزانه : 213,333", "فروشات روزانه : 20,000",
                "کرایه روزانه : 213,333", "تابع مالیه نیستید : مبلغ مالیه را چک کنید.",
                "معاش روزانه : 192,000", "فروشات روزانه : 300,000", "عواید روزانه : 150,000",
                "عواید روزانه : 120,000", "عواید روزانه : 60,000"};
        for (int i = 0; i < buttons.length; i++) {
            // All the buttons are pressed in turn on the same screen with the same tax of 6,000,
            // so each assertion checks only that category's label and figure.
            income.findViewById(buttons[i]).performClick();
            assertEquals(shown[i], text(income, R.id.emadRentText1ss) + " " + text(income, R.id.textViewWAff));
        }
        assertEquals("3", text(income, R.id.EditTImmeg));

        // A property's sale price is its tax over 1 %; only that figure and its label change.
        income.findViewById(R.id.btn_9).performClick();
        // 6,000 / 1 % = 600,000. This reads the second label and figure pair, which is the only
        // pair btn_9 changes.
        assertEquals("قیمت فروش : 600,000",
                text(income, R.id.rentRentEmadRentText2) + " " + text(income, R.id.rentRentInRentRentS2));
    }
}
