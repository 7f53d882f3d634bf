/*
 * Shows a three-column grid of the files in the app's first external media directory, in reverse
 * listing order. A tapped file opens in V2ImagePreviewActivity, with its path passed as
 * "imageUrl".
 */
package cn.dradanor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.dradanor.entity.ImageViewInfo;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.RecyclerViewGridAdapter;
import cn.dradanor.vm.base.NoViewModel;
import cn.dortafen.sport.databinding.V2ActivityPhotoBinding;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.sw.digitec.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class V2PhotoActivity extends BaseActivity<NoViewModel, V2ActivityPhotoBinding> {


    List<ImageViewInfo> imageList;
    RecyclerViewGridAdapter adapter;

    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.rootView).init();
    }


    /**
     * Fills the adapter, so the adapter must exist first; onCreate builds it before calling this.
     */
    private void init() {
        imageList = new ArrayList<>();
        // Only the first external media directory is read; its entry can be null when that storage
        // is unavailable, hence the check below.
        File file = getExternalMediaDirs()[0];
        if (file != null && file.listFiles() != null) {
            File[] files = file.listFiles();
            for (File file1 : files) {
                ImageViewInfo imageInfo = new ImageViewInfo(file1.getPath());
                // Inserting each file at index 0 reverses the listing order: files listed as a, b,
                // c appear as c, b, a.
                imageList.add(0, imageInfo);
            }
            // If the directory is missing or cannot be listed, the adapter is left empty.
            adapter.refresh(imageList);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_photo);
        initImmersionBar();//状态栏变透明
        setTitle(R.string.photo_pic);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setHasFixedSize(true);
        adapter = new RecyclerViewGridAdapter();
        init();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The stored file path is passed on unchanged as the "imageUrl" extra.
                String url = adapter.getItem(position).getUrl();
                Intent intent = new Intent(getApplicationContext(), V2ImagePreviewActivity.class);
                intent.putExtra("imageUrl", url);
                startActivity(intent);
            }
        });


    }

}
