package cn.dradanor.view.adapter;

import com.sw.digitec.R;

import java.util.ArrayList;
import java.util.List;

import cn.k6_wrist_android.data.sql.entity.BloodPressure;

/** The top strip of the day's readings, each a column of value over time. */
public class V2BloodPressureTopAdapter extends BloodPressureAdatper {

    public V2BloodPressureTopAdapter() {
        super(new ArrayList<BloodPressure>(), R.layout.item_blood_pressure_top);
    }

    public void refresh(List<BloodPressure> list) {
        setBloodPressureList(list);
    }
}
