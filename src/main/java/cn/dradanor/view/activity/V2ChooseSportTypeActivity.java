/*
 * Lets a fragment pick one sport type from a list it supplies. startChooseSport puts the list
 * under CHOOSE_RESULT and starts this screen for a result, and onCreate reads the list back into
 * the adapter. A tap returns the tapped SportType under the same key with RESULT_OK and closes the
 * screen; leaving without a tap sets no result.
 */
package cn.dradanor.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dradanor.entity.SportType;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.ChooseSportTypeAdatper;
import cn.dradanor.vm.base.NoViewModel;
import cn.dortafen.sport.databinding.V2ActivityChooseSportBinding;

import com.gyf.barlibrary.ImmersionBar;
import com.sw.digitec.R;

import java.util.ArrayList;
import java.util.List;

public class V2ChooseSportTypeActivity
        extends BaseActivity<NoViewModel, V2ActivityChooseSportBinding> {

    /**
     * Key used both for the incoming list and for the returned choice.
     */
    public static final String CHOOSE_RESULT = "CHOOSE_RESULT";
    List<SportType> sportTypeList = new ArrayList<>();
    ChooseSportTypeAdatper sportTypeAdapter;

    /**
     * The result goes to the given fragment's onActivityResult with requestCode.
     */
    public static void startChooseSport(Fragment fragment, ArrayList<SportType>
            sportTypeList, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), V2ChooseSportTypeActivity.class);
        intent.putExtra(CHOOSE_RESULT, sportTypeList);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.rootView)
                .init();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v2_activity_choose_sport);
        initImmersionBar();
        setTitle(R.string.exercise_type);

        // Unchecked cast of the serializable extra; it replaces the empty list from the field
        // initializer.
        sportTypeList = (List<SportType>) getIntent().getSerializableExtra(CHOOSE_RESULT);
        sportTypeAdapter = new ChooseSportTypeAdatper(sportTypeList);

        binding.sportRecordRecyView.setLayoutManager(new LinearLayoutManager(this));

        binding.sportRecordRecyView.setAdapter(sportTypeAdapter);

        sportTypeAdapter.setOnItemClickListener(new ChooseSportTypeAdatper.OnItemClickListener() {
            @Override
            public void onItemClick(int position, SportType sportType) {
                Intent intent = new Intent();
                intent.putExtra(CHOOSE_RESULT, sportType);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

}
