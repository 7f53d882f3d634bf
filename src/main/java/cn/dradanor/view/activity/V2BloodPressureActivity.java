/*
 * Shows one day's blood pressure readings and starts or stops a measurement through
 * V2BloodPressureVM. onCreate sets up two lists and three observers. Each delivery of readings
 * goes to setData, which fills the horizontal top strip in the given order, the vertical list in
 * reverse order, and the lowest/highest summary. The test status sets the start button's label,
 * and onClick reads that label to choose between a start (1) and a stop (0) command. The chosen
 * day's time sets the date title, and the previous/next arrows ask the view model to move the day.
 */
package cn.dradanor.view.activity;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.k6_wrist_android.data.sql.entity.BloodPressure;
import cn.k6_wrist_android.util.TimeUtil;
import cn.k6_wrist_android.view.recycleviewdivider.RecyclerViewDivider;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.BloodPressureAdatper;
import cn.dradanor.view.adapter.V2BloodPressureTopAdapter;
import cn.dradanor.vm.V2BloodPressureVM;
import cn.dortafen.sport.databinding.V2ActivityBloodPressureBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.sw.digitec.R;

import java.util.ArrayList;
import java.util.List;

public class V2BloodPressureActivity
        extends BaseActivity<V2BloodPressureVM, V2ActivityBloodPressureBinding>
        implements View.OnClickListener {
    /**
     * Horizontal strip at the top; it receives the readings in the order the view model delivers
     * them.
     */
    V2BloodPressureTopAdapter topAdapter;
    BloodPressureAdatper bloodPressureAdapter;
    /**
     * Empty list handed to the list adapter at creation; setData later gives both adapters new
     * lists rather than filling this one.
     */
    List<BloodPressure> bloodPressureList;
    /**
     * Summary views are looked up with findViewById rather than the binding; setData and
     * setMinAndMaxPressure write "HH:mm" times and "systolic/diastolic" values into them.
     */
    TextView minTimeView;
    TextView minValueView;
    TextView maxTimeView;
    TextView maxValueView;
    /**
     * Shared by every app bar offset event below.
     */
    @SuppressLint("RestrictedApi")
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.rootView)
                .init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving the screen sends command 0, the value onClick uses to stop a test, with false
        // rather than true as the second argument.
        viewModel.sendStartCmd(0, false);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivAnextDay) {
            viewModel.nextDay();
        } else if (v == binding.ivPreDay) {
            viewModel.preDay();
        } else if (v == binding.xtvStart) {
            // The button label doubles as the state: the testStatus observer writes begin_test for
            // statuses 0 and 1 and end_test for 2. So a begin_test label sends 1 to start, and any
            // other label sends 0 to stop.
            if (binding.xtvStart.getText().toString().equals(getString(R.string.begin_test))) {
                viewModel.sendStartCmd(1, true);
            } else {
                viewModel.sendStartCmd(0, true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_blood_pressure);
        initImmersionBar();
        setTitle(R.string.blood_pressure);

        bloodPressureList = new ArrayList<>();

        minTimeView = findViewById(R.id.tv_min_time);
        minValueView = findViewById(R.id.tv_min_value);
        maxTimeView = findViewById(R.id.tv_max_time);
        maxValueView = findViewById(R.id.tv_max_value);

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the header still shown: offset 0 gives 1, and a collapse equal to
                // flRootview's height gives 0; e.g. height 400 and offset -100 give 1 - 100/400 =
                // 0.75.
                float offSetFactor = 1.0f - Math.abs(verticalOffset) * 1.0f / binding.flRootview.getHeight();

                // ArgbEvaluator returns the end color at fraction 1 and the start color at 0. The
                // time bar therefore shows home_pressure_color_top_bg when expanded and blends
                // toward homebg while collapsing; at 0.75 it is three quarters of the way to the
                // top color.
                Integer newH = (Integer) argbEvaluator.
                        evaluate(offSetFactor,
                                getResources().getColor(R.color.homebg)
                                , getResources().getColor(R.color.home_pressure_color_top_bg));
                binding.llTime.setBackgroundColor(newH);
            }
        });


        topAdapter = new V2BloodPressureTopAdapter();
        binding.topRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.topRecycleview.setAdapter(topAdapter);

        bloodPressureAdapter = new BloodPressureAdatper(bloodPressureList);
        Log.d("trace", "BloodBloodPressureAdatper list =" + bloodPressureList);
        binding.sportRecordRecyView.setLayoutManager(new LinearLayoutManager(this));
        binding.sportRecordRecyView.addItemDecoration(new RecyclerViewDivider(
                this, 0,
                10, ContextCompat.getColor(this, R.color.homebg)));
        binding.sportRecordRecyView.setAdapter(bloodPressureAdapter);
        binding.xtvStart.setOnClickListener(this);

        // Called with the still-empty list, so the summary shows its placeholders before any data
        // arrives.
        setData(bloodPressureList);
        viewModel.bloodPressureListLiveData.observe(this, new Observer<List<BloodPressure>>() {
            @Override
            public void onChanged(@Nullable List<BloodPressure> bloodPressures) {
                setData(bloodPressures);
            }
        });

        // 0 = ended, 1 = ready to start, 2 = measuring
        viewModel.testStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {

                // Visible by default for every status; only status 0 hides the start row again.
                binding.llTvStart.setVisibility(View.VISIBLE);
                if (integer == 0) {
                    binding.xtvStart.setText(R.string.begin_test);
                    binding.llTvStart.setVisibility(View.GONE);
                } else if (integer == 1) {
                    binding.xtvStart.setText(R.string.begin_test);
                } else if (integer == 2) {
                    binding.xtvStart.setText(R.string.end_test);
                }

            }
        });


        viewModel.choiceTimeLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long aLong) {
                // Times are in seconds and are multiplied by 1000 for milliseconds; zero or
                // negative means no day is chosen, and the title keeps its previous text.
                if (aLong <= 0) {
                    return;
                }
                binding.tvTimeTitle.setText(TimeUtil.long2String(aLong * 1000, "yyyy-MM-dd"));
            }
        });

        topAdapter.refresh(bloodPressureList);

        binding.ivPreDay.setOnClickListener(this);
        binding.ivAnextDay.setOnClickListener(this);
    }

    /**
     * Picks the lowest reading by diastolic value and the highest by systolic value, so the two
     * may come from different readings. On ties the earlier entry wins, because only a strictly
     * smaller or larger value replaces it. E.g. 120/80, 130/70, 110/75 give min 130/70 (diastolic
     * 70) and max 130/70 (systolic 130). Null or empty input returns without touching the views.
     */
    private void setMinAndMaxPressure(List<BloodPressure> bloodPressures) {
        if (bloodPressures == null || bloodPressures.size() == 0) {
            return;
        }

        minPressure = bloodPressures.get(0);
        maxPressure = bloodPressures.get(0);

        for (BloodPressure bloodPressure : bloodPressures) {
            if (bloodPressure.getDiastolicPressure() < minPressure.getDiastolicPressure()) {
                minPressure = bloodPressure;
            }

            if (bloodPressure.getSystolicPressure() > maxPressure.getSystolicPressure()) {
                maxPressure = bloodPressure;
            }
        }

        // getTime is in seconds; the long literal keeps the millisecond product in long
        // arithmetic.
        minTimeView.setText(TimeUtil.long2String(minPressure.getTime() * 1000L, "HH:mm"));
        minValueView.setText(minPressure.getSystolicPressure() + "/" + minPressure.getDiastolicPressure());
        maxTimeView.setText(TimeUtil.long2String(maxPressure.getTime() * 1000L, "HH:mm"));
        maxValueView.setText(maxPressure.getSystolicPressure() + "/" + maxPressure.getDiastolicPressure());
    }

    private void test() {
        BloodPressure bloodPressure = new BloodPressure();
        bloodPressure.setTime(System.currentTimeMillis() / 1000);
        bloodPressureList.add(bloodPressure);
    }

    /**
     * Last extremes found by setMinAndMaxPressure, which is the only method that writes them.
     */
    BloodPressure minPressure;
    BloodPressure maxPressure;

    /**
     * Copies srcList back to front into a new list and leaves srcList untouched; e.g. [a, b, c]
     * becomes [c, b, a], and an empty list gives an empty list.
     */
    public ArrayList<BloodPressure> reversalList(List<BloodPressure> srcList) {
        ArrayList<BloodPressure> result = new ArrayList<>();
        for (int i = srcList.size() - 1; i >= 0; i--) {
            result.add(srcList.get(i));
        }
        return result;
    }

    public void setData(List<BloodPressure> bloodPressures) {
        Log.d("trace", "getBloodPressure = " + bloodPressures);
        // Null and empty are handled alike: placeholder text, and both adapters get new empty
        // lists. This path does not change the record list's visibility.
        if (bloodPressures == null || bloodPressures.size() == 0) {
            minTimeView.setText("00:00");
            minValueView.setText("--");
            maxTimeView.setText("00:00");
            maxValueView.setText("--");
            bloodPressureAdapter.setBloodPressureList(new ArrayList<BloodPressure>());
            topAdapter.refresh(new ArrayList<BloodPressure>());
            return;
        }
        binding.sportRecordRecyView.setVisibility(View.VISIBLE);
        topAdapter.refresh(bloodPressures);

        // The list below gets the reversed copy, so its first row is the last reading in the
        // delivered list.
        bloodPressureAdapter.setBloodPressureList(reversalList(bloodPressures));
        setMinAndMaxPressure(bloodPressures);
    }

}
