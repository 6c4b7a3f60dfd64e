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
    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final RelativeLayout layoutHeader;
    @NonNull public final ImageView imgMenu;
    @NonNull public final TextView txtTitleBar;
    @NonNull public final FrameLayout frame;
    @NonNull public final FrameLayout frameBackLight;
    @NonNull public final RelativeLayout adFrame;
    @NonNull public final View lineBannerAd;
    @NonNull public final LinearLayout layoutHome;
    @NonNull public final ImageView imgHome;
    @NonNull public final TextView txtHome;
    @NonNull public final LinearLayout layoutFlashLight;
    @NonNull public final ImageView imgFlashLight;
    @NonNull public final TextView txtFlashLight;
    @NonNull public final LinearLayout layoutCalnoRia;
    @NonNull public final ImageView imgCalnoRia;
    @NonNull public final TextView txtCalnoRia;
    @NonNull public final LinearLayout layoutBacklight;
    @NonNull public final ImageView imgBacklight;
    @NonNull public final TextView txtBacklight;
    @NonNull public final NavigationView navView;

    private ActivityMainBinding(@NonNull DrawerLayout root) {
        this.drawerLayout = root;
        this.layoutHeader = ViewFinder.find(root, R.id.layoutHeader);
        this.imgMenu = ViewFinder.find(root, R.id.imgMenu);
        this.txtTitleBar = ViewFinder.find(root, R.id.txtTitleBar);
        this.frame = ViewFinder.find(root, R.id.frame);
        this.frameBackLight = ViewFinder.find(root, R.id.frameBackLight);
        this.adFrame = ViewFinder.find(root, R.id.adFrame);
        this.lineBannerAd = ViewFinder.find(root, R.id.lineBannerAd);
        this.layoutHome = ViewFinder.find(root, R.id.layoutHome);
        this.imgHome = ViewFinder.find(root, R.id.imgHome);
        this.txtHome = ViewFinder.find(root, R.id.txtHome);
        this.layoutFlashLight = ViewFinder.find(root, R.id.layoutFlashLight);
        this.imgFlashLight = ViewFinder.find(root, R.id.imgFlashLight);
        this.txtFlashLight = ViewFinder.find(root, R.id.txtFlashLight);
        this.layoutCalnoRia = ViewFinder.find(root, R.id.layoutCalnoRia);
        this.imgCalnoRia = ViewFinder.find(root, R.id.imgCalnoRia);
        this.txtCalnoRia = ViewFinder.find(root, R.id.txtCalnoRia);
        this.layoutBacklight = ViewFinder.find(root, R.id.layoutBacklight);
        this.imgBacklight = ViewFinder.find(root, R.id.imgBacklight);
        this.txtBacklight = ViewFinder.find(root, R.id.txtBacklight);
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
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
