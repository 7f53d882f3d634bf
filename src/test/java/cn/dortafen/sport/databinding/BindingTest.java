/*
 * A Robolectric test that inflates several generated layout bindings and checks by reflection that
 * their view fields are non-null and named after their view ids. The helper reads the fields
 * declared on the binding's superclass, turns each id such as sw_phone into swPhone, and compares.
 * The test covers the inflate, bind and DataBindingUtil.setContentView paths, and checks that the
 * fields point at the views actually in the layout.
 */
package cn.dortafen.sport.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import cn.dortafen.sport.R;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /** Each view field holds the view whose id gives its name; rootView holds the root. */
    private static void assertViews(ViewDataBinding binding) throws Exception {
        View root = binding.getRoot();
        for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
            // Non-View fields are skipped.
            if (!View.class.isAssignableFrom(f.getType())) continue;
            View v = (View) f.get(binding);
            assertNotNull(f.getName(), v);
            if (f.getName().equals("rootView")) {
                assertSame(root, v);
            } else if (v.getId() != View.NO_ID) {
                String name = root.getResources().getResourceEntryName(v.getId());
                StringBuilder camel = new StringBuilder();
                for (String part : name.split("_")) {
                    // The first part is kept as it is and each later part gets a capital first
                    // letter, so ll_choice_2 gives llChoice2.
                    camel.append(camel.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
                }
                assertEquals(f.getName(), camel.toString());
            }
        }
    }

    @Test
    public void bindingsHandBackTheViewsOfTheirLayouts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        assertViews(ActivityMusicControlBinding.inflate(inflater));
        assertViews(V2ActivityBackGroundPermissionBinding.inflate(inflater));
        assertViews(V2ActivityBloodPressureBinding.inflate(inflater));
        assertViews(V2ActivityMusicControlBinding.inflate(inflater, null, false));
        assertViews(V2ActivityThreePartAccessBinding.inflate(inflater));
        assertViews(V2FragmentEquipmentBinding.bind(inflater.inflate(R.layout.v2_fragment_equipment, null)));
        ActivityMusicControlBinding music = ActivityMusicControlBinding.bind(inflater.inflate(R.layout.activity_music_control, null));
        // Checks that bind maps fields onto the tree it is given: llChoice2 must be the root's
        // first child.
        assertSame(music.rootView.getChildAt(0), music.llChoice2);

        V2ActivityPhoneSwitchBinding phone = DataBindingUtil.setContentView(activity, R.layout.v2_activity_phone_switch);
        assertViews(phone);
        // Confirms that setContentView put the binding's views into the activity.
        assertSame(activity.findViewById(R.id.sw_phone), phone.swPhone);
    }
}
