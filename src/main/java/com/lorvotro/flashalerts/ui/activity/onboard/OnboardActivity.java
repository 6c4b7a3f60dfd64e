/*
 * Runs the onboarding screen. inflateBinding builds the view binding from activity_onboard.
 * initViews fills a ViewPager with three fixed pages and links a circle indicator to it. It hands
 * the Next, Get Start and Skip buttons and page changes to shared listener classes that receive
 * the activity. It then shows a cached native ad in the ad frame when one exists, and creates,
 * sizes and loads an adaptive banner kept in the static AdCache.banner. Last, it records the
 * screen change in SharedState, after the tracker has been given the previous screen name.
 */
package com.lorvotro.flashalerts.ui.activity.onboard;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import ads.AdPlacement;
import ads.AdCache;

import app.ads.BannerAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import base.BaseActivity;

import app.binding.AdDialogBinding;
import app.binding.OnboardingBinding;

import ads.NativeAdLoader;
import kotlin.jvm.internal.Intrinsics;
import com.lorvotro.flashalerts.R;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import model.OnboardPage;

import androidx.viewbinding.ViewBinding;

import onboarding.OnboardClickListener;
import onboarding.OnboardPageListener;
import onboarding.OnboardPagerAdapter;

import state.SharedState;

import views.ViewFinder;

public final class OnboardActivity extends BaseActivity<OnboardingBinding> {
    public static final int startPosition = 0;

