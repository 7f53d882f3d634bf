package cn.dradanor.mvp.view.interfaceview;

/** The page that adds a phone contact to the watch. */
public interface IAddPhoneNumberView extends IBaseView {
    /** Lets the user pick a contact. */
    void openContact();
}
