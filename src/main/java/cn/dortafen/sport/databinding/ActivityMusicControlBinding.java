/*
 * Abstract binding for the activity_music_control layout that holds final references to eighteen
 * of its views, from the root LinearLayout down to the list and the three app choice rows. The
 * static factories all pass DataBindingUtil's default component down to either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library's mapper then builds the
 * concrete subclass, such as ActivityMusicControlBindingImpl, which fills every field through the
 * protected constructor.
 */
package cn.dortafen.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.k6_wrist_android.view.MyItemView;
import cn.dortafen.sport.R;

@SuppressWarnings("unchecked")
public abstract class ActivityMusicControlBinding extends ViewDataBinding {

  @NonNull
  public final MyItemView backgroundPermission;

  @NonNull
  public final ImageView ivJoox;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llChoice;

  @NonNull
  public final LinearLayout llChoice2;

  @NonNull
  public final LinearLayout llJoox;

  @NonNull
  public final LinearLayout llOthermusic;

  @NonNull
  public final LinearLayout llQqmusic;

  @NonNull
  public final ImageView rbJooxmusic;

  @NonNull
  public final ImageView rbOthermusic;

  @NonNull
  public final ImageView rbQqmusic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvJoox;

  @NonNull
  public final TextView tvMusicAppName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  /**
   * Called only by a concrete subclass, which passes each view already found in the inflated tree.
   * The fields are final, so a binding keeps the same view objects for its whole life.
   */
  protected ActivityMusicControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyItemView backgroundPermission, ImageView ivJoox, ImageView ivOne, ImageView ivTwo,
      LinearLayout llChoice, LinearLayout llChoice2, LinearLayout llJoox, LinearLayout llOthermusic,
      LinearLayout llQqmusic, ImageView rbJooxmusic, ImageView rbOthermusic, ImageView rbQqmusic,
      RecyclerView recyclerView, LinearLayout rootView, TextView tvJoox, TextView tvMusicAppName,
      TextView tvName, TextView tvName2) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass shown passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundPermission = backgroundPermission;
    this.ivJoox = ivJoox;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.llChoice = llChoice;
    this.llChoice2 = llChoice2;
    this.llJoox = llJoox;
    this.llOthermusic = llOthermusic;
    this.llQqmusic = llQqmusic;
    this.rbJooxmusic = rbJooxmusic;
    this.rbOthermusic = rbOthermusic;
    this.rbQqmusic = rbQqmusic;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvJoox = tvJoox;
    this.tvMusicAppName = tvMusicAppName;
    this.tvName = tvName;
    this.tvName2 = tvName2;
  }

  /**
   * Same as the four-argument form with the default component; with attachToRoot true the new root
   * view is added to root as a child.
   */
  @NonNull
  public static ActivityMusicControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityMusicControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add getRoot() to a view tree or
    // set it as content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_music_control, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMusicControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single place where this layout id is inflated with a parent; the other inflate overloads
    // reach it or its two-argument sibling.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_music_control, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from activity_music_control, for example one set by
   * setContentView, instead of inflating a new tree.
   */
  public static ActivityMusicControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicControlBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.activity_music_control);
  }
}
