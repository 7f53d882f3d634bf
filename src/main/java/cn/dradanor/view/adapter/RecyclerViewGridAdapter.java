/*
 * Shows picture files in a grid, where each row view is the image itself, loaded by Glide from a
 * local path.
 */
package cn.dradanor.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.sw.digitec.R;

import cn.dradanor.entity.ImageViewInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picture files, each shown cropped to its cell.
 */
public class RecyclerViewGridAdapter extends RecyclerView.Adapter<SmartViewHolder> {
    private final List<ImageViewInfo> list = new ArrayList<>();
    private SmartViewHolder.OnItemClickListener listener;

    public void refresh(List<ImageViewInfo> datas) {
        list.clear();
        // Copied into the adapter's own list.
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public ImageViewInfo getItem(int position) {
        return list.get(position);
    }

    public void setOnItemClickListener(SmartViewHolder.OnItemClickListener listener) {
        // Handed to each holder when it is created, so it must be set before rows are made; rows
        // already created keep the old listener.
        this.listener = listener;
    }

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_grid, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        // The row layout's root must be an ImageView, and getUrl is read as a file path.
        Glide.with(holder.itemView).load(new File(getItem(position).getUrl())).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
