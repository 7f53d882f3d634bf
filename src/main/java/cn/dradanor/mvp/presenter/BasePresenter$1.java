package cn.dradanor.mvp.presenter;

import cn.dradanor.listener.OnRequestPermissionsListener;

import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * Permission callback that reports to the presenter's permissionListener. A null listener drops
 * the result.
 */
class BasePresenter$1 implements OnPermission {

    BasePresenter presenter;

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        // The field is read when the result arrives, so a listener set after the request still
        // receives it.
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
