package cn.dradanor.listener;

import cn.dradanor.network.config.BaseEntity;

/** The outcome of a server request: data, an error code from the server, or no answer. */
public interface OnLoadDataListener<T> {
    void onSuccess(T t);

    void onCodeError(BaseEntity<T> t);

    void onFailure();
}
