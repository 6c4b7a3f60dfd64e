/*
 * Binding for the main screen's activity_main layout. inflate builds the DrawerLayout root with no
 * parent, and the private constructor looks up each child by id through ViewFinder.find and stores
 * it in a final field. getRoot returns that drawer as the root view. The NonNull fields depend on
 * every one of these ids existing in the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.lorvotro.flashalerts.R;

import views.ViewFinder;

/**
 * Holds the views of the main screen: header, content frames, banner, bottom bar and drawer.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The root itself, and the same object that getRoot returns.
     */
    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final RelativeLayout layoutHeader;
    @NonNull public final ImageView imgMenu;
    @NonNull public final TextView titleText;
    @NonNull public final FrameLayout frame;
    @NonNull public final FrameLayout frameBackLight;
    @NonNull public final RelativeLayout adFrame;
    @NonNull public final View lineBannerAd;
    @NonNull public final LinearLayout layoutHome;
    @NonNull public final ImageView homeIcon;
    @NonNull public final TextView homeLabel;
    @NonNull public final LinearLayout layoutFlashLight;
    @NonNull public final ImageView flashlightIcon;
    @NonNull public final TextView flashlightLabel;
    @NonNull public final LinearLayout layoutCalnoRia;
    @NonNull public final ImageView calnoRiaIcon;
    @NonNull public final TextView calnoRiaLabel;
    @NonNull public final LinearLayout layoutBacklight;
    @NonNull public final ImageView backlightIcon;
    @NonNull public final TextView backlightLabel;
    @NonNull public final NavigationView navView;

    /**
     * The constructor is private, so instances come only from inflate, which makes sure the root
     * passed in is a DrawerLayout.
     */
    private ActivityMainBinding(@NonNull DrawerLayout root) {
        this.drawerLayout = root;
        this.layoutHeader = ViewFinder.find(root, R.id.layoutHeader);
        this.imgMenu = ViewFinder.find(root, R.id.imgMenu);
        this.titleText = ViewFinder.find(root, R.id.titleText);
        this.frame = ViewFinder.find(root, R.id.frame);
        this.frameBackLight = ViewFinder.find(root, R.id.frameBackLight);
        this.adFrame = ViewFinder.find(root, R.id.adFrame);
        this.lineBannerAd = ViewFinder.find(root, R.id.lineBannerAd);
        this.layoutHome = ViewFinder.find(root, R.id.layoutHome);
        this.homeIcon = ViewFinder.find(root, R.id.homeIcon);
        this.homeLabel = ViewFinder.find(root, R.id.homeLabel);
        this.layoutFlashLight = ViewFinder.find(root, R.id.layoutFlashLight);
        this.flashlightIcon = ViewFinder.find(root, R.id.flashlightIcon);
        this.flashlightLabel = ViewFinder.find(root, R.id.flashlightLabel);
        this.layoutCalnoRia = ViewFinder.find(root, R.id.layoutCalnoRia);
        this.calnoRiaIcon = ViewFinder.find(root, R.id.calnoRiaIcon);
        this.calnoRiaLabel = ViewFinder.find(root, R.id.calnoRiaLabel);
        this.layoutBacklight = ViewFinder.find(root, R.id.layoutBacklight);
        this.backlightIcon = ViewFinder.find(root, R.id.backlightIcon);
        this.backlightLabel = ViewFinder.find(root, R.id.backlightLabel);
        this.navView = ViewFinder.find(root, R.id.navView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return drawerLayout;
    }

    /** Inflates activity_main with no parent. */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToParent false means the root's XML layout params
        // are not resolved against any parent. The cast throws ClassCastException if
        // activity_main's root is not a DrawerLayout.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
