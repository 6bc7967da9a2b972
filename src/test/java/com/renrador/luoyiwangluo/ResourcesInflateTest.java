/*
 * Inflates real app layouts under the app theme and checks what runtime code relies on: the
 * data-binding tags on roots and bound views, the view classes behind ids, and basic widget
 * behaviour. Each test inflates one layout through the shared helper and then reads it back with
 * findViewById. A renamed id, a changed root type or a lost binding tag therefore fails here
 * instead of at runtime.
 */
package com.renrador.luoyiwangluo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates a sample of the layouts of each kind (activity, fragment, list item, dialog) with the
 * app theme and checks the views the code looks up: data-binding roots and bound views carry the
 * tags the generated binding classes map, ids resolve to the types the code casts to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesInflateTest {

    private View inflate(int layout) {
        // Material widgets such as TabLayout check for an AppCompat or Material theme while
        // inflating, so the plain application context is wrapped in the app theme first.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A throwaway FrameLayout parent with attachToRoot false lets the root's layout params be
        // built from its XML without attaching it anywhere.
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    @Test
    public void activityLayoutHasBindingTagsAndTypedViews() {
        View root = inflate(R.layout.activity_video_list);
        assertTrue(root instanceof ConstraintLayout);
        // The "_0" layout tag on the root and the "binding_" tag on a bound child are the tag
        // forms the generated binding looks views up by.
        assertEquals("layout/activity_video_list_0", root.getTag());
        assertEquals("binding_6", root.<TabLayout>findViewById(R.id.tabs).getTag());
        assertTrue(root.findViewById(R.id.container) instanceof ViewPager);
    }

    @Test
    public void fragmentLayoutRootCarriesItsIdAndTag() {
        View root = inflate(R.layout.fragment_data);
        assertEquals(R.id.frame_layout5, root.getId());
        assertEquals("layout/fragment_data_0", root.getTag());
        assertTrue(root.findViewById(R.id.vp) instanceof ViewPager);
    }

    @Test
    public void listItemProgressTakesProgress() {
        View root = inflate(R.layout.item_downloading);
        ContentLoadingProgressBar progress = root.findViewById(R.id.progress);
        progress.setMax(100);
        progress.setProgress(40);
        assertEquals(40, progress.getProgress());
        assertTrue(root.findViewById(R.id.size) instanceof AppCompatTextView);
    }

    @Test
    public void dialogRadioButtonsBelongToTheirGroup() {
        View root = inflate(R.layout.dialog_speed);
        RadioGroup group = root.findViewById(R.id.rg_speed);
        root.<RadioButton>findViewById(R.id.rb_150).setChecked(true);
        assertEquals(R.id.rb_150, group.getCheckedRadioButtonId());
        // Checking rb_150 above is reported by the group only because that button is one of the
        // group's direct children, and there are five of them.
        assertEquals(5, group.getChildCount());
    }
}
