/*
 * Shows every saved price calculation. On create, all rows are read through PriceProjectDbUtility
 * into mProjects, and that list goes to HistoryAdapter together with the LayerNew placeholder and
 * the RecyclerView. RecyclerItemClickListener reports a long press by adapter position. That
 * position picks the row's database id, and a yes in the confirm dialog deletes the row and
 * reloads the whole list into the adapter. The banner is loaded on every start and follows pause
 * and resume. On destroy, the banner is destroyed and the database helper is closed.
 */
package com.fentenex.calcproject;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Lists saved calculations. A long press offers to delete one.
 */
public class HistoryActivity extends BaseActivity implements RecyclerItemClickListener.OnRecyclerClickListener {

    /**
     * Long-press positions index this list, so it must always be the same list the adapter shows.
     */
    private ArrayList<PriceProject> mProjects;

    /**
     * Opened in onCreate and held for the activity's whole life.
     */
    private PriceProjectDbUtility dbUtility;
    HistoryAdapter adapter;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        activateToolbar(true, R.string.history);

        dbUtility = new PriceProjectDbUtility(this);
        mProjects = dbUtility.getAllPriceProjects();

        LinearLayout LayerNew = findViewById(R.id.LayerNew);
        RecyclerView rcHistory = findViewById(R.id.rcHistory);
        rcHistory.setLayoutManager(new LinearLayoutManager(HistoryActivity.this));
        rcHistory.addOnItemTouchListener(new RecyclerItemClickListener(HistoryActivity.this, rcHistory, HistoryActivity.this));
        adapter = new HistoryAdapter(HistoryActivity.this, mProjects, LayerNew, rcHistory);
        rcHistory.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The record's own id is passed rather than the position, so the dialog deletes exactly
        // that row even though positions shift after a delete.
        alertDialogDeleteTask(mProjects.get(position).get_id());
    }

    private void alertDialogDeleteTask(final int id) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.deleteMsgHistory);
        alertDialog.setIcon(R.drawable.ic_delete);
        alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A failed delete leaves both the list and the adapter unchanged.
                if (!dbUtility.deletePriceProject(id)) {
                    Toast mToast = Toast.makeText(HistoryActivity.this, R.string.error_save, Toast.LENGTH_LONG);
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                    mToast.show();
                } else {
                    // Reloading from the database, instead of removing one element, keeps
                    // mProjects and the adapter in step with what is stored. Both must change
                    // together, or later long presses would index a stale list.
                    mProjects = dbUtility.getAllPriceProjects();
                    adapter.refreshList(mProjects);
                }
            }
        });
        // A null listener means No only dismisses the dialog.
        alertDialog.setNegativeButton(R.string.no, null);
        alertDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen requests a new ad.
        mAdView = setPublicity();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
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
        dbUtility.close();
        super.onDestroy();
    }
}
