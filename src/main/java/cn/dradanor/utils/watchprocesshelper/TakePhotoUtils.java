/*
 * Lets the user take a photo or pick one from the gallery, then crop it square with uCrop. open
 * first checks camera permission, then shows a bottom sheet whose buttons lead to takePhoto or
 * pickPhoto, each started for a result on the held activity. Results arrive in that activity's
 * onActivityResult under REQUEST_CAMERA_CODE or REQUEST_LIST_CODE. For a camera shot the image is
 * written to the file behind photoUri, which getPhotoUri hands back so it can be passed on to
 * startPhotoCrop.
 */
package cn.dradanor.utils.watchprocesshelper;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.sw.digitec.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class TakePhotoUtils {

    AppCompatActivity activity;
    Uri photoUri;
    /**
     * Directory for both the camera output and the crop output; takePhoto and startPhotoCrop
     * create it when it is missing.
     */
    String cacheDir;

    public static final String FILE_START = "selpic_";
    /**
     * 拍照
     */
    public final static int REQUEST_CAMERA_CODE = 1021;
    /**
     * 从相册选择的
     */
    public final static int REQUEST_LIST_CODE = 1022;

    public final static int REQUEST_CAMERA_FILE_PERMISSION_CODE = 10023;

    public TakePhotoUtils(AppCompatActivity activity, String cacheDir){
        this.activity = activity;
        this.cacheDir = cacheDir;
    }

    /**
     * Static, so it works without an instance. The listener gets index 0 for the camera view and 1
     * for the album view, and the text argument is always empty. Cancel, or a tap outside, closes
     * the sheet without calling the listener.
     */
    public static void bottomMenuDialog(AppCompatActivity activity, String[] menuList, OnMenuItemClickListener listener){
        Dialog dialog = new Dialog(activity, R.style.DialogSlideAnim);
        dialog.getWindow().setGravity(Gravity.BOTTOM);//放在底部
        dialog.setContentView(R.layout.fragment_get_img1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        dialog.findViewById(R.id.camera_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick("", 0);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.select_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick("", 1);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks only CAMERA. READ_EXTERNAL_STORAGE is requested together with it below but does not
     * affect this result.
     */
    private boolean checkPermission(){
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                !=PackageManager.PERMISSION_GRANTED){
            return false;
        }
        return true;
    }

    /**
     * Activity.requestPermissions exists only from API 23, hence the annotation; checkPermissions
     * calls it only behind that version check.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermissions(){
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_FILE_PERMISSION_CODE);
    }

    private String getExternalCacheDir() {
        return cacheDir;
    }

    /**
     * 拍照
     */
    private void takePhoto(){
        String path=getExternalCacheDir();
        // Fixed name, so each capture overwrites the previous file in cacheDir.
        String name="test.jpg";
        File outFile = new File(path, name);
        // The parent is cacheDir itself; creating it first gives the camera app a place to write
        // the file.
        if(!outFile.getParentFile().exists()) outFile.getParentFile().mkdirs();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            photoUri = FileProvider.getUriForFile(activity,"com.sw.digitec.ydFileProvider", outFile);
        } else {
            photoUri= Uri.fromFile(outFile);
        }
        // photoUri is stored before launch so it can be read back with getPhotoUri once
        // REQUEST_CAMERA_CODE returns; the camera app writes the full image there.
        Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
        activity.startActivityForResult(intent,REQUEST_CAMERA_CODE);
    }

    private void pickPhoto(){
        // The chosen image's Uri comes back as the result Intent's data under REQUEST_LIST_CODE;
        // nothing is stored on this object.
        Intent intent=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent,REQUEST_LIST_CODE);
    }

    /**
     * Returns false right after asking for camera and storage permission. The answer arrives in
     * onRequestPermissionsResult with REQUEST_CAMERA_FILE_PERMISSION_CODE, and the caller has to
     * call open again. Below API 23 the permission is granted at install, so this always returns
     * true there.
     */
    public boolean checkPermissions(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(!checkPermission()){
                requestPermissions();
                return false;
            }
        }
        return true;
    }

    /**
     * Null until takePhoto has run on this instance; after an album pick it still holds the last
     * camera Uri, if there was one.
     */
    public Uri getPhotoUri(){
        return photoUri;
    }

    /**
     * Returns false without showing the menu when it had to ask for permission; returns true once
     * the menu is shown.
     */
    public boolean open(){
        if(!checkPermissions()){
            return false;
        }
        bottomMenuDialog(activity, new String[]{activity.getString(R.string.CE_TakePhoto),
                        activity.getString(R.string.CE_SelectPhotoFromAlbum)},
                new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if(index==0){
                            takePhoto();
                        }else {
                            pickPhoto();
                        }
                    }
                });
        return true;
    }

    /**
     * Crops uri into a file called name inside cacheDir at a fixed 1:1 ratio. uCrop starts its own
     * activity, and the result returns to the held activity's onActivityResult.
     */
    public void startPhotoCrop(Uri uri, String name) {
        File finalFile = new File(getExternalCacheDir());
        if (!finalFile.exists()) finalFile.mkdirs();

        UCrop.Options options = new UCrop.Options();
        // The output is a plain file Uri even from API 24 on, because uCrop writes it from inside
        // this app.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getExternalCacheDir(), name)));
        uCrop.withAspectRatio(1, 1);
        //设置手势方式
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.ALL);
        //设置标题
        options.setToolbarTitle(activity.getString(R.string.prompt));
        //设置裁剪框border的宽度
        options.setCropGridStrokeWidth(2);
        options.setCropFrameStrokeWidth(2);
        // Users can zoom in up to three times.
        options.setMaxScaleMultiplier(3);

        // With the bottom controls hidden and the grid off, only the frame over the dimmed image
        // is shown.
        options.setHideBottomControls(true);
        options.setShowCropGrid(false);
        //设置图片输出的大小  原尺寸则无需设置
        options.setMaxBitmapSize(800);
        options.setShowCropFrame(true);
        //设置字体颜色
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        //设置蒙层的颜色
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        //设置标题栏和状态栏的颜色
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setStatusBarColor(Color.parseColor("#000000"));
        options.setCropGridColor(Color.YELLOW);
        options.setCropFrameColor(Color.YELLOW);
        uCrop.withOptions(options);
        uCrop.start(activity);
    }

}
