/*
 * Builds the home tab from the activity's shared V2MainVM. A weather observer sets the icon and
 * temperature text, and an interface-config observer shows or hides the blood-pressure row. The
 * blood-pressure and dial-market rows open their screens on tap.
 */
package cn.dradanor.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.dradanor.view.activity.DialMarketActivity;
import cn.dradanor.view.activity.V2BloodPressureActivity;
import cn.dradanor.vm.V2MainVM;
import com.sw.digitec.R;

/** The home tab: the weather, the blood-pressure row when the watch measures it, and the watch-face market. */
public class V2HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v2_fragment_home, container, false);
        // Activity-scoped, so it is the same instance the device tab observes.
        V2MainVM viewModel = new ViewModelProvider(requireActivity()).get(V2MainVM.class);
        ImageView weatherIcon = view.findViewById(R.id.iv_weather);
        TextView temperature = view.findViewById(R.id.tv_temperature);
        View bloodPressure = view.findViewById(R.id.blood_pressure);
        viewModel.weatherMutableLiveData.observe(getViewLifecycleOwner(), weather -> {
            weatherIcon.setImageResource(weather.imgRes);
            // Joins the temperature and its unit into one text.
            temperature.setText(weather.tem + weather.unit);
        });
        viewModel.mInterfaceShowConfigMutableLiveData.observe(getViewLifecycleOwner(), config ->
                bloodPressure.setVisibility(config.getHome().isBloodPressure() ? View.VISIBLE : View.GONE));
        bloodPressure.setOnClickListener(v -> startActivity(new Intent(getActivity(), V2BloodPressureActivity.class)));
        view.findViewById(R.id.dial_market).setOnClickListener(v -> startActivity(new Intent(getActivity(), DialMarketActivity.class)));
        return view;
    }
}
