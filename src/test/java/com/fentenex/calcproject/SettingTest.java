/*
 * Checks that values saved on the settings screen reappear when it is opened again and prefill the
 * calculator's salary, hours and days fields.
 */
package com.fentenex.calcproject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void savedDefaultsShowAgainAndPrefillCalculator() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.type(setting, R.id.edSetSalary, "1600");
        Ui.type(setting, R.id.edSetWrHr, "7.5");
        Ui.type(setting, R.id.edSetDay, "22");
        Ui.click(setting, R.id.btnSaveSetting);
        assertEquals(setting.getString(R.string.done_save), Ui.toast());

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1600", Ui.text(again, R.id.edSetSalary));
        // Values are kept exactly as typed, decimals included.
        assertEquals("7.5", Ui.text(again, R.id.edSetWrHr));
        assertEquals("22", Ui.text(again, R.id.edSetDay));

        // The calculator reads the same preferences, so its fields start with the saved defaults.
        CalculatorCostActivity calc = Robolectric.buildActivity(CalculatorCostActivity.class).setup().get();
        assertEquals("1600", Ui.text(calc, R.id.edCalcSalary));
        assertEquals("7.5", Ui.text(calc, R.id.edCalcWrHr));
        assertEquals("22", Ui.text(calc, R.id.edCalcDay));
    }
}
