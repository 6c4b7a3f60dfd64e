/*
 * Handles clicks on the main screen's bottom menu and drawer button, with one listener per entry
 * and the action value choosing what a click does. The flashlight, LED text and backlight entries
 * repaint the menu so the chosen entry shows its on icon and main_primary label while the other
 * three get off icons and neutral3 labels. These three entries then put a new fragment on screen,
 * log the screen name, and run NavigationHooks.afterScreenChange unless the activity is finishing.
 * The home entry leaves its styling to applyHomeStyle and runs no hook, and any other action opens
 * the navigation drawer.
 */
package app.ui;

import android.view.View;

import backlight.BacklightFragment;
import app.binding.ActivityMainBinding;
import app.calnoria.CalnoRiaFragment;
import flashlight.ui.FlashLightFragment;
import kotlin.jvm.internal.Intrinsics;
import app.flash.home.HomeFragment;
import navigation.NavigationHooks;

import com.lorvotro.flashalerts.R;
import com.lorvotro.flashalerts.ui.activity.main.MainActivity;

public final class MenuClickListener implements View.OnClickListener {
    // Which menu entry this listener handles: 0 home, 1 flashlight, 2 LED text, 3 backlight, other opens the drawer.
    public final int action;
    /**
     * This is the activity whose views and fragments a click changes; the "this$0" name in the
     * null checks refers to it.
     */
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0: {
                // If the activity is null, this check fails with an exception naming this$0 before
                // any view is touched.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Cases 0 to 2 show the main frame again before swapping content. Case 3 and the
                // default branch do not call this.
                mainActivity.showMainFrame();
                // Home styling of the title, icons and labels is left to applyHomeStyle rather
                // than done inline as in the other entries.
                mainActivity.applyHomeStyle();
                // A new HomeFragment is built on each click and handed to replaceFragment.
                mainActivity.replaceFragment(new HomeFragment());
                mainActivity.logViewItem("Home Screen");
                // Home returns here without calling NavigationHooks.afterScreenChange, unlike
                // entries 1 to 3.
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.showMainFrame();
                // The title comes from the flashlight string resource, set before the menu is
                // repainted.
                mainActivity.getBinding().titleText.setText(mainActivity.getString(R.string.flashlight));
                // Exactly one of the four icons gets its on drawable here; the other three get off
                // drawables.
                mainActivity.getBinding().flashlightIcon.setImageResource(R.drawable.ic_flashlight_on);
                mainActivity.getBinding().homeIcon.setImageResource(R.drawable.ic_home_off);
                mainActivity.getBinding().calnoRiaIcon.setImageResource(R.drawable.ic_textled_off);
                mainActivity.getBinding().backlightIcon.setImageResource(R.drawable.ic_backlight_off);
                ActivityMainBinding flashlightBinding = mainActivity.getBinding();
                // Colors are resolved through the application context's resources and theme; this
                // two-argument getColor is the API 23 form.
                flashlightBinding.flashlightLabel.setTextColor(mainActivity.getApplicationContext().getResources().getColor(R.color.main_primary, mainActivity.getApplicationContext().getTheme()));
                ActivityMainBinding homeBinding = mainActivity.getBinding();
                homeBinding.homeLabel.setTextColor(mainActivity.getApplicationContext().getResources().getColor(R.color.neutral3, mainActivity.getApplicationContext().getTheme()));
                ActivityMainBinding calnoRiaBinding = mainActivity.getBinding();
                calnoRiaBinding.calnoRiaLabel.setTextColor(mainActivity.getApplicationContext().getResources().getColor(R.color.neutral3, mainActivity.getApplicationContext().getTheme()));
                ActivityMainBinding backlightBinding = mainActivity.getBinding();
                backlightBinding.backlightLabel.setTextColor(mainActivity.getApplicationContext().getResources().getColor(R.color.neutral3, mainActivity.getApplicationContext().getTheme()));
                // Each click builds a new FlashLightFragment, and the logged name "FlashLight
                // Screen" marks this screen in logViewItem.
                mainActivity.replaceFragment(new FlashLightFragment());
                mainActivity.logViewItem("FlashLight Screen");
                // The hook runs only while the activity is not finishing, so a click during
                // shutdown still swaps the fragment but skips afterScreenChange.
                if (mainActivity.isFinishing()) {
                    return;
                }
                NavigationHooks.afterScreenChange(mainActivity);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.showMainFrame();
                // The steps match the flashlight entry, but with the LED text title and the
                // calnoRia icon and label marked as selected.
                mainActivity.getBinding().titleText.setText(mainActivity.getString(R.string.led_text));
                mainActivity.getBinding().calnoRiaIcon.setImageResource(R.drawable.ic_textled_on);
                mainActivity.getBinding().homeIcon.setImageResource(R.drawable.ic_home_off);
                mainActivity.getBinding().flashlightIcon.setImageResource(R.drawable.ic_flashlight_off);
                mainActivity.getBinding().backlightIcon.setImageResource(R.drawable.ic_backlight_off);
                ActivityMainBinding calnoRiaBinding = mainActivity.getBinding();
                calnoRiaBinding.calnoRiaLabel.setTextColor(mainActivity.getApplicationContext().getResources().getColor(R.color.main_primary, mainActivity.getApplicationContext().getTheme()));
                ActivityMainBinding homeBinding = mainActivity.getBinding();
                homeBinding.homeLabel.setTextColor(mainActivity.getApplicationContext().getResources().getColor(R.color.neutral3, mainActivity.getApplicationContext().getTheme()));
                ActivityMainBinding flashlightBinding = mainActivity.getBinding();
                flashlightBinding.flashlightLabel.setTextColor(mainActivity.getApplicationContext().getResources().getColor(R.color.neutral3, mainActivity.getApplicationContext().getTheme()));
                ActivityMainBinding backlightBinding = mainActivity.getBinding();
                backlightBinding.backlightLabel.setTextColor(mainActivity.getApplicationContext().getResources().getColor(R.color.neutral3, mainActivity.getApplicationContext().getTheme()));
                // The LED text screen goes through replaceFragment like the home and flashlight
                // screens, with a new CalnoRiaFragment on each click.
                mainActivity.replaceFragment(new CalnoRiaFragment());
                mainActivity.logViewItem("CalnoRia Screen");
                if (mainActivity.isFinishing()) {
                    return;
                }
                NavigationHooks.afterScreenChange(mainActivity);
                return;
            }
            case 3: {
                // Instead of replacing the main fragment, this branch hides the main frame and the
                // header and shows the backlight frame.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getBinding().frame.setVisibility(View.GONE);
                mainActivity.getBinding().layoutHeader.setVisibility(View.GONE);
                mainActivity.getBinding().frameBackLight.setVisibility(View.VISIBLE);
                // The selection marking matches the other entries, here with backlight as the one
                // on icon and main_primary label.
                mainActivity.getBinding().backlightIcon.setImageResource(R.drawable.ic_backlight_on);
                mainActivity.getBinding().calnoRiaIcon.setImageResource(R.drawable.ic_textled_off);
                mainActivity.getBinding().homeIcon.setImageResource(R.drawable.ic_home_off);
                mainActivity.getBinding().flashlightIcon.setImageResource(R.drawable.ic_flashlight_off);
                ActivityMainBinding backlightBinding = mainActivity.getBinding();
                backlightBinding.backlightLabel.setTextColor(mainActivity.getApplicationContext().getResources().getColor(R.color.main_primary, mainActivity.getApplicationContext().getTheme()));
                ActivityMainBinding homeBinding = mainActivity.getBinding();
                homeBinding.homeLabel.setTextColor(mainActivity.getApplicationContext().getResources().getColor(R.color.neutral3, mainActivity.getApplicationContext().getTheme()));
                ActivityMainBinding flashlightBinding = mainActivity.getBinding();
                flashlightBinding.flashlightLabel.setTextColor(mainActivity.getApplicationContext().getResources().getColor(R.color.neutral3, mainActivity.getApplicationContext().getTheme()));
                ActivityMainBinding calnoRiaBinding = mainActivity.getBinding();
                calnoRiaBinding.calnoRiaLabel.setTextColor(mainActivity.getApplicationContext().getResources().getColor(R.color.neutral3, mainActivity.getApplicationContext().getTheme()));
                // The backlight screen lives in its own container rather than the main one. Each
                // click builds a new BacklightFragment.
                mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.frameBackLight, new BacklightFragment()).commit();
                mainActivity.logViewItem("Backlight Screen");
                // The same finishing check as in entries 1 and 2 guards the hook.
                if (mainActivity.isFinishing()) {
                    return;
                }
                NavigationHooks.afterScreenChange(mainActivity);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Any action other than 0 to 3, such as 4, lands here and only opens the drawer
                // holding navView; icons, labels and fragments stay as they were.
                mainActivity.getBinding().drawerLayout.openDrawer(mainActivity.getBinding().navView);
                return;
            }
        }
    }
}
