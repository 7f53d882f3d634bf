/*
 * Draws the text colours offered for a watch face as oval swatches in views built in code. Each
 * swatch is filled with its bean's colour and outlined: an 8 px grey ring marks the chosen one and
 * a 2 px light-grey ring marks the others.
 */
package cn.dradanor.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.ArrayList;
import java.util.List;

import cn.dradanor.entity.ClockDialTextColorBean;

/** The text colours of the watch-face editor as round swatches; the chosen one has a grey ring. */
public class V2ModifyClockDialtextcolorAdapter extends RecyclerView.Adapter<SmartViewHolder> {
    private List<ClockDialTextColorBean> items = new ArrayList<>();
    private SmartViewHolder.OnItemClickListener listener;

    public void refresh(List<ClockDialTextColorBean> items) {
        // Keeps the passed list itself, not a copy.
        this.items = items;
        notifyDataSetChanged();
    }

    public ClockDialTextColorBean getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(SmartViewHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The colour doubles as the item id, so two entries with the same colour share an id.
        return items.get(position).getColor();
    }

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 36 dp converted to pixels; at density 2 this is 72 px, with 18 px margins on each side.
        int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 4, size / 4, size / 4, size / 4);
        View view = new View(parent.getContext());
        view.setLayoutParams(params);
        // The listener is handed over at this point, so it must be set before rows are created.
        return new SmartViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        ClockDialTextColorBean bean = items.get(position);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(bean.getColor());
        // The stroke widths are raw pixels and are not scaled by density.
        swatch.setStroke(bean.isChoice() ? 8 : 2, bean.isChoice() ? Color.GRAY : Color.LTGRAY);
        holder.itemView.setBackground(swatch);
    }
}
