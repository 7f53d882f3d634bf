package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_DATA_TYPE_WATCH_FACE_INFO implements Serializable {
    private int index;
    private int cmd3Id;
    private String binId;
    private K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 cmd2;

    public int getIndex() {
        return index;
    }

    public int getCmd3Id() {
        return cmd3Id;
    }

    public String getBinId() {
        return binId;
    }

    public K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 getCmd2() {
        return cmd2;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCmd3Id(int cmd3Id) {
        this.cmd3Id = cmd3Id;
    }

    public void setBinId(String binId) {
        this.binId = binId;
    }

    public void setCmd2(K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 cmd2) {
        this.cmd2 = cmd2;
    }

    @Override
    public String toString() {
        return "K6_DATA_TYPE_WATCH_FACE_INFO{" + "index=" + index + ", " + "cmd3Id=" + cmd3Id + ", " + "binId=" + binId + ", " + "cmd2=" + cmd2 + "}";
    }
}
