package cn.k6_wrist_android.ota;

/** The server's update info: for the app (version, url) or the watch's firmware (updateFlag). */
public class OtaModel {
    public String version;
    public int versionCode;
    public boolean needUpdate;
    public int updateFlag;
    public String url;

    @Override
    public String toString() {
        return "OtaModel{version=" + version + ", versionCode=" + versionCode + ", needUpdate=" + needUpdate
                + ", updateFlag=" + updateFlag + ", url=" + url + "}";
    }
}
