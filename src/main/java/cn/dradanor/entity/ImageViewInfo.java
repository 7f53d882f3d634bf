package cn.dradanor.entity;

/**
 * One picture of the photo grid: the path of its file.
 */
public class ImageViewInfo {
    private String url;

    public ImageViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
