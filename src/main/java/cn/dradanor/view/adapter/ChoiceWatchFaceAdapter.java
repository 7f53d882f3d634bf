package cn.dradanor.view.adapter;

/** Watch-face list parts; the choice screen uses its edit-button listener. */
public class ChoiceWatchFaceAdapter {
    public interface OnEditBtnClickListner {
        void onClick();
    }
}
