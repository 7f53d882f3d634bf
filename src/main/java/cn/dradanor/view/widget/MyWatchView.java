/*
 * A view that draws a watch-face preview through its own WatchFace; display passes in the info and
 * asks for a redraw.
 */
package cn.dradanor.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import cn.dradanor.entity.ModifyWatchInfo;

/** Square preview of the watch face being edited. */
public class MyWatchView extends View {
    private final WatchFace watchFace;

    public MyWatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        watchFace = new WatchFace(context);
    }

    public WatchFace getWatchFace() {
        return watchFace;
    }

    public void display(ModifyWatchInfo info) {
        watchFace.setInfo(info);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions keeps the view square, as tall as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until display has supplied info; the face is drawn at the view's width.
        if (watchFace.getInfo() != null) watchFace.draw(canvas, getWidth());
    }
}
