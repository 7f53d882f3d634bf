package cn.dradanor.network.config;

/** Server answer: code 0 means success and carries data; any other code comes with msg. */
public class BaseEntity<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
