/*
 * Binds saved PriceProject records into history_list rows, filling fifteen text views per record.
 * Like the equipment adapter, it swaps an outside placeholder layout and the recycler by whether
 * the list has entries. The caller supplies the list and replaces it through refreshList.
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

class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {


    private Context mContext;
    private List<PriceProject> mProjects;
    private LinearLayout mLayout;
    private RecyclerView mView;

    public HistoryAdapter(Context context, List<PriceProject> mProjects, LinearLayout layout, RecyclerView view) {
        mContext = context;
        this.mProjects = mProjects;
        mLayout = layout;
        mView = view;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_list, parent, false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // With an empty list getItemCount is 0 and nothing is bound. The else branch re-hides the
        // placeholder on every bind.
        if (mProjects == null || mProjects.size() == 0) {
            mLayout.setVisibility(View.VISIBLE);
            mView.setVisibility(View.GONE);
        } else {
            mLayout.setVisibility(View.GONE);
            mView.setVisibility(View.VISIBLE);

            PriceProject priceProject = mProjects.get(position);

            holder.tvProName.setText(priceProject.getName_project());
            // Every value is already a String, so the CharSequence overload of setText is used and
            // no formatting happens here.
            holder.tvSalary.setText(priceProject.getSalary());
            holder.tvWkHrDy.setText(priceProject.getWork_hr_day());
            holder.tvWkMonth.setText(priceProject.getWork_day_month());
            holder.tvYearExp.setText(priceProject.getYear_experience());
            // Reputation, risk, profit margin and maintain rates show "_ _" when stored as an
            // empty string. Calling isEmpty requires these getters never to return null.
            holder.tvRepRat.setText(priceProject.getReputation().isEmpty() ? "_ _" : priceProject.getReputation());
            holder.tvEquipR.setText(priceProject.getEquipment());
            holder.tvTWHP.setText(priceProject.getProject_work_hr());
            holder.tvRiskRt.setText(priceProject.getRisk_rate().isEmpty() ? "_ _" : priceProject.getRisk_rate());
            holder.tvProfMar.setText(priceProject.getProfit_margin_rate().isEmpty() ? "_ _" : priceProject.getProfit_margin_rate());
            holder.tvMiantanR.setText(priceProject.getMaintain_rate().isEmpty() ? "_ _" : priceProject.getMaintain_rate());
            holder.tvFinalPrice.setText(priceProject.getPrice_hr());
            holder.tvProjectCost.setText(priceProject.getPrice_project());
            // created and price_maintain come from setters on PriceProject, not from its
            // constructor, so they are only filled once the caller has set them.
            holder.tvCreated.setText(priceProject.getCreated());
            holder.tvMainCost.setText(priceProject.getPrice_maintain());
        }

    }


    @Override
    public int getItemCount() {
        return mProjects.size();
    }

    /**
     * The list is stored by reference and must not be null, because size() is read here and in
     * getItemCount.
     */
    void refreshList(List<PriceProject> priceProjects) {
        mProjects = priceProjects;
        // With no rows nothing is bound, so the placeholder is switched here as well.
        boolean empty = mProjects.size() == 0;
        mLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        mView.setVisibility(empty ? View.GONE : View.VISIBLE);
        notifyDataSetChanged();
    }


    /**
     * Looks up the fifteen text views once per inflated row, and each bind reuses them.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {
        final TextView tvProName;
        final TextView tvSalary;
        final TextView tvWkHrDy;
        final TextView tvWkMonth;
        final TextView tvYearExp;
        final TextView tvRepRat;
        final TextView tvEquipR;
        final TextView tvTWHP;
        final TextView tvRiskRt;
        final TextView tvProfMar;
        final TextView tvMiantanR;
        final TextView tvFinalPrice;
        final TextView tvProjectCost;
        final TextView tvCreated;
        final TextView tvMainCost;


        public HistoryViewHolder(View itemView) {
            super(itemView);

            tvProName = itemView.findViewById(R.id.tvProName);
            tvSalary = itemView.findViewById(R.id.tvSalary);
            tvWkHrDy = itemView.findViewById(R.id.tvWkHrDy);
            tvWkMonth = itemView.findViewById(R.id.tvWkMonth);
            tvYearExp = itemView.findViewById(R.id.tvYearExp);
            tvRepRat = itemView.findViewById(R.id.tvRepRat);
            tvEquipR = itemView.findViewById(R.id.tvEquipR);
            tvTWHP = itemView.findViewById(R.id.tvTWHP);
            tvRiskRt = itemView.findViewById(R.id.tvRiskRt);
            tvProfMar = itemView.findViewById(R.id.tvProfMar);
            tvMiantanR = itemView.findViewById(R.id.tvMiantanR);
            tvFinalPrice = itemView.findViewById(R.id.tvFinalPrice);
            tvProjectCost = itemView.findViewById(R.id.tvProjectCost);
            tvCreated = itemView.findViewById(R.id.tvCreated);
            tvMainCost = itemView.findViewById(R.id.tvMainCost);

        }
    }


}
