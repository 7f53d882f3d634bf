/*
 * Shows the music players held in its own list as rows of icon, name and a choice mark, and
 * reports taps to an optional listener. refresh replaces the list contents. getDataSet hands out
 * that same list so a caller can read or change the choice flags, and a change made that way
 * appears only after a refresh or notify.
 */
package cn.dradanor.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.digitec.R;

import cn.dradanor.entity.MusicControlInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * List of music players, each with its icon and name; the chosen one carries a mark.
 */
public class MusicControlAdapter extends RecyclerView.Adapter<MusicControlAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    private final Context context;
    /**
     * Owned by the adapter; refresh copies into it, so the caller's list can change freely.
     */
    private final List<MusicControlInfo> dataSet = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MusicControlAdapter(Context context) {
        this.context = context;
    }

    public void refresh(List<MusicControlInfo> datas) {
        dataSet.clear();
        // A null list just empties the adapter.
        if (datas != null) dataSet.addAll(datas);
        notifyDataSetChanged();
    }

    public List<MusicControlInfo> getDataSet() {
        return dataSet;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_control, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        MusicControlInfo info = dataSet.get(position);
        holder.ivIcon.setImageDrawable(info.getIcon());
        holder.tvName.setText(info.getName());
        // INVISIBLE rather than GONE keeps the mark's space, so the names line up whether a row is
        // chosen or not.
        holder.ivChoice.setVisibility(info.isChoice() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row view and its current position; the listener looks up the item
                // through getDataSet.
                if (onItemClickListener != null) onItemClickListener.onClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final View ivChoice;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            ivChoice = itemView.findViewById(R.id.iv_choice);
        }
    }
}
