/*
 * Stores and reads price-project rows in one SQLite table through MySQLHelper. Each operation
 * first opens a database handle (readable for the query, writable for insert and delete) and keeps
 * it in the shared db field. close() then closes that handle and the helper. Reading maps each
 * row, by column position, into a PriceProject.
 */
package com.fentenex.calcproject;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

class PriceProjectDbUtility {
    private final String tbName = MySQLHelper.PRICE_PROJECT_TB;
    private MySQLHelper mSQLHelper;
    /**
     * Reassigned by writable() or readOnly() at the start of each operation, so close() only acts
     * on the most recently opened handle.
     */
    private SQLiteDatabase db;

    public PriceProjectDbUtility(Context context) {
        mSQLHelper = new MySQLHelper(context, MySQLHelper.DATABASE_NAME, MySQLHelper.DATABASE_VERSION);
    }

    // for add ,delete, update
    private void writable() {
        db = mSQLHelper.getWritableDatabase();
    }

    // for query
    private void readOnly() {
        db = mSQLHelper.getReadableDatabase();
    }

    void close() {
        if (db != null && db.isOpen()) {
            db.close();
        }
        mSQLHelper.close();
    }

    ArrayList<PriceProject> getAllPriceProjects() {

        ArrayList<PriceProject> priceProjects = new ArrayList<>();

        int _id;
        String name_project;
        String salary;
        String work_hr_day;
        String work_day_month;
        String year_experience;
        String reputation;
        String equipment;
        String project_work_hr;
        String risk_rate;
        String profit_margin_rate;
        String maintain_rate;
        String price_hr;
        String project_price;
        String created;
        String price_maintain;

        readOnly();
        // All null arguments select every column of every row with no ordering, so the positional
        // reads below depend on the table's column order.
        Cursor cursor = db.query(tbName, null, null, null, null, null, null);

        // On an empty table the cursor is already after the last row, so the loop is skipped and
        // an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            _id = cursor.getInt(0);
            name_project = cursor.getString(1);
            salary = cursor.getString(2);
            work_hr_day = cursor.getString(3);
            work_day_month = cursor.getString(4);
            year_experience = cursor.getString(5);
            reputation = cursor.getString(6);
            equipment = cursor.getString(7);
            project_work_hr = cursor.getString(8);
            risk_rate = cursor.getString(9);
            profit_margin_rate = cursor.getString(10);
            maintain_rate = cursor.getString(11);
            price_hr = cursor.getString(12);
            project_price = cursor.getString(13);
            created = cursor.getString(14);
            price_maintain = cursor.getString(15);
            // The constructor receives twelve of the sixteen columns; id, name, created and
            // price_maintain are applied through setters right after.
            PriceProject priceProject = new PriceProject(salary, work_hr_day, work_day_month, year_experience,
                    reputation, equipment, project_work_hr, risk_rate, profit_margin_rate, maintain_rate,
                    price_hr, project_price);
            priceProject.set_id(_id);
            priceProject.setName_project(name_project);
            priceProject.setCreated(created);
            priceProject.setPrice_maintain(price_maintain);
            priceProjects.add(priceProject);
            cursor.moveToNext();
        }
        cursor.close();
        return priceProjects;
    }

    boolean deletePriceProject(int id) {
        writable();
        String[] arrStrings = {String.valueOf(id)};
        // The id is bound as a selection argument, and the result is true only when at least one
        // row was deleted.
        return (db.delete(tbName, "_id=?", arrStrings) > 0);
    }

    boolean newPriceProject(ContentValues PriceProjectValues) {
        boolean isSuccess = false;
        // Empty values return false without opening the database.
        if (PriceProjectValues.size() != 0) {
            writable();
            long _id = db.insert(tbName, null, PriceProjectValues);
            // SQLite insert returns -1 on failure, otherwise the new row id, which is normally
            // positive.
            if (_id > 0) {
                isSuccess = true;
            }
        }
        return isSuccess;
    }
}
