/*
 * Handles the result of an app-update query. It reads the fifth dot-separated part of the returned
 * version as a version code and compares it with this build's VERSION_CODE. When the code is
 * newer, it starts a download check, then posts the wrapped result to the view model's
 * showAppUpdateTabbarDot. A missing result posts null. The viewModel field must be assigned before
 * accept runs.
 */
package cn.dradanor.vm;

import ce.com.cenewbluesdk.uitl.Lg;

import cn.k6_wrist_android.data.remote.BaseResultEntity;
import cn.k6_wrist_android.ota.OtaModel;
import cn.k6_wrist_android.util.downloadutils.DownLoadUtils;
import cn.dortafen.sport.BuildConfig;
import cn.dradanor.entity.AppUpdate;

import io.reactivex.functions.Consumer;

class AppUpdateConsumer implements Consumer<BaseResultEntity<OtaModel>> {

    V2MainVM viewModel;
    @Override
    public void accept(BaseResultEntity<OtaModel> response) {
        OtaModel otaModel = response.getResultEntity();
        if (otaModel == null) {
            viewModel.showAppUpdateTabbarDot.postValue(null);
            return;
        }
        Lg.e("zhou", "otaModel " + otaModel);
        AppUpdate appUpdate = new AppUpdate();
        appUpdate.mOtaModel = otaModel;
        String[] versionParts = otaModel.version.split("\\.");
        if (versionParts == null) {
            viewModel.showAppUpdateTabbarDot.postValue(null);
            return;
        }
        try {
            // Index 4 is the fifth part: version "1.0.0.0.25" gives 25, so a build with
            // VERSION_CODE 20 is marked as needing an update, while a build at 25 is not.
            int versionCode = Integer.parseInt(versionParts[4]);
            otaModel.versionCode = versionCode;
            if (versionCode > BuildConfig.VERSION_CODE) {

                otaModel.needUpdate = true;
            } else {
                otaModel.needUpdate = false;
            }

            if (otaModel.needUpdate) {
                DownLoadUtils.getInstance().checkIsDownLoadOk(versionCode, otaModel);
            }
            viewModel.showAppUpdateTabbarDot.postValue(appUpdate);
        } catch (Exception e) {
            e.printStackTrace();
            // A short or non-numeric version posts null, as a missing result does.
            viewModel.showAppUpdateTabbarDot.postValue(null);
        }
    }
}
