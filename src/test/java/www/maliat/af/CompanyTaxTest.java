/*
 * Robolectric tests for the Brt, Contract, LandlordFour, Landlordm and Landlordy screens. Each
 * test opens a fresh screen through UserSteps, types amounts into fields by id, and compares the
 * text of result and caption views with fixed strings. The expected figures are grouped with
 * commas and cut to whole units, so 10,000.04 is expected as 10,000. Clearing a field is expected
 * to blank the results it fed and restore default captions, and the fields are expected to stay
 * enabled afterwards.
 */
package www.maliat.af;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static www.maliat.af.UserSteps.clear;
import static www.maliat.af.UserSteps.enabled;
import static www.maliat.af.UserSteps.open;
import static www.maliat.af.UserSteps.text;
import static www.maliat.af.UserSteps.type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quarterly, contract and landlord taxes. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTaxTest {

    /**
     * These are the captions expected beside the three Brt fields once each holds an amount. The
     * spacing before the colon differs between them, so each string must match the screen exactly.
     */
    private static final String FOUR_PERCENT = "عواید ربعوار تابع مالیه انتفاعی ٪۴:";
    private static final String FIVE_PERCENT = "عواید ربعوار تابع مالیه انتفاعی ٪۵ :";
    private static final String TEN_PERCENT = "عواید ربعوار تابع مالیه انتفاعی ٪۱۰ :";

    @Test
    public void brtShowsQuarterlyTax() {
        Brt brt = open(Brt.class);
        // 1,000,000 at 4 % is 40,000 and 200,000 at 5 % is 10,000, which sum to the 50,000
        // asserted. The third field's 0 adds nothing and leaves its caption empty.
        type(brt, R.id.first, "1000000");
        type(brt, R.id.second, "200000");
        type(brt, R.id.third, "0");
        assertEquals("50,000", text(brt, R.id.total_amount));
        assertEquals(FOUR_PERCENT, text(brt, R.id.first_label));
        assertEquals(FIVE_PERCENT, text(brt, R.id.second_label));
        assertEquals("", text(brt, R.id.third_label));
    }

    @Test
    public void brtAddsTheTenPercentAndClears() {
        Brt brt = open(Brt.class);
        // 100,000 alone in the third field gives 10,000, a 10 % rate, and only that field's
        // caption is filled.
        type(brt, R.id.third, "100000");
        assertEquals("10,000", text(brt, R.id.total_amount));
        assertEquals(TEN_PERCENT, text(brt, R.id.third_label));
        assertEquals("", text(brt, R.id.first_label));
        // Adding 1,000,000 at 4 % gives 40,000, which with the 10,000 already there makes 50,000.
        type(brt, R.id.first, "1000000");
        assertEquals("50,000", text(brt, R.id.total_amount));

        // Emptying the first field blanks the total and every caption, including the third
        // field's, even though the third field still holds 100,000.
        clear(brt, R.id.first);
        assertEquals("", text(brt, R.id.total_amount));
        assertEquals("", text(brt, R.id.first_label));
        assertEquals("", text(brt, R.id.third_label));
        assertTrue(enabled(brt, R.id.first) && enabled(brt, R.id.second) && enabled(brt, R.id.third));
    }

    @Test
    public void contractShowsTax() {
        Contract contract = open(Contract.class);
        // 2 % of 1,000,000 is 20,000, while exactly 500,000 still gives 0.
        type(contract, R.id.third, "1000000");
        assertEquals("20,000", text(contract, R.id.total_amount));
        clear(contract, R.id.third);
        type(contract, R.id.third, "500000");
        assertEquals("0", text(contract, R.id.total_amount));
    }

    @Test
    public void contractTaxesTheWholeAmountAboveTheEdgeAndClears() {
        Contract contract = open(Contract.class);
        // One unit past the 500,000 edge taxes the whole amount: 500,001 × 2 % is 10,000.02, shown
        // as 10,000.
        type(contract, R.id.third, "500001");
        assertEquals("10,000", text(contract, R.id.total_amount));
        assertEquals("مجموعه مبلغ قرارداد: ", text(contract, R.id.third_label));
        clear(contract, R.id.third);
        assertEquals("", text(contract, R.id.total_amount));
        assertEquals("", text(contract, R.id.third_label));
        // After clearing, the total's caption keeps its default text while the amount and the
        // field caption go blank.
        assertEquals("مجموعه مالیه :", text(contract, R.id.contract_total));
        assertTrue(enabled(contract, R.id.third));
    }

    @Test
    public void landlordFourShowsTax() {
        LandlordFour landlord = open(LandlordFour.class);
        // 300,000 at 4 % is 12,000; 250,000 is not above the edge and gives 0.
        type(landlord, R.id.yEditText, "300000");
        assertEquals("12,000", text(landlord, R.id.fee_input));
        clear(landlord, R.id.yEditText);
        type(landlord, R.id.yEditText, "250000");
        assertEquals("0", text(landlord, R.id.fee_input));
    }

    @Test
    public void landlordFourTaxesTheWholeRentAboveTheEdgeAndClears() {
        LandlordFour landlord = open(LandlordFour.class);
        // 250,001 × 4 % is 10,000.04, shown as 10,000, so the whole rent counts once it is past
        // the edge.
        type(landlord, R.id.yEditText, "250001");
        assertEquals("10,000", text(landlord, R.id.fee_input));
        clear(landlord, R.id.yEditText);
        assertEquals("", text(landlord, R.id.fee_input));
        assertEquals("", text(landlord, R.id.zeroplus));
        assertEquals("مالیه ربعوار:", text(landlord, R.id.mont_Label));
    }

    @Test
    public void landlordmShowsResidentialAndCommercialTax() {
        Landlordm landlord = open(Landlordm.class);
        // These values agree with a monthly rent: 10,000 × 12 is 120,000. The 960 is twelve months
        // of (9,000 − 5,000) × 2 %, where 9,000 is the rent less 10 %.
        type(landlord, R.id.residentialInputField7, "10000");
        assertEquals("120,000", text(landlord, R.id.rentTotal7));
        assertEquals("960", text(landlord, R.id.TotalRent7));

        clear(landlord, R.id.residentialInputField7);
        // 630,000 is 486,000 plus 144,000, that is 4 % of 300,000 (12,000) for twelve months.
        type(landlord, R.id.commercialInputField7, "300000");
        assertEquals("486,000", text(landlord, R.id.bracketRent7));
        assertEquals("630,000", text(landlord, R.id.TotalRent7));
    }

    @Test
    public void landlordmAddsBothRentsFollowsTheMonthsAndClears() {
        Landlordm landlord = open(Landlordm.class);
        // Up to 250,000 of commercial rent there is no 4 % part.
        type(landlord, R.id.commercialInputField7, "250000");
        // 406,800 agrees with twelve months of (225,000 − 100,000) × 20 % + 8,900, where 225,000
        // is the rent less 10 %.
        assertEquals("0", text(landlord, R.id.value_Rent7));
        assertEquals("406,800", text(landlord, R.id.TotalRent7));
        clear(landlord, R.id.commercialInputField7);

        type(landlord, R.id.commercialInputField7, "300000");
        // With 3 months, the 4 % part is 12,000 × 3 and the total is 3 × 40,500 + 36,000. Both
        // figures follow the months field, and the caption changes with it.
        type(landlord, R.id.staticValueField7, "3");
        assertEquals("مجموعه مالیه ربعوار", text(landlord, R.id.label_remaining7));
        assertEquals("36,000", text(landlord, R.id.value_Rent7));
        assertEquals("157,500", text(landlord, R.id.TotalRent7));
        clear(landlord, R.id.staticValueField7);

        // The brackets take both rents together, the 4 % part the commercial rent alone.
        type(landlord, R.id.residentialInputField7, "20000");
        // Commercial 300,000 is still in place, so the 4 % part stays 144,000. The 529,200 agrees
        // with twelve months of 44,100 on the combined rent.
        assertEquals("144,000", text(landlord, R.id.value_Rent7));
        assertEquals("529,200", text(landlord, R.id.bracketRent7));
        assertEquals("673,200", text(landlord, R.id.TotalRent7));

        // Clearing the residential field blanks all four results, although the commercial field
        // still holds 300,000.
        clear(landlord, R.id.residentialInputField7);
        assertEquals("", text(landlord, R.id.TotalRent7));
        assertEquals("", text(landlord, R.id.bracketRent7));
        assertEquals("", text(landlord, R.id.value_Rent7));
        assertEquals("", text(landlord, R.id.rentTotal7));
        assertEquals("مجموعه مالیه:", text(landlord, R.id.label_remaining7));
        assertTrue(enabled(landlord, R.id.commercialInputField7));
    }

    @Test
    public void landlordyShowsResidentialAndCommercialTax() {
        Landlordy landlord = open(Landlordy.class);
        // These amounts are yearly: 200,000 less 10 % is 180,000, and (180,000 − 150,000) × 10 % +
        // 1,800 is 4,800.
        type(landlord, R.id.residentialInputField7, "200000");
        assertEquals("4,800", text(landlord, R.id.bracketRent7));
        assertEquals("4,800", text(landlord, R.id.TotalRent7));

        clear(landlord, R.id.residentialInputField7);
        // The 4 % part is 160,000. 554,800 agrees with (3,600,000 − 160,000 − 1,200,000) × 20 % +
        // 106,800.
        type(landlord, R.id.commercialInputField7, "4000000");
        assertEquals("160,000", text(landlord, R.id.value_Rent7));
        assertEquals("554,800", text(landlord, R.id.bracketRent7));
        assertEquals("714,800", text(landlord, R.id.TotalRent7));
    }

    @Test
    public void landlordyTaxRisesAcrossTheBracketEdges() {
        Landlordy landlord = open(Landlordy.class);
        // After the 10 % deduction: just under and over 150,000, then 1,200,000.
        String[][] rentsAndTaxes = {{"166666", "1,799"}, {"166668", "1,800"},
                {"1333333", "106,799"}, {"1333334", "106,800"}};
        // For example, 166,666 less 10 % is 149,999.4, which gives 1,799.988 at 2 % above 60,000
        // and is shown as 1,799. 166,668 crosses the edge and shows 1,800.
        for (String[] rentAndTax : rentsAndTaxes) {
            type(landlord, R.id.residentialInputField7, rentAndTax[0]);
            assertEquals(rentAndTax[1], text(landlord, R.id.TotalRent7));
            clear(landlord, R.id.residentialInputField7);
        }
    }

    @Test
    public void landlordyAddsBothRentsAndClears() {
        Landlordy landlord = open(Landlordy.class);
        // Up to 3,000,000 of commercial rent there is no 4 % part.
        type(landlord, R.id.commercialInputField7, "3000000");
        assertEquals("0", text(landlord, R.id.value_Rent7));
        assertEquals("406,800", text(landlord, R.id.TotalRent7));
        clear(landlord, R.id.commercialInputField7);

        // Together the two rents make 200,000, which matches the residential-only case above that
        // gave 4,800.
        type(landlord, R.id.commercialInputField7, "100000");
        type(landlord, R.id.residentialInputField7, "100000");
        assertEquals("4,800", text(landlord, R.id.TotalRent7));

        // Clearing the residential field blanks the results and the residential sum caption, even
        // though 100,000 of commercial rent remains.
        clear(landlord, R.id.residentialInputField7);
        assertEquals("", text(landlord, R.id.value_Rent7));
        assertEquals("", text(landlord, R.id.bracketRent7));
        assertEquals("", text(landlord, R.id.TotalRent7));
        assertEquals("", text(landlord, R.id.residentialSumLabel7));
        assertTrue(enabled(landlord, R.id.commercialInputField7));
    }
}
