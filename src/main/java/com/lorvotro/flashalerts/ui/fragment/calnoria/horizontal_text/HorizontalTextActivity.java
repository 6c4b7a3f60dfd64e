/*
 * Full-screen scrolling text display. The caller passes text, colors, size, speed and direction as
 * intent extras, and the activity applies them to a TextView and starts a TextScrollRunnable on
 * it. inflateBinding checks each required child in turn. initViews hides the system bars, styles
 * the text and attaches click and touch listeners, each of which gets this activity.
 */
package com.lorvotro.flashalerts.ui.fragment.calnoria.horizontal_text;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import app.binding.ScrollableLayoutBinding;
import app.calnoria.TextScrollRunnable;
import app.listener.ActivityClickListener;
import app.listener.ActivityTouchListener;
import state.SharedState;
import app.view.InsetsHelper;

import com.lorvotro.flashalerts.R;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalTextActivity extends BaseActivity<ScrollableLayoutBinding> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_horizontal_text, null, false);
        RelativeLayout layout = (RelativeLayout) view;
        // id always holds the child currently being looked up and moves on after each success, so
        // a failed lookup makes the exception name exactly that view.
        int id = R.id.horizontalCalnoRia;
        ImageView horizontalCalnoRia = ViewBindings.findChildViewById(view, R.id.horizontalCalnoRia);
        if (horizontalCalnoRia != null) {
            id = R.id.imgLock;
            ImageView imgLock = ViewBindings.findChildViewById(view, R.id.imgLock);
            if (imgLock != null) {
                id = R.id.calnoRiaView;
                TextView calnoRiaView = ViewBindings.findChildViewById(view, R.id.calnoRiaView);
                if (calnoRiaView != null) {
                    id = R.id.scrollView;
                    HorizontalScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scrollView);
                    if (scrollView != null) {
                        // The root layout is passed twice, as root and as container, and initViews
                        // later sets the background color on the container.
                        return new ScrollableLayoutBinding(layout, layout, horizontalCalnoRia, imgLock, calnoRiaView, scrollView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        SharedState.innerActivityOpened = true;
        // WindowInsetsController exists only from API 30. If getInsetsController returns null, the
        // bars stay visible.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                InsetsHelper.apply(insetsController);
            }
        } else {
            // Sticky immersive full screen on older versions
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Missing extras fall back to defaults: red_1 text on black, speed 5, type 1 and size 60.
        // A missing text_led gives null, which setText shows as empty text.
        if (getIntent() != null) {
            String text = getIntent().getStringExtra("text_led");
            int textColor = getIntent().getIntExtra("text_color", androidx.core.content.ContextCompat.getColor(this, R.color.red_1));
            int backgroundColor = getIntent().getIntExtra("background_color", androidx.core.content.ContextCompat.getColor(this, R.color.black));
            int speed = getIntent().getIntExtra("speed", 5);
            int direction = getIntent().getIntExtra("type", 1);
            int textSize = getIntent().getIntExtra("text_size", 60);
            getBinding().calnoRiaView.setText(text);
            getBinding().calnoRiaView.setTextColor(textColor);
            // The int is read as scaled pixels, so the default of 60 means 60sp.
            getBinding().calnoRiaView.setTextSize(textSize);
            getBinding().container.setBackgroundColor(backgroundColor);
            TextView textView = getBinding().calnoRiaView;
            Intrinsics.checkNotNullExpressionValue(textView, "calnoRiaView");
            // post runs the runnable later on the UI thread, after this setup has finished. The
            // width comes from system display metrics, so it is the full physical screen width and
            // does not depend on this window's size.
            textView.post(new TextScrollRunnable(textView, direction, Resources.getSystem().getDisplayMetrics().widthPixels, speed, 1));
        }
        ScrollableLayoutBinding binding = getBinding();
        // The lock icon and horizontalCalnoRia get the same listener class, told apart only by
        // codes 0 and 1.
        binding.imgLock.setOnClickListener(new ActivityClickListener(this, 0));
        ScrollableLayoutBinding binding2 = getBinding();
        binding2.horizontalCalnoRia.setOnClickListener(new ActivityClickListener(this, 1));
        ScrollableLayoutBinding binding3 = getBinding();
        // The touch listener on the scroll view gets code 0 and this activity.
        binding3.scrollView.setOnTouchListener(new ActivityTouchListener(0, this));
    }
}
