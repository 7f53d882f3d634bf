package cn.dradanor.entity;

/**
 * One face of the server's "more faces" list: its ids, its title, its preview image and its bin
 * file.
 */
public class FaceMoreDetailBean {
    private int id;
    private String binId;
    private String title;
    private String imgUrl;
    private String binUrl;

    public int getId() {
        return id;
    }

    public String getBinId() {
        return binId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBinUrl() {
        return binUrl;
    }
}
