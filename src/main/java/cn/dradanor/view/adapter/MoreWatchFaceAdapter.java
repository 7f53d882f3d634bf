/*
 * Fills the grid of more watch faces from a list of FaceMoreDetailBean, setting each title and
 * loading its image URL with Glide into iv_face.
 */
package cn.dradanor.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.dradanor.entity.FaceMoreDetailBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sw.digitec.R;

import java.util.List;

/**
 * The grid of more faces: each shows its preview, cut round for round watches (face type 1), and
 * its title.
 */
public class MoreWatchFaceAdapter extends BaseQuickAdapter<FaceMoreDetailBean, BaseViewHolder> {
    /**
     * Stays 0 until set; only the value 1 changes how faces are drawn.
     */
    private int facetype;

    public MoreWatchFaceAdapter(List<FaceMoreDetailBean> data) {
        super(R.layout.item_more_watch_face, data);
    }

    /**
     * Read in convert, so it applies to rows bound after the call.
     */
    public void setFacetype(int facetype) {
        this.facetype = facetype;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FaceMoreDetailBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        RequestBuilder<?> request = Glide.with(getContext()).load(item.getImgUrl());
        // Face type 1 gets a circle crop; any other value keeps the image square.
        if (facetype == 1) request = request.circleCrop();
        request.into((ImageView) holder.getView(R.id.iv_face));
    }
}
