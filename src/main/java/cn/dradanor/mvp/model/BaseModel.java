package cn.dradanor.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Base of the network models. */
public class BaseModel {
    protected final Application application;

    public BaseModel(@NonNull Application application) {
        this.application = application;
    }

    /** Requests run on an io thread and answer on the main thread. */
    protected <T> ObservableTransformer<T, T> setThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
