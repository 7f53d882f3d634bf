package cn.dradanor.utils;

/**
 * Keeps the page of a paged list: a refresh asks for page 1, a load-more for the page after the
 * last one loaded; getStatus tells which of the two runs.
 */
public class V2RefreshHelper {
    public static final int STATUS_REFRESH = 1001;
    public static final int STATUS_LOAD_MORE = 1002;

    private int status = STATUS_REFRESH;
    private int page;

    public int refresh() {
        status = STATUS_REFRESH;
        page = 0;
        return 1;
    }

    public int loadMore() {
        status = STATUS_LOAD_MORE;
        return page + 1;
    }

    /** A page that came with data becomes the last one loaded. */
    public void loaded(int page, int size) {
        if (size > 0) this.page = page;
    }

    public int getStatus() {
        return status;
    }
}
