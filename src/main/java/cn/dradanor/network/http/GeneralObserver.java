package cn.dradanor.network.http;

import android.content.Context;

import java.io.IOException;

import cn.dradanor.network.config.BaseEntity;
import cn.dradanor.utils.ToastUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Splits a BaseEntity answer into success data, a code error, or a failure to get an answer. */
public abstract class GeneralObserver<T> implements Observer<BaseEntity<T>> {
    /** Whether the base handling tells the user (the server's message on a code error). */
    protected final boolean showLoadingOrToast;

    public GeneralObserver(Context context, boolean showLoadingOrToast) {
        this.showLoadingOrToast = showLoadingOrToast;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity.isSuccess()) {
            onSuccess(entity.getData());
        } else {
            onCodeError(entity);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e, e instanceof IOException);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(Throwable e, boolean isNetWorkError);

    protected void onCodeError(BaseEntity<T> t) {
        if (showLoadingOrToast) ToastUtil.show(t.getMsg());
    }
}
