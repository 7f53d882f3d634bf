/*
 * Base AndroidViewModel that registers itself with the App singleton's Bluetooth listener list
 * when constructed and removes itself in onCleared. Subclasses implement the
 * ReceiveBlueDataListener callbacks and are registered only between those two points.
 */
package cn.dradanor.vm.base;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import cn.k6_wrist_android.App;
import cn.k6_wrist_android.K6BlueHandler;

/**
 * Base view model that receives Bluetooth data while it is alive.
 */
abstract public class BaseBlueToothVM extends AndroidViewModel implements K6BlueHandler.ReceiveBlueDataListener {


    public BaseBlueToothVM(@NonNull Application application) {
        super(application);
        Log.e("rd95","BaseBlueToothVM");
        // Registration runs in the base constructor, before any subclass fields are initialized,
        // so subclass callbacks must not depend on those fields being set yet.
        App.getInstance().addBlueListen(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Log.e("rd95","onCleared");
        // Matches the addBlueListen call in the constructor; onCleared runs once, when the owning
        // scope is finished for good.
        App.getInstance().removeBlueListen(this);
    }
}
