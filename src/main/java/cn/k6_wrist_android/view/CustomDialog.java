/*
 * A dialog with its title bar removed, whose layout dialog_custom supplies four text views.
 * Callers fill all four with setText and attach the two click listeners; hiding the left button
 * leaves a single choice.
 */
package cn.k6_wrist_android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sw.digitec.R;

/** A prompt with a title, a message and a left and a right button. */
public class CustomDialog extends Dialog {
    private final TextView title;
    private final TextView content;
    private final TextView leftBtn;
    private final TextView rightBtn;

    public CustomDialog(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView, or the platform throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        title = findViewById(R.id.tv_title);
        content = findViewById(R.id.tv_content);
        leftBtn = findViewById(R.id.btn_left);
        rightBtn = findViewById(R.id.btn_right);
    }

    public void setText(String title, String content, String leftBtn, String rightBtn) {
        this.title.setText(title);
        this.content.setText(content);
        this.leftBtn.setText(leftBtn);
        this.rightBtn.setText(rightBtn);
    }

    /**
     * The listener replaces any earlier one; a click does not dismiss the dialog unless the
     * listener does so.
     */
    public void setOnLeftBtnListener(View.OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }

    public void setOnRightBtnListener(View.OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }

    public void hiddenLeftBtn() {
        leftBtn.setVisibility(View.GONE);
    }
}
