/*
 * Lists the saved equipment from the database in a RecyclerView and routes the user to
 * ActionEquipmentActivity. The button and the menu item open it empty, and a tap opens it with the
 * row's database id. A long press asks for confirmation, then deletes the row and reloads the
 * whole list. The activity and its adapter start with the same list object. After a delete, both
 * are handed the fresh list, so click positions keep matching what is shown. The ad view follows
 * the activity lifecycle, and onDestroy clears the list and closes the database helper.
 */
package com.fentenex.calcproject;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class EquipmentActivity extends BaseActivity implements RecyclerItemClickListener.OnRecyclerClickListener {

    /**
     * Click positions from the recycler index straight into this list, so it must stay the same
     * list the adapter is showing.
     */
    private ArrayList<Equipment> mEquipments;

    private EquipmentDbUtility dbUtility;
    EquipmentAdapter adapter;
    RecyclerView rcEquipments;
    Intent intent;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment);
        activateToolbar(true, R.string.equipments);

        dbUtility = new EquipmentDbUtility(this);
        mEquipments = dbUtility.getAllEquipments();


        LinearLayout LayerNew = findViewById(R.id.LayerNew);
        rcEquipments = findViewById(R.id.rcEquipments);
        rcEquipments.setLayoutManager(new LinearLayoutManager(EquipmentActivity.this));
        // Taps and long presses on rows come back to this activity through onItemClick and
        // onItemLongClick.
        rcEquipments.addOnItemTouchListener(new RecyclerItemClickListener(EquipmentActivity.this, rcEquipments, EquipmentActivity.this));
        // LayerNew is handed over so the adapter can show it in place of the recycler when there
        // are no rows.
        adapter = new EquipmentAdapter(EquipmentActivity.this, mEquipments, LayerNew, rcEquipments);
        rcEquipments.setAdapter(adapter);


        Button btnAddNewEq = findViewById(R.id.btnAddNewEq);
        btnAddNewEq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(EquipmentActivity.this, ActionEquipmentActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.equip_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();

        switch (id) {
            case R.id.addNewEqup:
                intent = new Intent(EquipmentActivity.this, ActionEquipmentActivity.class);
                startActivity(intent);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }


    @Override
    public void onItemClick(View view, int position) {
        // The row's database _id is passed, not its position, so the editor can look the row up
        // itself. The extra key is a plain literal that the receiving side must match exactly.
        int id = mEquipments.get(position).get_id();
        intent = new Intent(EquipmentActivity.this, ActionEquipmentActivity.class);
        intent.putExtra("idEquipment", id);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        alertDialogDeleteTask(mEquipments.get(position).get_id());
    }

    /**
     * Only the Yes button acts. On failure it shows the error_save toast centred horizontally and
     * leaves the list as it is. On success it reloads every row rather than removing one entry.
     * The No listener is empty, so the dialog simply closes.
     */
    private void alertDialogDeleteTask(final int id) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.deleteMsgEquip);
        alertDialog.setIcon(R.drawable.ic_delete);
        alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!dbUtility.deleteEquipment(id)) {
                    Toast mToast = Toast.makeText(EquipmentActivity.this, R.string.error_save, Toast.LENGTH_LONG);
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL,0,0);
                    mToast.show();
                } else {
                    // Reassigning the field as well as the adapter's list keeps later positions
                    // from onItemClick and onItemLongClick aligned with the displayed rows.
                    mEquipments = dbUtility.getAllEquipments();
                    adapter.refreshList(mEquipments);
                }
            }
        });
        alertDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The ad view is fetched again on each start. The null checks in the later lifecycle
        // methods cover the case where none is returned.
        mAdView = setPublicity();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            // The ad is paused before the activity itself pauses.
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // The database helper is closed only here, so dbUtility must not be used after this call.
        if (mEquipments != null) mEquipments.clear();
        dbUtility.close();
        super.onDestroy();

    }


}
