/*
 * Base for screens that pair a data-binding layout with a ViewModel. onCreate finds the ViewModel
 * class from the first type argument the subclass declares and creates it. setContentView then
 * inflates the layout and keeps its binding. The right action-bar button is text set through
 * setRigthBtnText, which rebuilds the menu so that onCreateOptionsMenu adds it and
 * onOptionsItemSelected routes its tap to onRightBtnClick. One non-cancelable progress dialog is
 * shown and hidden on demand.
 */
package cn.dradanor.view.activity.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

/**
 * A screen with a data-bound layout and its ViewModel (the class named by VM); the title and an
 * optional right button are in the action bar.
 */
public abstract class BaseActivity<VM extends ViewModel, B extends ViewDataBinding> extends AppCompatActivity {
    public B binding;
    public VM viewModel;
    private String rightBtnText;
    private ProgressDialog loading;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the concrete class to extend BaseActivity directly with type arguments, such as
        // BaseActivity<NoViewModel, ...>; otherwise the generic superclass read here is not this
        // one.
        Class<VM> cls = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // An explicit factory, so the VM gets this process's Application (the shared default keeps the first one).
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(cls);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this int overload fills binding, so subclasses must call it before touching
        // binding.
        binding = DataBindingUtil.setContentView(this, layoutResID);
    }

    public void setRigthBtnText(String text) {
        rightBtnText = text;
        // Rebuilds the menu so the new text appears, or the button disappears when the text is
        // null.
        invalidateOptionsMenu();
    }

    /**
     * Called when the right button is tapped; does nothing unless a subclass overrides it.
     */
    public void onRightBtnClick() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (rightBtnText != null) {
            // Gives the button the id android.R.id.button1, which onOptionsItemSelected matches.
            menu.add(Menu.NONE, android.R.id.button1, Menu.NONE, rightBtnText).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.button1) {
            onRightBtnClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showLoading() {
        // Created on first use and reused afterwards; setCancelable(false) keeps back presses from
        // closing it.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void dismissLoading() {
        // Does nothing if showLoading was never called.
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void refreshWhiteBg() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
