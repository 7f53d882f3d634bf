/*
 * Base for presenters that hold their page through a weak reference and act for it: starting
 * activities, sending broadcasts and asking for runtime permissions through XXPermissions. When
 * added as a lifecycle observer, it registers itself with the application's Bluetooth listeners on
 * ON_CREATE and removes itself on ON_DESTROY, so OnDataReceived only gets messages between those
 * events. The constructor attaches the view before calling initPermissions, letting subclasses
 * fill permissions before use. Each navigation and broadcast helper returns without effect when
 * the referenced page has been collected.
 */
package cn.dradanor.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import cn.k6_wrist_android.App;
import cn.k6_wrist_android.K6BlueHandler;
import cn.dradanor.listener.OnRequestPermissionsListener;
import cn.dradanor.mvp.view.interfaceview.IBaseView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 封装了页面跳转，生命周期，权限申请，蓝牙回调监听等操作
 */
public class BasePresenter<T extends IBaseView> implements LifecycleObserver, K6BlueHandler.ReceiveBlueDataListener {
    /**
     * Weak so the presenter does not keep a closed page alive; callers must check get() for null,
     * and detachView also sets the field itself to null.
     */
    protected WeakReference<T> view;

    /**
     * Filled by subclasses in initPermissions; stays null when they do not override it.
     */
    protected String[] permissions;

    /**
     * Read only by PermissionListenerCallback; requestPermissions uses its own listener argument
     * instead.
     */
    protected OnRequestPermissionsListener permissionListener;

    public BasePresenter(T view) {
        this.attachView(view);
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initialisers.
        this.initPermissions();
    }

    protected void initPermissions() {
    }

    protected void requestPermissions(String[] permissions, OnRequestPermissionsListener listener) {
        // With no page there is no activity to ask from, so the request is dropped and the
        // listener never hears back.
        if (view.get() == null) {
            return;
        }
        XXPermissions.with(view.get().getSelfActivity())
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // Called whenever the library reports granted permissions, even when all
                        // is false, so a partial grant also counts as granted here.
                        if (listener != null) {
                            listener.permissionGranted();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (listener != null) {
                            // The denied list and the boolean flag are dropped; the listener only
                            // learns that the request was refused.
                            listener.permissionDenied();
                        }
                    }
                });
    }

    public void attachView(T view) {
        this.view = new WeakReference<>(view);
    }

    public void detachView() {
        // A second call finds the field null and does nothing.
        if (view != null) {
            view.clear();
            view = null;
        }
    }


    /**
     * 将各个阶段进行打印，方便查看生命周期
     *
     * @param source LifecycleOwner
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onAny(LifecycleOwner source) {
        Log.i("Lifecycle", "Presenter-onAny");
    }

    /**
     * 加入蓝牙监听
     *
     * @param source LifecycleOwner
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onCreate(LifecycleOwner source) {
        Log.i("Lifecycle", "Presenter-onAny");
        // Paired with removeBlueListen in onDestory; both calls pass this same instance.
        App.getInstance().addBlueListen(this);
    }

    /**
     * 移除蓝牙监听
     *
     * @param source LifecycleOwner
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestory(LifecycleOwner source) {
        Log.i("Lifecycle", "onDestory");
        App.getInstance().removeBlueListen(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onPause(LifecycleOwner source) {
        Log.i("Lifecycle", "Presenter-onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onResume(LifecycleOwner source) {
        Log.i("Lifecycle", "Presenter-onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onStart(LifecycleOwner source) {
        Log.i("Lifecycle", "Presenter-onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop(LifecycleOwner source) {
        Log.i("Lifecycle", "Presenter-onStop");
    }

    /**
     * 发送广播
     */
    public final void readyBroadcast(Bundle info, String action) {
        // The broadcast is simply not sent when the page is gone.
        if (view.get() == null) {
            return;
        }
        Intent busInfo = new Intent();
        // 传递数据
        if (info != null) {
            busInfo.putExtras(info);
        }
        // 设置广播的Action
        if (!TextUtils.isEmpty(action)) {
            // A null or empty action leaves the intent with no action set.
            busInfo.setAction(action);
        }
        // 发送广播
        view.get().getSelfActivity().sendBroadcast(busInfo);
    }

    /**
     * Builds an explicit intent to cls from the page's activity, with no extras.
     */
    public final void readyGo(Class<?> cls) {
        if (view.get() == null) {
            return;
        }
        Intent intent = new Intent(view.get().getSelfActivity(), cls);
        view.get().getSelfActivity().startActivity(intent);
    }

    /**
     * The result returns to that activity's onActivityResult under requestCode.
     */
    public final void readyGoForResult(Class<?> cls, int requestCode) {
        if (view.get() == null) {
            return;
        }
        Intent intent = new Intent(view.get().getSelfActivity(), cls);
        view.get().getSelfActivity().startActivityForResult(intent, requestCode);
    }

    public final void readyGo(Class<?> cls, Bundle bundle) {
        if (view.get() == null) {
            return;
        }
        Intent intent = new Intent(view.get().getSelfActivity(), cls);
        // A null bundle starts the activity with no extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        view.get().getSelfActivity().startActivity(intent);
    }

    public final void readyGoForResult(Class<?> cls, int requestCode, Bundle bundle) {
        if (view.get() == null) {
            return;
        }
        Intent intent = new Intent(view.get().getSelfActivity(), cls);
        // A null bundle starts the activity with no extras; the result returns under requestCode.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        view.get().getSelfActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * 接收蓝牙传输数据
     *
     * @param msg 类型-数据
     */
    @Override
    public void OnDataReceived(Message msg) {
    }

    /**
     * Reads presenter.permissionListener at callback time, so a listener set after the request
     * still takes effect; presenter must be set before the library calls back, since it is used
     * without a null check.
     */
    static class PermissionListenerCallback implements OnPermission {

        BasePresenter presenter;

        @Override
        public void hasPermission(List<String> granted, boolean all) {
            OnRequestPermissionsListener listener = presenter.permissionListener;
            if (listener != null) {
                listener.permissionGranted();
            }
        }

        @Override
        public void noPermission(List<String> denied, boolean quick) {
            OnRequestPermissionsListener listener = presenter.permissionListener;
            if (listener != null) {
                listener.permissionDenied();
            }
        }
    }
}
