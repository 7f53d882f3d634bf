/*
 * Shows a list of sport types as rows of icon and name, and hands a tapped row's position and type
 * to an optional listener. The list passed in is kept, not copied, and is read both when binding
 * and when a tap arrives.
 */
package cn.dradanor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.digitec.R;

import cn.dradanor.entity.SportType;

import java.util.List;

/**
 * List of sport types, each with its icon and name; a tap reports the type.
 */
public class ChooseSportTypeAdatper extends RecyclerView.Adapter<ChooseSportTypeAdatper.ViewHolder> {

    public interface OnItemClickListener {
        /**
         * Receives the position at the moment of the tap and the sport type found there.
         */
        void onItemClick(int position, SportType sportType);
    }

    private final List<SportType> sportTypeList;
    /**
     * Null by default, in which case taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public ChooseSportTypeAdatper(List<SportType> sportTypeList) {
        this.sportTypeList = sportTypeList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sport_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        SportType sportType = sportTypeList.get(position);
        // The black icon variant, the same one the sport tab and the recording screen show above
        // the name.
        holder.ivIcon.setImageResource(sportType.getBlackIconRes());
        holder.tvName.setText(sportType.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the holder for its position at click time instead of using the bound
                // position, which may be out of date after rows move.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null) onItemClickListener.onItemClick(pos, sportTypeList.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return sportTypeList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
