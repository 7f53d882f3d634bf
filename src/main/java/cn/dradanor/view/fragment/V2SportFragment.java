/*
 * Shows the current sport type and launches a recording for it. The type starts as the first entry
 * of V2MainVM.sportTypeList. Tapping it opens the chooser for a result, and that result replaces
 * it through showSportType. Start sends whichever type is current.
 */
package cn.dradanor.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.dradanor.entity.SportType;
import cn.dradanor.view.activity.V2ChooseSportTypeActivity;
import cn.dradanor.view.activity.V2GpsSportActivity;
import cn.dradanor.vm.V2MainVM;
import com.sw.digitec.R;
import com.yuedong.v2.gps.GPSMapInitUtils;

/** The sport tab: the chosen sport type (tap to choose another) and the start of a recording. */
public class V2SportFragment extends Fragment {
    private static final int REQUEST_SPORT_TYPE = 1;
    TextView sportTypeView;
    SportType sportType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v2_fragment_sport, container, false);
        sportTypeView = view.findViewById(R.id.tv_sport_type);
        // Needs a non-empty list; runs on every view creation, so a rebuilt view starts again at
        // the first type.
        showSportType(V2MainVM.sportTypeList.get(0));
        sportTypeView.setOnClickListener(v -> V2ChooseSportTypeActivity.startChooseSport(this, V2MainVM.sportTypeList, REQUEST_SPORT_TYPE));
        // The launched class comes from GPSMapInitUtils, but the type always travels under
        // V2GpsSportActivity.SPORT_TYPE, so that screen must read the same key.
        view.findViewById(R.id.btn_start).setOnClickListener(v -> startActivity(new Intent(getActivity(), GPSMapInitUtils.gpsSportActivityClass)
                .putExtra(V2GpsSportActivity.SPORT_TYPE, sportType)));
        return view;
    }

    private void showSportType(SportType sportType) {
        // This field is what Start sends, so the label and the type sent stay in step.
        this.sportType = sportType;
        sportTypeView.setText(sportType.getName());
        sportTypeView.setCompoundDrawablesWithIntrinsicBounds(0, sportType.getBlackIconRes(), 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPORT_TYPE && resultCode == Activity.RESULT_OK) {
            showSportType((SportType) data.getSerializableExtra(V2ChooseSportTypeActivity.CHOOSE_RESULT));
        }
    }
}
