package cn.dradanor.entity;

/** One watch face's details from the server. */
public class FaceDetailBean {
    private String title;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
