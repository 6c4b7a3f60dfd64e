/*
 * Handles onboarding's buttons by kind: 0 moves the pager one page on; every other kind starts
 * PermissionActivity and finishes onboarding.
 */
package onboarding;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorvotro.flashalerts.ui.activity.onboard.OnboardActivity;
import com.lorvotro.flashalerts.ui.activity.permission.PermissionActivity;

/**
 * Onboarding's buttons. Kind 0: next page; 1: get started; 2: skip. Get started and skip leave
 * onboarding for the permission screen.
 */
public final class OnboardClickListener implements View.OnClickListener {
    public final OnboardActivity activity;
    public final int kind;

    public OnboardClickListener(OnboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ViewPager pager = OnboardActivity.bindingOf(activity).viewPager;
            // OnboardPageListener hides this button on the last page, so the step normally stays
            // within the adapter's pages.
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            return;
        }
        activity.startActivity(new Intent(activity, PermissionActivity.class));
        // Finishing keeps back navigation from returning to onboarding.
        activity.finish();
    }
}
