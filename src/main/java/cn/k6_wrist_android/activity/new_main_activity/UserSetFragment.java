/*
 * Shows the user tab as one centred text view built in code, with the app's name and version and
 * no layout file.
 */
package cn.k6_wrist_android.activity.new_main_activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.dortafen.sport.BuildConfig;
import com.sw.digitec.R;

/** The user tab: a plain page with the app's name and version. */
public class UserSetFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        // The text is the app name, a space, then the build's version name.
        view.setText(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
        return view;
    }
}
