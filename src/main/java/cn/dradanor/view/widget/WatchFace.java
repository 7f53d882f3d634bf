/*
 * Renders a custom watch face at the watch's 240-pixel scale. setInfo takes the settings and
 * decodes the background file only when its path changes. drawBackground turns that picture into
 * the square bitmap the watch shows. draw paints that bitmap, the current time and the optional
 * items above and below it onto any canvas, scaled to the requested size. One Paint serves all
 * drawing and keeps the colour and text size that draw last set, and draw needs setInfo to have
 * run first because it reads info.
 */
package cn.dradanor.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.dradanor.entity.ClockDialOtherData;
import cn.dradanor.entity.ModifyWatchInfo;
import cn.dradanor.vm.V2ModifyClockdialVM;

/** The edited watch face: its background picture (in a circle on round faces), and the time with the items above and below it. */
public class WatchFace {
    /** The watch's screen, in pixels. */
    public static final int SIZE = 240;
    /**
     * Baselines of the time text, indexed by a position's place in TIME_POSITIONS: top, middle,
     * bottom.
     */
    private static final int[] TIME_Y = {80, 135, 190};

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private ModifyWatchInfo info;
    private boolean showCircle;
    /**
     * Path of the picture now held in background; setInfo compares against it so the same file is
     * not decoded again.
     */
    private String backgroundPath;
    private Bitmap background;

    public WatchFace(Context context) {
        this.context = context;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
    }

    public boolean isShowCircle() {
        return showCircle;
    }

    public void setInfo(ModifyWatchInfo info) {
        this.info = info;
        // Only a changed path reloads. A file that can't be opened or decoded leaves background
        // null, and the face then draws plain black.
        if (!info.getFilePath().equals(backgroundPath)) {
            backgroundPath = info.getFilePath();
            try (InputStream in = new FileInputStream(backgroundPath)) {
                background = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                background = null;
            }
        }
    }

    public ModifyWatchInfo getInfo() {
        return info;
    }

    /** The background as the watch shows it: SIZE pixels square, black outside the circle on round faces. */
    public Bitmap drawBackground() {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        if (showCircle) {
            Path circle = new Path();
            // The circle is centred with a radius of half the side, so it touches all four edges;
            // everything drawn after the clip stays inside it, and the corners keep the black
            // fill.
            circle.addCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, Path.Direction.CW);
            canvas.clipPath(circle);
        }
        if (background != null) {
            // The picture is stretched to 240 by 240 whatever its shape.
            canvas.drawBitmap(Bitmap.createScaledBitmap(background, SIZE, SIZE, true), 0, 0, paint);
        }
        return bitmap;
    }

    /** Draws the face with a sample time, scaled to size pixels. */
    public void draw(Canvas canvas, int size) {
        canvas.save();
        // Scales so the rest of draw can use 240-pixel coordinates; for size 480 the factor is 2
        // and the time at y 135 lands at 270. restore undoes this for the caller.
        canvas.scale(size / (float) SIZE, size / (float) SIZE);
        canvas.drawBitmap(drawBackground(), 0, 0, paint);
        // A time_pos not found in TIME_POSITIONS gives -1, which is clamped to the top. With
        // position 2 (bottom) the time sits at y 190, the item above at 132 and the item below at
        // 220.
        int y = TIME_Y[Math.max(0, V2ModifyClockdialVM.indexOfDatas(info.getTime_pos(), V2ModifyClockdialVM.TIME_POSITIONS))];
        paint.setColor(info.getColor());
        paint.setTextSize(56);
        canvas.drawText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()), SIZE / 2f, y, paint);
        paint.setTextSize(20);
        // Value 0 is the "none" choice in both lists, so nothing is drawn for it; for an unknown
        // value, label falls back to the list's first entry.
        if (info.getTime_up() != 0) canvas.drawText(label(info.getTime_up(), V2ModifyClockdialVM.ABOVE_TIMES), SIZE / 2f, y - 58, paint);
        if (info.getTime_down() != 0) canvas.drawText(label(info.getTime_down(), V2ModifyClockdialVM.BELOW_TIMES), SIZE / 2f, y + 30, paint);
        canvas.restore();
    }

    private String label(int value, List<ClockDialOtherData> datas) {
        return context.getString(V2ModifyClockdialVM.beanofDatas(value, datas).getShow());
    }
}
