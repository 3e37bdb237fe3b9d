/*
 * Binds Equipment rows into equipment_list item views, showing the name, price and years for each.
 * It also swaps visibility between an outside placeholder layout and the recycler, depending on
 * whether the list has rows. refreshList replaces the list reference and redraws everything.
 */
package com.fentenex.calcproject;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class EquipmentAdapter extends RecyclerView.Adapter<EquipmentAdapter.EquipmentsViewHolder> {


    private Context mContext;
    private List<Equipment> mEquipments;
    private LinearLayout mLayout;
    private RecyclerView mView;


    public EquipmentAdapter(Context context, List<Equipment> equipments, LinearLayout layout, RecyclerView view) {

        mContext = context;
        mEquipments = equipments;
        mLayout = layout;
        mView = view;
    }

    @Override
    public EquipmentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.equipment_list, parent, false);
        return new EquipmentsViewHolder(itemView);
    }


    /**
     * With an empty list getItemCount is 0 and no row is bound. The first branch therefore only
     * matters when binding happens to find the list empty, and the second branch re-hides the
     * placeholder on every bind.
     */
    @Override
    public void onBindViewHolder(EquipmentsViewHolder viewHolder, int position) {

        if (mEquipments == null || mEquipments.size() == 0) {
            mLayout.setVisibility(View.VISIBLE);
            mView.setVisibility(View.GONE);
        } else {
            mLayout.setVisibility(View.GONE);
            mView.setVisibility(View.VISIBLE);

            Equipment currentEquipment = mEquipments.get(position);
            viewHolder.tvEquName.setText(currentEquipment.getName_equipment());
            // Both numbers go through String.valueOf. setText(int) would read the year count as a
            // resource id. For example, price 1200.5 and 4 years display as "1200.5" and "4".
            viewHolder.tvCost.setText(String.valueOf(currentEquipment.getPrice()));
            viewHolder.tvPerYear.setText(String.valueOf(currentEquipment.getPer_years()));
        }

    }

    /**
     * The given list is stored by reference, not copied. It must not be null, because size() is
     * called on it here and in getItemCount.
     */
    void refreshList(List<Equipment> equipments) {
        mEquipments = equipments;
        // With no rows nothing is bound, so the placeholder is switched here as well.
        boolean empty = mEquipments.size() == 0;
        mLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        mView.setVisibility(empty ? View.GONE : View.VISIBLE);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mEquipments.size();
    }


    /**
     * Holds the three text views, looked up once per inflated row and reused on each bind.
     */
    class EquipmentsViewHolder extends RecyclerView.ViewHolder {

        final TextView tvEquName;
        final TextView tvCost;
        final TextView tvPerYear;


        EquipmentsViewHolder(View vw) {
            super(vw);

            tvEquName = vw.findViewById(R.id.tvEquName);
            tvCost = vw.findViewById(R.id.tvCost);
            tvPerYear = vw.findViewById(R.id.tvPerYear);
        }
    }

}
