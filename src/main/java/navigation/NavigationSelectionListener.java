/*
 * Reacts to the drawer's entries by id: the language entry starts LanguageActivity, and the
 * other-apps entry opens the URL from the other_apps_url string in a viewer; other ids start
 * nothing.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;
import com.lorvotro.flashalerts.R;
import com.lorvotro.flashalerts.ui.activity.language.LanguageActivity;

/**
 * Opens what the main screen's drawer entries name: the language screen or the other-apps page.
 */
public final class NavigationSelectionListener implements NavigationView.OnNavigationItemSelectedListener {
    private final Activity activity;

    public NavigationSelectionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.nav_language) {
            activity.startActivity(new Intent(activity, LanguageActivity.class));
        } else if (item.getItemId() == R.id.nav_other_app) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.other_apps_url))));
        }
        // True for every item, handled or not, which tells NavigationView to show the tapped item
        // as selected.
        return true;
    }
}
