/*
 * Robolectric tests that drive CalculatorCostActivity through the Ui helpers. They cover the price
 * shown from the typed fields and saved equipment, the refusal of zero hours or days, and saving a
 * result under a name. They also test Calculator's arithmetic and MathOperation.round directly.
 * HistoryTest reuses calculate and saveAs to create history rows.
 */
package com.fentenex.calcproject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /** Salary 1600, 8 hours, 20 days, 2 years, reputation 10, 10 project hours: Calculator's example. */
    static CalculatorCostActivity calculate(String riskRate) {
        // setup drives the activity through to resumed before the fields are typed. An empty
        // riskRate leaves that field blank.
        CalculatorCostActivity calc = Robolectric.buildActivity(CalculatorCostActivity.class).setup().get();
        Ui.type(calc, R.id.edCalcSalary, "1600");
        Ui.type(calc, R.id.edCalcWrHr, "8");
        Ui.type(calc, R.id.edCalcDay, "20");
        Ui.type(calc, R.id.edYearExp, "2");
        Ui.type(calc, R.id.edReputation, "10");
        Ui.type(calc, R.id.edProjectWrHrs, "10");
        Ui.type(calc, R.id.edRiskRate, riskRate);
        Ui.click(calc, R.id.btnCalcAc);
        return calc;
    }

    static void saveAs(CalculatorCostActivity calc, String name) {
        Ui.click(calc, R.id.btnSaveCalc);
        // The name goes into the first EditText found in the latest dialog's view tree, and
        // confirm then presses that dialog's positive button.
        Ui.findEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(name);
        Ui.confirm();
    }

    private static List<PriceProject> saved(CalculatorCostActivity calc) {
        // A new helper on the activity's context reads the same database the activity wrote to.
        return new PriceProjectDbUtility(calc).getAllPriceProjects();
    }

    @Test
    public void calculatesPriceFromFieldsAndEquipment() {
        // The equipment is saved before the activity is built, so the calculation below includes
        // its cost.
        EquipmentDbUtility db = new EquipmentDbUtility(RuntimeEnvironment.getApplication());
        EquipmentTest.save(db, "Laptop", "1200", "3");
        EquipmentTest.save(db, "Desk", "1360", "1");
        CalculatorCostActivity calc = Robolectric.buildActivity(CalculatorCostActivity.class).setup().get();
        // Saving stays disabled until a calculation succeeds.
        assertFalse(calc.findViewById(R.id.btnSaveCalc).isEnabled());
        calc = calculate("");

        // 13.1 per hour times 10 project hours gives the 131.0 total. The same fields with no
        // equipment give 12.1 in HistoryTest, so the 1.0 equipment cost is added per hour.
        assertEquals(calc.getString(R.string.final_price_per_hr, "13.1"), Ui.text(calc, R.id.tvResultPriceHr));
        assertEquals(calc.getString(R.string.total_cost, "131.0"), Ui.text(calc, R.id.tvTotalCost));
        assertEquals(calc.getString(R.string.equipment_cost, "1.0"), Ui.text(calc, R.id.tvEquipmentCost));
        assertTrue(calc.findViewById(R.id.btnSaveCalc).isEnabled());

        Ui.click(calc, R.id.btnClAddEq);
        assertEquals(ActionEquipmentActivity.class.getName(), Ui.opened(calc));
        Ui.click(calc, R.id.btnCalViewEq);
        assertEquals(EquipmentActivity.class.getName(), Ui.opened(calc));
    }

    @Test
    public void refusesBlankOrZeroHoursAndDays() {
        CalculatorCostActivity calc = Robolectric.buildActivity(CalculatorCostActivity.class).setup().get();
        Ui.type(calc, R.id.edCalcDay, "20");
        Ui.click(calc, R.id.btnCalcAc);
        // Days typed but hours left blank is refused with the same toast as a zero value.
        assertEquals(calc.getString(R.string.zero_notrequired), Ui.toast());

        Ui.type(calc, R.id.edCalcWrHr, "8");
        // "0.0" is refused as well, so the check is on the numeric value and not on the literal
        // text "0".
        Ui.type(calc, R.id.edCalcDay, "0.0");
        Ui.click(calc, R.id.btnCalcAc);
        assertEquals(calc.getString(R.string.zero_notrequired), Ui.toast());
        // Two toasts show that each refused press shows exactly one.
        assertEquals(2, ShadowToast.shownToastCount());
        // After refusals the result keeps its "_ _" placeholder and saving stays off.
        assertEquals(calc.getString(R.string.final_price_per_hr, "_ _"), Ui.text(calc, R.id.tvResultPriceHr));
        assertFalse(calc.findViewById(R.id.btnSaveCalc).isEnabled());
    }

    @Test
    public void savesCalculationUnderAName() {
        CalculatorCostActivity calc = calculate("10");
        // A name made only of spaces is refused: an error toast, no row stored, and the button
        // stays enabled so the user can retry.
        saveAs(calc, "   ");
        assertEquals(calc.getString(R.string.error_save), Ui.toast());
        assertEquals(0, saved(calc).size());
        assertTrue(calc.findViewById(R.id.btnSaveCalc).isEnabled());

        saveAs(calc, "Shop site");
        assertEquals(calc.getString(R.string.done_save), Ui.toast());
        // A successful save disables the button, so the same result cannot be stored twice from
        // it.
        assertFalse(calc.findViewById(R.id.btnSaveCalc).isEnabled());
        PriceProject project = saved(calc).get(0);
        assertEquals("Shop site", project.getName_project());
        // The price is stored as the same one-decimal text that is shown, not as a number.
        assertEquals("12.1", project.getPrice_hr());
        assertEquals("10", project.getRisk_rate());
        // The creation date is today, formatted yyyy/MM/dd.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(new Date()), project.getCreated());
    }

    @Test
    public void calculatorAndRoundingRules() {
        Calculator calculator = new Calculator("8", "20");
        calculator.pricePerHour("1600", "", "", 0f);
        // 1600 salary spread over 8 hours times 20 days is 1600 / 160 = 10 per hour.
        assertEquals(10f, calculator.getPricePerHour(), 0f);
        calculator.costProject("10", "", "", "");
        // 10 hours at 10 per hour is 100. Blank risk, margin and maintenance add nothing.
        assertEquals(100f, calculator.getCostProject(), 0f);
        assertEquals(0f, calculator.getCostMaintains(), 0f);

        // 100, plus 10% risk, plus 20% margin, plus 5% maintenance of that.
        calculator.costProject("10", "10", "20", "5");
        // 100 plus 10% is 110, plus 20% is 132. 5% of 132 is 6.6, and 132 + 6.6 = 138.6.
        assertEquals(6.6f, calculator.getCostMaintains(), 0.001f);
        assertEquals(138.6f, calculator.getCostProject(), 0.001f);

        Calculator odd = new Calculator("7", "3");
        odd.pricePerHour("100", "", "", 0f);
        // 100 / (7 × 3) = 4.7619, which is kept to one decimal as 4.8.
        assertEquals(4.8f, odd.getPricePerHour(), 0f);

        assertEquals(3.14, MathOperation.round(3.14159, 2), 0);
        // A negative place count rounds to a whole number rather than to tens or hundreds, and 2.5
        // goes up to 3.
        assertEquals(3.0, MathOperation.round(3.14159, -2), 0);
        assertEquals(3f, MathOperation.round(2.5f, -1), 0f);
    }
}
