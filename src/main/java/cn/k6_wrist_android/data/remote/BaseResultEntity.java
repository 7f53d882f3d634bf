package cn.k6_wrist_android.data.remote;

/** Server answer that carries its payload in resultEntity. */
public class BaseResultEntity<T> {
    private T resultEntity;

    public T getResultEntity() {
        return resultEntity;
    }
}
