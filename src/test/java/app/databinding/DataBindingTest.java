package app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ax.fancydashboard.speedometer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {

    @Test
    public void homeLayoutBindsItsViewsAndTheIncludedNavigation() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);

        // As HomeActivity does.
        DrawerBindingBase binding = DataBindingUtil.setContentView(activity, R.layout.activity_home);

        assertTrue(binding instanceof NavigationDrawerBinding);
        assertSame(binding.getRoot(), binding.drawerLayout);
        assertSame(binding, binding.getRoot().getTag(R.id.dataBinding));
        assertSame(activity.findViewById(R.id.linearLayout), binding.layoutNav);
        assertSame(activity.findViewById(R.id.adView), binding.drawerContent);
        assertNotNull(binding.navigationView);

        SettingsBinding navHeader = binding.navHeader;
        assertTrue(navHeader instanceof AboutBinding2);
        assertSame(binding.navigationView, navHeader.getRoot().getParent());
        assertSame(binding, navHeader.I);
        assertSame(activity.findViewById(R.id.card_about_us), navHeader.cardAboutUs);
        assertSame(activity.findViewById(R.id.menu_native_ad), navHeader.contentFrame);

        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        assertFalse(navHeader.hasPendingBindings());
    }
}
