/*
 * A horizontal row built in code: a vertical column holding title and subtitle takes the spare
 * width, and the content text sits at the right. The title comes from android:text in the XML; the
 * subtitle starts hidden and shows only when it is given non-empty text.
 */
package cn.k6_wrist_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: a title (android:text in the layout) with an optional subtitle, and a content
 * text on the right.
 */
public class MyItemView extends LinearLayout {
    private final TextView title;
    private final TextView subTitle;
    private final TextView content;

    public MyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12 dp to pixels; at density 3, for example, that is 36 px on every side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        subTitle = new TextView(context);
        content = new TextView(context);
        texts.addView(title);
        texts.addView(subTitle);
        // Width 0 with weight 1 makes the text column take all the width the content text does not
        // need.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(content);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        setTitle(a.getString(0));
        // recycle hands the TypedArray back to the pool, so it must not be read after this.
        a.recycle();
        setSubTitle(null);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubTitle(String text) {
        subTitle.setText(text);
        subTitle.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public String getContent() {
        return content.getText().toString();
    }

    public void whiteBg() {
        setBackgroundColor(Color.WHITE);
    }
}
