/*
 * Robolectric tests for the history screen and PriceProjectDbUtility. Rows are created through the
 * real calculator screen with CalculatorTest's calculate and saveAs. The tests check what a row
 * shows, that long press plus yes deletes rows one by one until the placeholder returns, and that
 * the helper refuses empty inserts and unknown ids.
 */
package com.fentenex.calcproject;

import android.content.ContentValues;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void listsSavedCalculationsAndLongPressDeletesOne() {
        HistoryActivity empty = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // With no saved calculations, the placeholder is shown.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.LayerNew).getVisibility());

        // Rows are listed in the order they were saved, so "Shop site" is first.
        CalculatorTest.saveAs(CalculatorTest.calculate(""), "Shop site");
        CalculatorTest.saveAs(CalculatorTest.calculate("10"), "Blog");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rcHistory);
        Ui.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, history.findViewById(R.id.LayerNew).getVisibility());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Shop site", Ui.text(first, R.id.tvProName));
        assertEquals("1600", Ui.text(first, R.id.tvSalary));
        assertEquals("10", Ui.text(first, R.id.tvRepRat));
        // A blank risk rate is shown as "_ _".
        assertEquals("_ _", Ui.text(first, R.id.tvRiskRt));
        assertEquals("12.1", Ui.text(first, R.id.tvFinalPrice));
        // The project cost is shown without decimals, while the price per hour keeps one: 12.1 ×
        // 10 = 121.
        assertEquals("121", Ui.text(first, R.id.tvProjectCost));

        Ui.touchRow(list, 0, Duration.ofSeconds(2));
        Ui.confirm();
        // The list refreshes in place after the delete, and the remaining row moves up to position
        // 0.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Blog", Ui.text(list.getLayoutManager().findViewByPosition(0), R.id.tvProName));

        Ui.touchRow(list, 0, Duration.ofSeconds(2));
        Ui.confirm();
        // Deleting the last row shows the placeholder again.
        assertEquals(View.VISIBLE, history.findViewById(R.id.LayerNew).getVisibility());
    }

    @Test
    public void dbUtilityRefusesEmptyRowsAndUnknownIds() {
        PriceProjectDbUtility db = new PriceProjectDbUtility(RuntimeEnvironment.getApplication());
        // An insert with no values and a delete of an unknown id both return false.
        assertFalse(db.newPriceProject(new ContentValues()));
        assertFalse(db.deletePriceProject(99));
        db.close();
    }
}
