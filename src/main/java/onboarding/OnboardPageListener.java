/*
 * Switches onboarding's buttons each time a page is selected: get started shows only on the last
 * page, and next and skip show on every other page.
 */
package onboarding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.binding.OnboardingBinding;

import com.lorvotro.flashalerts.ui.activity.onboard.OnboardActivity;

/**
 * Follows the onboarding pager: the last page offers get started instead of next and skip.
 */
public final class OnboardPageListener implements ViewPager.OnPageChangeListener {
    public final OnboardActivity activity;
    public final int kind;

    public OnboardPageListener(OnboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        OnboardingBinding binding = OnboardActivity.bindingOf(activity);
        // The last index is the count minus one; with three pages, position 2 is last. The pager
        // must have an adapter by the first page change.
        boolean last = position == binding.viewPager.getAdapter().getCount() - 1;
        binding.btnGetStart.setVisibility(last ? View.VISIBLE : View.GONE);
        binding.btnNext.setVisibility(last ? View.GONE : View.VISIBLE);
        binding.btnSkip.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    /**
     * Scroll events need no action; only the settled selection matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
