/*
 * Robolectric tests for the equipment list, the add and edit screen, and EquipmentDbUtility. Each
 * test opens its own helper on the application and closes it afterwards. save inserts rows
 * directly by column name, and CalculatorTest reuses it. Row taps and long presses go through
 * Ui.touchRow, whose hold time decides whether a gesture counts as a tap or a long press.
 */
package com.fentenex.calcproject;

import android.content.ContentValues;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EquipmentTest {
    /**
     * A fresh helper for each test, opened in openDb and closed in closeDb.
     */
    private EquipmentDbUtility db;

    @Before
    public void openDb() {
        db = new EquipmentDbUtility(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDb() {
        db.close();
    }

    static void save(EquipmentDbUtility db, String name, String price, String years) {
        ContentValues values = new ContentValues();
        // Column names as the helper's table uses them. Every value, including years, is passed as
        // text.
        values.put("price", price);
        values.put("name_equipment", name);
        values.put("per_years", years);
        db.newEquipment(values);
    }

    private static RecyclerView list(EquipmentActivity activity) {
        return activity.findViewById(R.id.rcEquipments);
    }

    @Test
    public void listShowsPlaceholderThenSavedRowsAndOpensAddScreen() {
        EquipmentActivity empty = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        // With no rows, the LayerNew placeholder is visible and the adapter is empty.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.LayerNew).getVisibility());
        assertEquals(0, list(empty).getAdapter().getItemCount());
        Ui.click(empty, R.id.btnAddNewEq);
        Intent add = shadowOf(empty).getNextStartedActivity();
        assertEquals(ActionEquipmentActivity.class.getName(), add.getComponent().getClassName());
        // The add path sends no idEquipment, unlike a tap on an existing row below.
        assertFalse(add.hasExtra("idEquipment"));
        ((Toolbar) empty.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.addNewEqup, 0);
        // The toolbar's add menu item opens the same add screen.
        assertEquals(ActionEquipmentActivity.class.getName(), Ui.opened(empty));

        save(db, "Laptop", "1200", "3");
        save(db, "Camera", "560", "2");
        EquipmentActivity activity = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        // Runs the queued layout so the rows exist before they are read.
        Ui.idle();
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.LayerNew).getVisibility());
        View second = list(activity).getLayoutManager().findViewByPosition(1);
        assertEquals("Camera", Ui.text(second, R.id.tvEquName));
        // A price saved as "560" is shown as float text, "560.0".
        assertEquals("560.0", Ui.text(second, R.id.tvCost));
        assertEquals("2", Ui.text(second, R.id.tvPerYear));
    }

    @Test
    public void addRefusesBlankFieldsAndZeroYearsThenSaves() {
        ActionEquipmentActivity add = Robolectric.buildActivity(ActionEquipmentActivity.class).setup().get();
        Ui.type(add, R.id.edEquipName, "Laptop");
        Ui.type(add, R.id.edEquipPrice, "1200");
        Ui.click(add, R.id.btnEqipSave);
        // Name and price without years is refused as incomplete.
        assertEquals(add.getString(R.string.all_required), Ui.toast());

        Ui.type(add, R.id.edEquipYear, "00");
        Ui.click(add, R.id.btnEqipSave);
        // "00" is not blank but is zero years, so it gets its own message, and nothing is stored
        // after either refusal.
        assertEquals(add.getString(R.string.years_required), Ui.toast());
        assertEquals(0, db.getAllEquipments().size());

        Ui.type(add, R.id.edEquipYear, "3");
        Ui.click(add, R.id.btnEqipSave);
        assertEquals(add.getString(R.string.done_save_eq), Ui.toast());
        // After a successful add, the fields are cleared and the screen stays open for another
        // entry.
        assertEquals("", Ui.text(add, R.id.edEquipName));
        assertEquals("", Ui.text(add, R.id.edEquipYear));
        ArrayList<Equipment> saved = db.getAllEquipments();
        assertEquals(1, saved.size());
        assertEquals("Laptop", saved.get(0).getName_equipment());
        // The price comes back as a float and the years as an int.
        assertEquals(1200f, saved.get(0).getPrice(), 0f);
        assertEquals(3, saved.get(0).getPer_years());
        assertFalse(add.isFinishing());
    }

    @Test
    public void tapOpensRowForEditingAndSaveUpdatesIt() {
        save(db, "Laptop", "1200", "3");
        save(db, "Camera", "560", "2");
        EquipmentActivity activity = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        // A 50 ms hold is well under the long-press timeout, so this counts as a tap on the second
        // row.
        Ui.touchRow(list(activity), 1, Duration.ofMillis(50));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        int id = db.getAllEquipments().get(1).get_id();
        // The intent carries the database id of the tapped row, not its position.
        assertEquals(id, edit.getIntExtra("idEquipment", 0));

        ActionEquipmentActivity editor = Robolectric.buildActivity(ActionEquipmentActivity.class, edit).setup().get();
        assertEquals("Camera", Ui.text(editor, R.id.edEquipName));
        // The editor fills its fields from the stored row, with the price shown as float text.
        assertEquals("560.0", Ui.text(editor, R.id.edEquipPrice));
        assertEquals("2", Ui.text(editor, R.id.edEquipYear));
        Ui.type(editor, R.id.edEquipName, "Camera kit");
        Ui.click(editor, R.id.btnEqipSave);
        // The update touches only that id; the first row keeps its name.
        assertEquals("Camera kit", db.getEqipment(id).getName_equipment());
        assertEquals("Laptop", db.getAllEquipments().get(0).getName_equipment());
        // Unlike adding, saving an edit finishes the editor.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void longPressAsksAndYesDeletesRow() {
        save(db, "Laptop", "1200", "3");
        save(db, "Camera", "560", "2");
        EquipmentActivity activity = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        // A 2-second hold passes the long-press timeout, so the delete dialog appears.
        Ui.touchRow(list(activity), 0, Duration.ofSeconds(2));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Ui.confirm();
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Camera", db.getAllEquipments().get(0).getName_equipment());
        // A long press does not also open the editor.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Ui.touchRow(list(activity), 0, Duration.ofSeconds(2));
        Ui.confirm();
        // Deleting the last row brings the placeholder back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LayerNew).getVisibility());
    }

    @Test
    public void dbUtilityRules() {
        save(db, "Laptop", "1200", "3");
        save(db, "Camera", "560", "2");
        // The cost sums each price divided by its years: 1200 / 3 + 560 / 2 = 400 + 280 = 680.
        assertEquals(1200f / 3 + 560f / 2, db.equipmentCost(), 0.001f);
        // An update with no values returns -1.
        assertEquals(-1, db.updateEquipment(1, new HashMap<String, String>()));
        // An unknown id gives false on delete and null on lookup, and empty values are not
        // inserted.
        assertFalse(db.deleteEquipment(99));
        assertNull(db.getEqipment(99));
        assertFalse(db.newEquipment(new ContentValues()));
    }
}
