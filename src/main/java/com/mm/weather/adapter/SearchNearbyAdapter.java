/*
 * Shows nearby places as name and address rows, with a dot marking one selected row. The adapter
 * keeps its own copy of the places and a selected index. setNearbyLocations resets the selection
 * to the first row. A tap moves the selection, reports it to the listener, then rebinds all rows
 * so the dot follows.
 */
package com.mm.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.weather.R;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.ArrayList;

public class SearchNearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setNearbyLocations copies entries in rather than keeping the caller's
     * list.
     */
    private ArrayList<Poi> currentLiveLocations = new ArrayList<>();
    private OnItemClickListener mListener;
    private Context mContext;

    /**
     * Index of the row that shows the dot; it is reset to 0, so the first place is selected after
     * each new list.
     */
    private int selectedIndex = 0;

    public SearchNearbyAdapter(Context context) {
        mContext = context;
    }

    public void setNearbyLocations(ArrayList<Poi> currentLiveLocations) {
        this.currentLiveLocations.clear();
        this.currentLiveLocations.addAll(currentLiveLocations);
        selectedIndex = 0;
        notifyDataSetChanged();
    }

    public void clear() {
        if (currentLiveLocations == null) {
            return;
        }
        currentLiveLocations.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_poi, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder2 = (ViewHolder) holder;
        Poi bean = currentLiveLocations.get(position);
        // The listener captures the bind-time position. setOnItemClickListener must have been
        // called before any tap, because mListener is used without a check. notifyDataSetChanged
        // rebinds every row, so the old dot hides and the new one shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = position;
                mListener.onItemClick(holder.itemView, position);
                notifyDataSetChanged();
            }
        });
        holder2.name.setText(bean.title);
        holder2.address.setText(bean.address);
        // Both branches set visibility, so a recycled view never keeps a stale dot.
        if (position == selectedIndex) {
            holder2.dot.setVisibility(View.VISIBLE);
        } else {
            holder2.dot.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return currentLiveLocations.size();
    }

    /**
     * Returns the Poi at i typed as Object; an index outside the list throws.
     */
    public Object getItem(int i) {
        return currentLiveLocations.get(i);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        ImageView dot;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            address = (TextView) itemView.findViewById(R.id.address);
            dot = (ImageView) itemView.findViewById(R.id.dot);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }
}
