/*
 * Carries one entry of a watch-face choice list as mutable properties that callers set one by one
 * and read back for display.
 */
package cn.dradanor.entity;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;

/** A face of the choice list: its local image, type (0 normal, 1 editable, 2 more) and whether the watch shows it. */
public class ChoiceWatchInfoShowBean {
    private String imgPath;
    private int type;
    /**
     * watchType has a setter but no getter, and only toString reads it.
     */
    private int watchType;
    private boolean selected;
    /**
     * Holds the watch's face-info record for this entry; it is set here and printed by toString,
     * with no getter.
     */
    private K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 k6_data_type_watch_face_info_cmd2;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWatchType(int watchType) {
        this.watchType = watchType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setK6_data_type_watch_face_info_cmd2(K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 cmd2) {
        this.k6_data_type_watch_face_info_cmd2 = cmd2;
    }

    @Override
    public String toString() {
        // String concatenation prints null for unset fields, and the face-info record appears
        // through its own toString.
        return "ChoiceWatchInfoShowBean{imgPath=" + imgPath + ", type=" + type + ", watchType=" + watchType
                + ", selected=" + selected + ", cmd2=" + k6_data_type_watch_face_info_cmd2 + "}";
    }
}