    /**
     * Static route to this activity's binding for code outside the class; it returns whatever
     * getBinding() holds at the moment of the call.
     */
    public static final OnboardingBinding bindingOf(OnboardActivity activity) {
        return activity.getBinding();
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and attach set to false, so the layout root itself comes back;
        // it is later cast to ConstraintLayout, which the layout's root must therefore be.
        View inflate = getLayoutInflater().inflate(R.layout.activity_onboard, null, false);
        // missingId is set to each view's id just before that view is looked up, so a failed
        // lookup falls out of the nested checks still holding the id of the first missing view.
        // For example, a layout without btnNext ends with an error naming btnNext.
        int missingId = R.id.adFrame;
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.adFrame);
        if (relativeLayout != null) {
            missingId = R.id.btnGetStart;
            TextView getStartButton = (TextView) ViewFinder.findChildViewById(inflate, R.id.btnGetStart);
            if (getStartButton != null) {
                missingId = R.id.btnNext;
                TextView nextButton = (TextView) ViewFinder.findChildViewById(inflate, R.id.btnNext);
                if (nextButton != null) {
                    missingId = R.id.btnSkip;
                    TextView skipButton = (TextView) ViewFinder.findChildViewById(inflate, R.id.btnSkip);
                    if (skipButton != null) {
                        missingId = R.id.circleIndicator;
                        CircleIndicator circleIndicator = (CircleIndicator) ViewFinder.findChildViewById(inflate, R.id.circleIndicator);
                        if (circleIndicator != null) {
                            missingId = R.id.guideline1;
                            // Both guidelines are only checked for presence; the binding built
                            // below does not keep them.
                            Guideline guideline = (Guideline) ViewFinder.findChildViewById(inflate, R.id.guideline1);
                            if (guideline != null) {
                                missingId = R.id.guideline2;
                                Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(inflate, R.id.guideline2);
                                if (guideline2 != null) {
                                    missingId = R.id.viewPager;
                                    ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(inflate, R.id.viewPager);
                                    if (viewPager != null) {
                                        return new OnboardingBinding((ConstraintLayout) inflate, relativeLayout, getStartButton, nextButton, skipButton, circleIndicator, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form used in the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // Pages are added in display order, so index 0 is onboard_1; each page takes a key string
        // plus its title and description.
        ArrayList arrayList = new ArrayList();
        String firstTitle = getString(R.string.flash_alerts);
        // Kotlin's check throws a NullPointerException if getString returned null, before the
        // value can reach OnboardPage.
        Intrinsics.checkNotNullExpressionValue(firstTitle, "getString(...)");
        String firstDescription = getString(R.string.on_incoming_call_sms_or_notifications);
        Intrinsics.checkNotNullExpressionValue(firstDescription, "getString(...)");
        arrayList.add(new OnboardPage("onboard_1", firstTitle, firstDescription));
        String secondTitle = getString(R.string.flashlight);
        Intrinsics.checkNotNullExpressionValue(secondTitle, "getString(...)");
        String secondDescription = getString(R.string.find_everything_in_the_dark);
        Intrinsics.checkNotNullExpressionValue(secondDescription, "getString(...)");
        arrayList.add(new OnboardPage("onboard_2", secondTitle, secondDescription));
        String thirdTitle = getString(R.string.flashing_to_music);
        Intrinsics.checkNotNullExpressionValue(thirdTitle, "getString(...)");
        String thirdDescription = getString(R.string.light_up_your_party);
        Intrinsics.checkNotNullExpressionValue(thirdDescription, "getString(...)");
        arrayList.add(new OnboardPage("onboard_3", thirdTitle, thirdDescription));
        OnboardPagerAdapter onboardPagerAdapter = new OnboardPagerAdapter(arrayList, this);
        getBinding().viewPager.setAdapter(onboardPagerAdapter);
        // Linked after setAdapter so the indicator can read the adapter and its three pages.
        getBinding().circleIndicator.setViewPager(getBinding().viewPager);
        // One listener class serves all three buttons; its second argument selects the action,
        // here 0 for Next, 1 for Get Start and 2 for Skip.
        getBinding().btnNext.setOnClickListener(new OnboardClickListener(this, 0));
        getBinding().btnGetStart.setOnClickListener(new OnboardClickListener(this, 1));
        getBinding().btnSkip.setOnClickListener(new OnboardClickListener(this, 2));
        getBinding().viewPager.addOnPageChangeListener(new OnboardPageListener(this, 0));
        // The native ad is loaded only when the onboarding one is cached; otherwise the ad frame stays as the
        // layout leaves it.
        if (AdCache.nativeAds.get(AdPlacement.Onboard) != null) {
            AdDialogBinding inflateAdNative = AdDialogBinding.inflateAdNative(getLayoutInflater());
            RelativeLayout relativeLayout = getBinding().adFrame;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "adFrame");
            NativeAdLoader.load(relativeLayout, inflateAdNative, AdPlacement.Onboard);
        }
        // The banner is kept in the static AdCache.banner, so a new view here replaces any earlier one; the
        // null checks below guard each use of that field.
        // It and its listener take the application context, so the shared banner does not hold
        // this activity once it finishes.
        AdCache.banner = new AdView(getApplicationContext());
        BaseAdView adView = (BaseAdView) AdCache.banner;
        if (adView != null) {
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
        Context applicationContext = getApplicationContext();
        if (applicationContext == null) {
            // Falls back to the activity itself when no application context is returned, so the
            // display metrics below can still be read.
            applicationContext = this;
        }
        Resources resources = applicationContext.getResources();
        // Screen height in dp, or -1 when the metrics are not available
        int round = (resources == null || resources.getDisplayMetrics() == null || resources.getConfiguration() == null) ? -1 : Math.round(resources.getDisplayMetrics().heightPixels / resources.getDisplayMetrics().density);
        AdSize bannerSize = AdSize.BANNER;
        if (round == -1) {
            bannerSize = AdSize.INVALID;
        } else {
            float fullWidth = -1;
            // Width -1 is the SDK's full-width value. With that width the first term, round(50 *
            // -1/320) = round(-0.156), is 0. For an 800 dp screen: min(90, round(120)) = 90,
            // min(0, 90) = 0, and max(0, 50) gives a height of 50.
            bannerSize = new AdSize(-1, Math.max(Math.min(Math.round(50.0f * (fullWidth / 320.0f)), Math.min(90, Math.round(round * 0.15f))), 50));
        }
        // Set on the chosen size, whether it is the computed one or AdSize.INVALID.
        bannerSize.adaptive = true;
        BaseAdView sizedView = (BaseAdView) AdCache.banner;
        if (sizedView != null) {
            sizedView.setAdSize(bannerSize);
        }
        BaseAdView listenedView = (BaseAdView) AdCache.banner;
        if (listenedView != null) {
            listenedView.setAdListener(new BannerAdListener(getApplicationContext()));
        }
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The request is built from a builder with nothing added to it.
        AdRequest request = new AdRequest(requestBuilder);
        BaseAdView loadingView = (BaseAdView) AdCache.banner;
        if (loadingView != null) {
            // loadAd returns at once; success or failure is reported later to the BannerAdListener
            // set above.
            loadingView.loadAd(request);
        }
        // trackScreen receives the previous value of SharedState.currentScreen before the next
        // line overwrites it; in the reverse order this screen would be reported as its own
        // predecessor.
        BaseActivity.trackScreen(this, "OnboardScreen", SharedState.currentScreen);
        SharedState.currentScreen = "OnboardScreen";
    }
}
