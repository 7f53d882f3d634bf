package cn.dradanor.mvp.view.interfaceview;

import android.app.Activity;
import android.content.Context;

/** A page that a presenter drives. */
public interface IBaseView {
    Activity getSelfActivity();

    Context getSelfContext();
}
