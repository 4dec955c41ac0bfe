/*
 * Shows stat tiles in a RecyclerView that seems endless: it reports a fixed, large item count and
 * maps every position onto the first thirteen entries of the data list. A tile shows its title and
 * then one of two things. While its model is refreshing, it shows a spinning progress image.
 * Otherwise it shows its shortened value and, when isLoadingFirstTime is the string "false", a
 * green or red change badge. swap and clearStatsDatas change the models in place and then ask for
 * a full redraw.
 */
package com.cyladex.instareport.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyladex.instareport.R;
import com.cyladex.instareport.models.StatsModel;
import com.cyladex.instareport.ui.RegularBoldTextView;
import com.cyladex.instareport.ui.RegularTextView;
import com.cyladex.instareport.utils.MyApplication;

import java.util.ArrayList;

/**
 * <p>
 * This class is an adapter to populate the stats tile data
 */
public class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.MyViewHolder> {


    Context context;
    private ArrayList<StatsModel> data;
    /**
     * A single Animation instance, shared by the progress image of every refreshing tile.
     */
    private Animation animRotate;
    /**
     * Compared as a string with "false". Any other value, null aside, keeps the change badges
     * hidden.
     */
    private String isLoadingFirstTime;

    public StatsAdapter(Context context, ArrayList<StatsModel> data, String isLoadingFirstTime) {
        this.context = context;
        this.data = new ArrayList<>();
        this.data = data;

        animRotate = AnimationUtils.loadAnimation(context, R.anim.rotate);
        this.isLoadingFirstTime = "false";
        this.isLoadingFirstTime = isLoadingFirstTime;
    }

    /**
     * Sets every model to the value "0" and a change of 0. Such a tile then binds as zero with no
     * badge.
     */
    public void clearStatsDatas() {
        for (StatsModel model : data) {
            model.setValue("0");
            model.setChangeValue(0);
        }

        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stats, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Wraps the position onto thirteen tiles, so 27 % 13 = 1 shows the second entry. The data
        // list needs at least thirteen entries, or get throws for the higher remainders.
        int realPosition = position % 13;

        holder.statName.setText(data.get(realPosition).getTitle());

        if (!data.get(realPosition).isRefreshing()) {

            // This recycled view may have started the rotation during an earlier refreshing bind,
            // so the rotation is stopped here.
            holder.progressImage.clearAnimation();
            holder.progressImage.setVisibility(View.GONE);

            holder.statValue.setVisibility(View.VISIBLE);
            holder.statImage.setVisibility(View.VISIBLE);
            // The value string must parse as a number. parseDouble throws NumberFormatException on
            // anything else, while the "0" from clearStatsDatas parses as zero.
            holder.statValue.setText(MyApplication.getShorterCount(Double.parseDouble(data.get(realPosition).getValue())) + "");

            // Hidden first, so a recycled view shows no old badge when the change is nonzero but
            // isLoadingFirstTime is not "false".
            holder.statChangeLayout.setVisibility(View.GONE);
            if (data.get(realPosition).getChangeValue() > 0) {
                if (isLoadingFirstTime.equals("false")) {
                    holder.statChangeLayout.setVisibility(View.VISIBLE);
                    holder.statImage.setImageResource(R.drawable.ic_green_arrow);
                    holder.statChange.setText("" + MyApplication.getShorterCount(data.get(realPosition).getChangeValue()));
                }

            } else if (data.get(realPosition).getChangeValue() < 0) {
                if (isLoadingFirstTime.equals("false")) {
                    holder.statChangeLayout.setVisibility(View.VISIBLE);
                    holder.statImage.setImageResource(R.drawable.ic_red_arrow);
                    holder.statChange.setText("" + MyApplication.getShorterCount(data.get(realPosition).getChangeValue()));
                }

            } else {
                holder.statChangeLayout.setVisibility(View.GONE);
            }

        } else {


            // While refreshing, the value and arrow are hidden and the shared rotation runs on the
            // progress image.
            holder.statImage.setVisibility(View.GONE);
            holder.statValue.setVisibility(View.GONE);
            holder.progressImage.setVisibility(View.VISIBLE);
            holder.progressImage.startAnimation(animRotate);

        }

    }



    @Override
    public int getItemCount() {
        // a large count with positions taken modulo the tile count gives endless scrolling
        return 10000;
    }

    /**
     * The flag is always updated. The new tiles are copied into the existing list only when both
     * lists are non-empty. A null or empty argument leaves the data as it is and requests no
     * redraw, even though the flag has changed.
     */
    public void swap(ArrayList<StatsModel> data, String isLoadingFirstTime) {

        this.isLoadingFirstTime = isLoadingFirstTime;

        if (data != null && data.size() != 0) {
            if (this.data != null && this.data.size() > 0) {
                this.data.clear();
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView statImage, progressImage;
        RegularBoldTextView statName;
        LinearLayout statChangeLayout;
        RegularTextView statValue, statChange;

        private MyViewHolder(View view) {
            super(view);

            // Casts assume the item_stats layout uses these view classes for these ids. A mismatch
            // throws ClassCastException here.
            statImage = (ImageView) view.findViewById(R.id.imgStat);
            statName = (RegularBoldTextView) view.findViewById(R.id.tvStatName);
            statChangeLayout = (LinearLayout) view.findViewById(R.id.layoutStatChange);
            statValue = (RegularTextView) view.findViewById(R.id.tvStatValue);
            statChange = (RegularTextView) view.findViewById(R.id.tvStatChange);
            progressImage = (ImageView) view.findViewById(R.id.ivProgress);


        }
    }
}
