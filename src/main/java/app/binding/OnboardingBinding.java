/*
 * Stores views that the caller has already found and gives them typed, non-null access. There is
 * no inflate method here, so building the binding needs every view looked up beforehand. getRoot
 * hands back the ConstraintLayout root, as ViewBinding requires.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the onboarding screen (activity_onboard): a pager with a circle indicator, the
 * get started, next and skip buttons, and the ad frame.
 */
public final class OnboardingBinding implements ViewBinding  {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RelativeLayout adFrame;

    @NonNull
    public final TextView btnGetStart;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final TextView btnSkip;

    /**
     * Stored separately from viewPager; nothing in this class connects the indicator to the pager,
     * so the caller must do that.
     */
    @NonNull
    public final CircleIndicator circleIndicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are stored as given, in the same order as the fields.
     */
    public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adFrame, @NonNull TextView btnGetStart, @NonNull TextView btnNext, @NonNull TextView btnSkip, @NonNull CircleIndicator circleIndicator, @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.adFrame = adFrame;
        this.btnGetStart = btnGetStart;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.circleIndicator = circleIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

}
