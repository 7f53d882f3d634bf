package cn.dradanor.net;

/** Server answer of the v2 interface: the payload is result. */
public class V2BaseHttpResponse<T> {
    private T result;

    public T getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "V2BaseHttpResponse{result=" + result + "}";
    }
}
