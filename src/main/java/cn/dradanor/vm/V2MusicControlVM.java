/*
 * Lists the phone's music players and tracks which one the watch's music control uses. The
 * constructor marks the player whose package was saved, and choicePkg moves the mark and saves the
 * new package. lastData keeps the previous choice after each change.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.dradanor.entity.MusicControlInfo;
import cn.k6_wrist_android.activity.device.notification.music.MusicControl;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed music players and the chosen one (null while none is chosen).
 */
public class V2MusicControlVM extends AndroidViewModel {
    public MutableLiveData<List<MusicControlInfo>> datas = new MutableLiveData<>();
    public MutableLiveData<MusicControlInfo> choiceData = new MutableLiveData<>();
    public MusicControlInfo lastData;

    public V2MusicControlVM(@NonNull Application application) {
        super(application);
        PackageManager pm = application.getPackageManager();
        ResolveInfo pref = MusicControl.getPrefMusicPlayer(application);
        // Stays null when no package is saved or the saved player is no longer installed.
        MusicControlInfo choice = null;
        List<MusicControlInfo> list = new ArrayList<>();
        for (ResolveInfo info : MusicControl.getMusicPlayers(application)) {
            MusicControlInfo item = new MusicControlInfo(info.loadLabel(pm).toString(), info.activityInfo.packageName, info.loadIcon(pm));
            if (pref != null && item.getPkgName().equals(pref.activityInfo.packageName)) {
                item.setChoice(true);
                choice = item;
            }
            list.add(item);
        }
        datas.setValue(list);
        choiceData.setValue(choice);
    }

    /** Makes the player the chosen one and saves its package. */
    public void choicePkg(MusicControlInfo data) {
        lastData = choiceData.getValue();
        // Choosing the current player again sets the same object to false and then back to true,
        // so it stays chosen.
        if (lastData != null) lastData.setChoice(false);
        data.setChoice(true);
        MusicControl.saveMusicPkg(data.getPkgName());
        choiceData.setValue(data);
    }
}
