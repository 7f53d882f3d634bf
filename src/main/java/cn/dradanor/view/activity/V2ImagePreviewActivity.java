/*
 * Opens a local picture file whose path comes in the imageUrl extra and loads it with Glide into
 * the preview image view, under the photo title.
 */
package cn.dradanor.view.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.sw.digitec.R;

import cn.dortafen.sport.databinding.V2ActivityImagePreviewBinding;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.base.NoViewModel;

import java.io.File;

/**
 * Shows the picture file named by the "imageUrl" extra.
 */
public class V2ImagePreviewActivity extends BaseActivity<NoViewModel, V2ActivityImagePreviewBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through BaseActivity's override, which fills binding; it must come before
        // binding.ivPreview is read.
        setContentView(R.layout.v2_activity_image_preview);
        setTitle(R.string.photo_pic);
        // The extra is used as a file path on the device, not as a web address.
        Glide.with(this).load(new File(getIntent().getStringExtra("imageUrl"))).into(binding.ivPreview);
    }
}
