/*
 * Opens the SQLite file cpp.db at version 1 and creates the equipments and price_project tables
 * when the file is first made. onUpgrade does nothing, so raising the version leaves existing
 * tables unchanged.
 */
package com.fentenex.calcproject;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class MySQLHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "cpp.db";
    static final int DATABASE_VERSION = 1;
    static final String EQUIPMENT_TB = "equipments";
    static final String PRICE_PROJECT_TB = "price_project";

    MySQLHelper(Context context, String name_db, int version) {
        super(context, name_db, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // EquipmentDbUtility reads this table by column index. Reordering or inserting columns
        // ahead of per_years would shift its values.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + EQUIPMENT_TB + " (_id INTEGER PRIMARY KEY, price REAL, name_equipment TEXT, per_years INTEGER, used BOOLEAN);");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + PRICE_PROJECT_TB + " (_id INTEGER PRIMARY KEY, name_project TEXT, salary REAL, work_hr_day REAL, work_day_month INTEGER, year_experience REAL, reputation REAL, equipment REAL, project_work_hr INTEGER, risk_rate INTEGER, profit_margin_rate REAL, maintain_rate REAL, price_hr REAL, price_project REAL, created DATE, price_maintain REAL);");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
