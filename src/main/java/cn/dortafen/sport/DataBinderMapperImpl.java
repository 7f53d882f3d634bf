/*
 * Picks the generated binding class for a layout resource id. getDataBinder compares the id
 * against each known layout in turn and builds the matching *Impl with the caller's component and
 * root view. The runtime consults this mapper when a layout is inflated or bound through
 * DataBindingUtil, so each *Binding.bind and inflate call for these layouts ends in one of these
 * constructors. No state is kept between calls, and each call builds a fresh binding.
 */
package cn.dortafen.sport;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dortafen.sport.databinding.ActivityMusicControlBindingImpl;
import cn.dortafen.sport.databinding.V2ActivityBackGroundPermissionBindingImpl;
import cn.dortafen.sport.databinding.V2ActivityBloodPressureBindingImpl;
import cn.dortafen.sport.databinding.V2ActivityChooseSportBindingImpl;
import cn.dortafen.sport.databinding.V2ActivityImagePreviewBindingImpl;
import cn.dortafen.sport.databinding.V2ActivityMainBindingImpl;
import cn.dortafen.sport.databinding.V2ActivityMarkRemindBindingImpl;
import cn.dortafen.sport.databinding.V2ActivityChoiceClockDialBindingImpl;
import cn.dortafen.sport.databinding.V2ActivityModifyClockDialBindingImpl;
import cn.dortafen.sport.databinding.V2ActivityMusicControlBindingImpl;
import cn.dortafen.sport.databinding.V2ActivityPhoneSwitchBindingImpl;
import cn.dortafen.sport.databinding.V2ActivityPhotoBindingImpl;
import cn.dortafen.sport.databinding.V2ActivityPhoto1BindingImpl;
import cn.dortafen.sport.databinding.V2ActivityThreePartAccessBindingImpl;
import cn.dortafen.sport.databinding.V2FragmentEquipmentBindingImpl;

/** Maps each data-binding layout of the app to its binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Called with an already inflated root view. The returned binding reads that view's tree in
     * its own constructor, which expects the view hierarchy of the layout that layoutId names.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Checks run top to bottom and the first equal id returns. Each R.layout constant is a
        // distinct resource id, so at most one branch can match, and the order only changes how
        // many comparisons a call costs. For example, R.layout.v2_activity_choose_sport is reached
        // after twelve failed checks.
        if (layoutId == R.layout.activity_music_control) return new ActivityMusicControlBindingImpl(component, view);
        if (layoutId == R.layout.v2_activity_back_ground_permission) return new V2ActivityBackGroundPermissionBindingImpl(component, view);
        if (layoutId == R.layout.v2_activity_blood_pressure) return new V2ActivityBloodPressureBindingImpl(component, view);
        if (layoutId == R.layout.v2_activity_choice_clock_dial) return new V2ActivityChoiceClockDialBindingImpl(component, view);
        if (layoutId == R.layout.v2_activity_main) return new V2ActivityMainBindingImpl(component, view);
        if (layoutId == R.layout.v2_activity_modify_clock_dial) return new V2ActivityModifyClockDialBindingImpl(component, view);
        if (layoutId == R.layout.v2_activity_music_control) return new V2ActivityMusicControlBindingImpl(component, view);
        if (layoutId == R.layout.v2_activity_phone_switch) return new V2ActivityPhoneSwitchBindingImpl(component, view);
        if (layoutId == R.layout.v2_activity_photo1) return new V2ActivityPhoto1BindingImpl(component, view);
        if (layoutId == R.layout.v2_activity_three_part_access) return new V2ActivityThreePartAccessBindingImpl(component, view);
        if (layoutId == R.layout.v2_fragment_equipment) return new V2FragmentEquipmentBindingImpl(component, view);
        if (layoutId == R.layout.v2_activity_mark_remind) return new V2ActivityMarkRemindBindingImpl(component, view);
        if (layoutId == R.layout.v2_activity_choose_sport) return new V2ActivityChooseSportBindingImpl(component, view);
        if (layoutId == R.layout.v2_activity_photo) return new V2ActivityPhotoBindingImpl(component, view);
        if (layoutId == R.layout.v2_activity_image_preview) return new V2ActivityImagePreviewBindingImpl(component, view);
        // Any id not among these fifteen layouts yields null rather than an exception, so callers
        // must handle a null binding.
        return null;
    }
}
