/*
 * Abstract binding for the v2_activity_back_ground_permission layout. It holds final references to
 * twenty-seven views: five RelativeLayout rows, three LinearLayouts including the root, and
 * nineteen TextViews for titles, explanations and jump actions. The static factories pass
 * DataBindingUtil's default component to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * Those calls let the library's mapper create the concrete subclass that supplies every view
 * through the protected constructor. Callers read these fields after inflation to set text and
 * click handlers; the layout id is the only link between this class and its XML.
 */
package cn.dortafen.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dortafen.sport.R;

@SuppressWarnings("unchecked")
public abstract class V2ActivityBackGroundPermissionBinding extends ViewDataBinding {

  /**
   * The five ll fields up to llMessage are RelativeLayouts, unlike llMsgTitle, llPhoneName and
   * rootView, so listeners or layout params set on them must suit that type.
   */
  @NonNull
  public final RelativeLayout llBackGps;

  @NonNull
  public final RelativeLayout llBattery;

  @NonNull
  public final RelativeLayout llLaucher;

  @NonNull
  public final RelativeLayout llLockApp;

  @NonNull
  public final RelativeLayout llMessage;

  @NonNull
  public final LinearLayout llMsgTitle;

  @NonNull
  public final LinearLayout llPhoneName;

  /**
   * The outermost view of the layout, the same object getRoot() returns for this binding.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  /**
   * The tv fields whose names pair with an ll row, such as tvBackGps with llBackGps, sit beside
   * that row's RelativeLayout; the tvJump fields are separate views from the rows themselves.
   */
  @NonNull
  public final TextView tvBackGps;

  @NonNull
  public final TextView tvBackGpsContent;

  @NonNull
  public final TextView tvBackgroundPermissionOtherTitle;

  @NonNull
  public final TextView tvBatteryContent;

  @NonNull
  public final TextView tvJumpBattery;

  @NonNull
  public final TextView tvJumpLauncher;

  @NonNull
  public final TextView tvJumpMessage;

  @NonNull
  public final TextView tvLauncherContent;

  @NonNull
  public final TextView tvLockApp;

  @NonNull
  public final TextView tvLockAppContent;

  @NonNull
  public final TextView tvMessageContent;

  /**
   * A separate view from tvMessageContent, so code that updates the message text must decide which
   * of the two, or both, to change.
   */
  @NonNull
  public final TextView tvMessageContent1;

  @NonNull
  public final TextView tvOtherPhone;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvPhoneNameContent;

  @NonNull
  public final TextView tvWhyDetail;

  /**
   * The parameter order must match the order in which the concrete subclass passes views; swapping
   * two TextViews would compile and silently bind the wrong text to each field.
   */
  protected V2ActivityBackGroundPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout llBackGps, RelativeLayout llBattery,
      RelativeLayout llLaucher, RelativeLayout llLockApp, RelativeLayout llMessage,
      LinearLayout llMsgTitle, LinearLayout llPhoneName, LinearLayout rootView, TextView title1,
      TextView title2, TextView title3, TextView tvBackGps, TextView tvBackGpsContent,
      TextView tvBackgroundPermissionOtherTitle, TextView tvBatteryContent, TextView tvJumpBattery,
      TextView tvJumpLauncher, TextView tvJumpMessage, TextView tvLauncherContent,
      TextView tvLockApp, TextView tvLockAppContent, TextView tvMessageContent,
      TextView tvMessageContent1, TextView tvOtherPhone, TextView tvPhoneName,
      TextView tvPhoneNameContent, TextView tvWhyDetail) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBackGps = llBackGps;
    this.llBattery = llBattery;
    this.llLaucher = llLaucher;
    this.llLockApp = llLockApp;
    this.llMessage = llMessage;
    this.llMsgTitle = llMsgTitle;
    this.llPhoneName = llPhoneName;
    this.rootView = rootView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.tvBackGps = tvBackGps;
    this.tvBackGpsContent = tvBackGpsContent;
    this.tvBackgroundPermissionOtherTitle = tvBackgroundPermissionOtherTitle;
    this.tvBatteryContent = tvBatteryContent;
    this.tvJumpBattery = tvJumpBattery;
    this.tvJumpLauncher = tvJumpLauncher;
    this.tvJumpMessage = tvJumpMessage;
    this.tvLauncherContent = tvLauncherContent;
    this.tvLockApp = tvLockApp;
    this.tvLockAppContent = tvLockAppContent;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageContent1 = tvMessageContent1;
    this.tvOtherPhone = tvOtherPhone;
    this.tvPhoneName = tvPhoneName;
    this.tvPhoneNameContent = tvPhoneNameContent;
    this.tvWhyDetail = tvWhyDetail;
  }

  /**
   * Delegates with the default component; when attachToRoot is true the inflated root is added to
   * root as a child.
   */
  @NonNull
  public static V2ActivityBackGroundPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, so the root's layout params are not resolved against a
   * container until it is added.
   */
  @NonNull
  public static V2ActivityBackGroundPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityBackGroundPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves adding getRoot() to a window or view
    // tree to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_back_ground_permission, null, false, component);
  }

  @NonNull
  @Deprecated
  public static V2ActivityBackGroundPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one call that inflates this layout with a caller-supplied parent; the public overloads
    // arrive here or at the two-argument form.
    return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_back_ground_permission, root, attachToRoot, component);
  }

  /**
   * Binds a view tree already inflated from v2_activity_back_ground_permission instead of
   * inflating a new one.
   */
  public static V2ActivityBackGroundPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityBackGroundPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the mapper which binding class to build for the given view.
    return ViewDataBinding.bind(component, view, R.layout.v2_activity_back_ground_permission);
  }
}
