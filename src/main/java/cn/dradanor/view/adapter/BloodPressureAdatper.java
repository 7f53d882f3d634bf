/*
 * Binds a list of blood-pressure readings to rows that show the time as HH:mm and the value as
 * systolic/diastolic, for example 120/80. The row layout is fixed per adapter through the
 * package-level constructor, which lets a subclass reuse the binding with another row design.
 * setBloodPressureList swaps the list and redraws all rows.
 */
package cn.dradanor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.digitec.R;

import java.util.List;

import cn.k6_wrist_android.data.sql.entity.BloodPressure;
import cn.k6_wrist_android.util.TimeUtil;

/** Lists blood-pressure readings, each as its time and systolic/diastolic value. */
public class BloodPressureAdatper extends RecyclerView.Adapter<BloodPressureAdatper.ViewHolder> {
    private List<BloodPressure> list;
    private final int itemLayout;

    public BloodPressureAdatper(List<BloodPressure> list) {
        this(list, R.layout.item_blood_pressure);
    }

    /**
     * Lets a subclass choose the row layout, which must contain tv_time and tv_value.
     */
    BloodPressureAdatper(List<BloodPressure> list, int itemLayout) {
        this.list = list;
        this.itemLayout = itemLayout;
    }

    public void setBloodPressureList(List<BloodPressure> list) {
        // Keeps the given list itself, so later outside changes to it show after the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BloodPressure bloodPressure = list.get(position);
        // Scales the stored time by 1000 with a long literal, so the product stays in long
        // arithmetic and cannot overflow int before formatting.
        holder.tvTime.setText(TimeUtil.long2String(bloodPressure.getTime() * 1000L, "HH:mm"));
        holder.tvValue.setText(bloodPressure.getSystolicPressure() + "/" + bloodPressure.getDiastolicPressure());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final TextView tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
