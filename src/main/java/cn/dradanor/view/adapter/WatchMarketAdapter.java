package cn.dradanor.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sw.digitec.R;

import java.util.List;

import cn.dradanor.entity.ChoiceWatchInfoShowBean;

/** Watch faces in a grid: the watch's current face is framed, the editable one has an edit button. */
public class WatchMarketAdapter extends BaseQuickAdapter<ChoiceWatchInfoShowBean, BaseViewHolder> {
    private int faceType;

    public WatchMarketAdapter(List<ChoiceWatchInfoShowBean> data) {
        super(R.layout.item_watch_market, data);
    }

    /** Face type 1 is a round watch: its faces show round. */
    public void setFaceType(int faceType) {
        this.faceType = faceType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChoiceWatchInfoShowBean item) {
        holder.itemView.setSelected(item.isSelected());
        holder.setGone(R.id.btn_edit, item.getType() != 1);
        RequestBuilder<?> image = Glide.with(getContext()).load(item.getImgPath());
        (faceType == 1 ? image.circleCrop() : image).into(holder.<ImageView>getView(R.id.iv_face));
    }
}
