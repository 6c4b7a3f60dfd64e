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
 * Holds the views of an onboarding screen: a pager with a circle indicator, texts and an action.
 */
public final class OnboardingBinding implements ViewBinding  {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView action;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ViewPager pager;

    /**
     * Only stores references; the indicator still has to be attached to the pager by the caller.
     */
    public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout container, @NonNull TextView subtitle, @NonNull TextView description, @NonNull TextView action, @NonNull CircleIndicator indicator, @NonNull ViewPager pager) {
        this.root = rootView;
        this.container = container;
        this.subtitle = subtitle;
        this.description = description;
        this.action = action;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

}
