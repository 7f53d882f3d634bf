package cn.dradanor.entity;

import java.io.Serializable;

/** A watch face of the server's list: its image, whether it can be edited (1), and where it sits. */
public class FaceConfigBean implements Serializable {
    private int id;
    private int type;
    private int showOrder;
    private int editable;
    private long updateTime;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public int getEditable() {
        return editable;
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
