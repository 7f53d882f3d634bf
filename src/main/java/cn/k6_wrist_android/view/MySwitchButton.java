/*
 * A tap goes through performClick to toggle, so overriding toggle reports it. setOpen calls
 * setChecked, which bypasses toggle and stays silent.
 */
package cn.k6_wrist_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** A switch that reports the user's toggles; setOpen changes it without a report. */
public class MySwitchButton extends Switch {

    public interface OnSwithButonChangedListener {
        void onCheckedChanged(boolean isOpen);
    }

    private OnSwithButonChangedListener mListener;

    public MySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOpen(boolean open) {
        setChecked(open);
    }

    public void setmOnSwithButonChangedListener(OnSwithButonChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void toggle() {
        super.toggle();
        // Reads the state after super.toggle, so the listener gets the new value.
        if (mListener != null) mListener.onCheckedChanged(isChecked());
    }
}
