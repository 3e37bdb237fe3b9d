/*
 * Wraps reads and writes on the equipments table through MySQLHelper. Each operation first fetches
 * a readable or writable handle into the shared db field, then uses it. Rows are read by column
 * position in the order the table was created: _id, price, name_equipment, per_years. The owner
 * calls close when done, which closes the handle and the helper.
 */
package com.fentenex.calcproject;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

class EquipmentDbUtility {
    private MySQLHelper mSQLHelper;
    private SQLiteDatabase db;
    private final String tbName = MySQLHelper.EQUIPMENT_TB;

    public EquipmentDbUtility(Context context) {

        mSQLHelper = new MySQLHelper(context, MySQLHelper.DATABASE_NAME, MySQLHelper.DATABASE_VERSION);
    }

    /**
     * Every write method calls this before touching db, because db holds whichever handle was
     * fetched last.
     */
    private void writable() {
        db = mSQLHelper.getWritableDatabase();
    }

    private void readOnly() {
        db = mSQLHelper.getReadableDatabase();
    }

    void close() {
        if (db != null && db.isOpen())
            db.close();

        mSQLHelper.close();
    }


    ArrayList<Equipment> getAllEquipments() {

        ArrayList<Equipment> equipments = new ArrayList<>();
        readOnly();
        String[] projection = null;
        String selection = null;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String sortOrder = null;

        // A null projection returns all columns in table order. Indexes 0 to 3 below therefore
        // depend on the CREATE TABLE in MySQLHelper, and the fifth column, used, is not read.
        Cursor cursor = db.query(tbName, projection, selection, selectionArgs, groupBy, having, sortOrder);
        // On an empty table, moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {


            int id = cursor.getInt(0);
            float price = cursor.getFloat(1);
            String nameEquipment = cursor.getString(2);
            int perYears = cursor.getInt(3);

            Equipment equipment = new Equipment(id, price, nameEquipment, perYears);
            equipments.add(equipment);

            cursor.moveToNext();
        }
        cursor.close();
        return equipments;
    }


    Equipment getEqipment(int idEqu) {
        readOnly();
        String[] projection = null;
        String whereClause = "_id=?";
        String[] whereArgs = {String.valueOf(idEqu)};
        String groupBy = null;
        String having = null;
        String sortOrder = null;
        Equipment equipment;

        Cursor cursor = db.query(tbName, projection, whereClause, whereArgs, groupBy, having, sortOrder);

        cursor.moveToFirst();
        // Since _id is the primary key there is at most one match. With zero rows the method
        // returns null, so callers must handle a missing id.
        if (cursor.getCount() == 1) {
            int id = cursor.getInt(0);
            float price = cursor.getFloat(1);
            String nameEquipment = cursor.getString(2);
            int perYears = cursor.getInt(3);
            equipment = new Equipment(id, price, nameEquipment, perYears);
            cursor.close();
        } else {
            equipment = null;
            cursor.close();
        }

        return equipment;
    }

    boolean deleteEquipment(int id) {
        writable();
        String whereClause = "_id=?";
        String[] arrStrings = {String.valueOf(id)};
        // delete reports the number of rows removed, so an id with no row gives false.
        int result = db.delete(tbName, whereClause, arrStrings);
        return result > 0;
    }

    /**
     * An empty map returns -1 without opening the database. Otherwise the result is the number of
     * rows updated, 0 for an unknown id. Map keys are used as column names. Values are stored as
     * strings, which SQLite's type affinity converts for REAL and INTEGER columns.
     */
    int updateEquipment(int id, HashMap<String, String> dataUpdates) {
        if (dataUpdates.size() < 1) {
            return -1;
        }
        writable();
        ContentValues dataValues = new ContentValues();
        for (String key : dataUpdates.keySet()) {
            dataValues.put(key, dataUpdates.get(key));
        }

        String whereClause = "_id = ?";
        String[] arrString = {String.valueOf(id)};
        return db.update(tbName, dataValues, whereClause, arrString);

    }


    boolean newEquipment(ContentValues equipmentValues) {
        boolean success = false;

        if (equipmentValues.size() != 0) {
            writable();
            // insert returns the new row id, or -1 on error. Only a positive id counts as success,
            // and an empty ContentValues gives false without an insert.
            long result = db.insert(tbName, null, equipmentValues);
            if (result > 0) success = true;
        }

        return success;
    }


    /**
     * Adds price divided by per_years over all rows. For example, 1200 over 4 years plus 300 over
     * 1 year gives 300 + 300 = 600. Float division means a per_years of 0 yields infinity rather
     * than an exception.
     */
    float equipmentCost() {

        float cost = 0;
        readOnly();
        String[] projection = null;
        String selection = null;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String sortOrder = null;

        Cursor cursor = db.query(tbName, projection, selection, selectionArgs, groupBy, having, sortOrder);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            float price = cursor.getFloat(1);
            int perYears = cursor.getInt(3);
            cost = cost + price / perYears;
            cursor.moveToNext();
        }
        cursor.close();


        return cost;
    }


}
