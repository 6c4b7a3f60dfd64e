/*
 * Builds the advanced-settings screen from stored preferences and shows an interstitial and, when
 * cached, a native ad. inflateBinding looks up each required child view in turn and fails with the
 * name of the first one it cannot find. initViews reads each stored value with a fallback default,
 * writes it into its view, and only then attaches that view's listener, so loading values does not
 * fire change callbacks. onResume and initViews share SharedState: onResume stores this screen's
 * name in currentScreen, and initViews reads currentScreen and the screenTracked flag when
 * reporting the screen.
 */
package com.lorvotro.flashalerts.ui.activity.advanced_settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import ads.AdCache;
import com.lorvotro.flashalerts.R;

import util.AppPreferences;

import views.ViewFinder;

import state.SharedState;

import java.util.Arrays;

import ads.AdPlacement;

import base.BaseActivity;

import app.binding.AdDialogBinding;
import app.binding.AdvancedSettingBinding;

import ads.NativeAdLoader;

import settings.listeners.ActionClickListener;
import settings.listeners.CheckChangeListener;
import settings.listeners.SeekBarListener;
import androidx.viewbinding.ViewBinding;
import ads.InterstitialHelper;

public final class AdvancedSettingActivity extends BaseActivity<AdvancedSettingBinding> {

    public static final int MODE_DEFAULT = 0;

    /**
     * Battery threshold read in initViews from "battery_percent", default 20; it is null only when
     * appPreferences is null.
     */
    public Long batteryPercent;
    public AppPreferences appPreferences;
    public boolean initialized;

    /**
     * Zero-pads both values to at least two digits, so (9, 5) gives "09:05" and (13, 0) gives
     * "13:00"; values of 100 or more print in full. String.format uses the default locale, so the
     * digits follow that locale.
     */
    public static String formatTime(int hourOfDay, int minute) {
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute)}, 2));
        // String.format never returns null, so this Kotlin null check always passes.
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }


    @Override
    public void onResume() {
        super.onResume();
        // initViews passes this value to trackScreen as its third argument.
        SharedState.currentScreen = "AdvancedSettingsScreen";
    }

    @Override
    public ViewBinding inflateBinding() {
        // With a null parent and attachToRoot false, the root view is returned detached, and
        // layout params from the XML root are not applied.
        View inflate = getLayoutInflater().inflate(R.layout.activity_advanced_setting, null, false);
        // missingId is set to each id just before that lookup, so when a lookup returns null, the
        // failing id is the one left here. For example, if imgBattery is absent, the chain stops
        // with missingId equal to R.id.imgBattery.
        int missingId = R.id.ad_frame;
        RelativeLayout adFrame = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.ad_frame);
        if (adFrame != null) {
            missingId = R.id.img1;
            // img1, img2, imgBattery, imgPhone, imgSilent, imgSpeaker, imgTimer, imgVibrate and
            // layoutDisablePhone must exist, but they are not passed into the binding.
            if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.img1)) != null) {
                missingId = R.id.img2;
                if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.img2)) != null) {
                    missingId = R.id.imgBack;
                    ImageView imgBack = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imgBack);
                    if (imgBack != null) {
                        missingId = R.id.imgBattery;
                        if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgBattery)) != null) {
                            missingId = R.id.imgPhone;
                            if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgPhone)) != null) {
                                missingId = R.id.imgSilent;
                                if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgSilent)) != null) {
                                    missingId = R.id.imgSpeaker;
                                    if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgSpeaker)) != null) {
                                        missingId = R.id.imgTimer;
                                        if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgTimer)) != null) {
                                            missingId = R.id.imgVibrate;
                                            if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgVibrate)) != null) {
                                                missingId = R.id.layoutDisablePhone;
                                                if (((RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.layoutDisablePhone)) != null) {
                                                    missingId = R.id.seekBarBattery;
                                                    SeekBar seekBarBattery = (SeekBar) ViewFinder.findChildViewById(inflate, R.id.seekBarBattery);
                                                    if (seekBarBattery != null) {
                                                        missingId = R.id.switchNormalMode;
                                                        Switch switchNormalMode = (Switch) ViewFinder.findChildViewById(inflate, R.id.switchNormalMode);
                                                        if (switchNormalMode != null) {
                                                            missingId = R.id.switchPhone;
                                                            Switch switchPhone = (Switch) ViewFinder.findChildViewById(inflate, R.id.switchPhone);
                                                            if (switchPhone != null) {
                                                                missingId = R.id.switchSilentMode;
                                                                Switch switchSilentMode = (Switch) ViewFinder.findChildViewById(inflate, R.id.switchSilentMode);
                                                                if (switchSilentMode != null) {
                                                                    missingId = R.id.switchTimer;
                                                                    Switch switchTimer = (Switch) ViewFinder.findChildViewById(inflate, R.id.switchTimer);
                                                                    if (switchTimer != null) {
                                                                        missingId = R.id.switchVibrateMode;
                                                                        Switch switchVibrateMode = (Switch) ViewFinder.findChildViewById(inflate, R.id.switchVibrateMode);
                                                                        if (switchVibrateMode != null) {
                                                                            missingId = R.id.txtBatteryPercent;
                                                                            TextView txtBatteryPercent = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtBatteryPercent);
                                                                            if (txtBatteryPercent != null) {
                                                                                missingId = R.id.txtEndTime;
                                                                                TextView txtEndTime = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtEndTime);
                                                                                if (txtEndTime != null) {
                                                                                    missingId = R.id.txtStartTime;
                                                                                    TextView txtStartTime = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtStartTime);
                                                                                    if (txtStartTime != null) {
                                                                                        // Reached only when every lookup succeeded. The root
                                                                                        // is cast to LinearLayout, so a different root type
                                                                                        // in the layout throws ClassCastException here.
                                                                                        return new AdvancedSettingBinding((LinearLayout) inflate, adFrame, imgBack, seekBarBattery, switchNormalMode, switchPhone, switchSilentMode, switchTimer, switchVibrateMode, txtBatteryPercent, txtEndTime, txtStartTime);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName yields the full
        // "package:type/name" form of the missing id.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        appPreferences = new AppPreferences(this, 0);

        InterstitialHelper.showInterstitial(this, SharedState.interstitialAd, SharedState.interstitialFrequency, "count_show_inters_advanced_setting");

        // The native ad is loaded into adFrame only when the cache holds an entry for this
        // placement; otherwise the frame is left as inflated.
        if (AdCache.nativeAds.get(AdPlacement.AdvancedSettings) != null) {
            AdDialogBinding inflateAdNative = AdDialogBinding.inflateAdNative(getLayoutInflater());
            RelativeLayout relativeLayout = getBinding().adFrame;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "adFrame");
            NativeAdLoader.load(relativeLayout, inflateAdNative, AdPlacement.AdvancedSettings);
        }
        AdvancedSettingBinding advancedSettingBinding = getBinding();
        // Each view gets its own ActionClickListener, told apart only by the integer: 0 for back
        // here, 2 for the start time and 1 for the end time below.
        ActionClickListener backListener = new ActionClickListener(this, 0);
        advancedSettingBinding.imgBack.setOnClickListener(backListener);

        // The threshold is stored as a long. The default of 20 shows as "20%" and sets the bar to
        // 20.
        batteryPercent = appPreferences != null ? appPreferences.sharedPreferences.getLong("battery_percent", 20) : null;
        getBinding().txtBatteryPercent.setText(batteryPercent + "%");
        // Narrowing to int truncates the long. SeekBar.setProgress then clamps the value into the
        // bar's own min..max range.
        getBinding().seekBarBattery.setProgress(batteryPercent != null ? (int) batteryPercent.longValue() : 20);
        // The listener is attached after setProgress, so restoring the saved value does not invoke
        // it.
        getBinding().seekBarBattery.setOnSeekBarChangeListener(new SeekBarListener(0, this));
        // The flash-off timer defaults to off. Its listener is attached after setChecked for the
        // same reason as the seek bar's.
        getBinding().switchTimer.setChecked(appPreferences != null ? appPreferences.sharedPreferences.getBoolean("flash_off_timer", false) : false);
        getBinding().switchTimer.setOnCheckedChangeListener(new CheckChangeListener(this, 3));

        // With nothing stored, the window defaults to start 11:00 and end 13:00, as formatted by
        // formatTime.
        int startTimeHour = appPreferences != null ? appPreferences.sharedPreferences.getInt("start_time_hour", 11) : 11;
        int startTimeMinute = appPreferences != null ? appPreferences.sharedPreferences.getInt("start_time_minute", 0) : 0;
        AdvancedSettingBinding startBinding = getBinding();
        startBinding.txtStartTime.setText(formatTime(startTimeHour, startTimeMinute));
        getBinding().txtStartTime.setOnClickListener(new ActionClickListener(this, 2));
        int endTimeHour = appPreferences != null ? appPreferences.sharedPreferences.getInt("end_time_hour", 13) : 13;
        // The end minute is read from the key spelled "end_time_MINUTE" with an upper-case suffix.
        // Any writer of this value must use exactly that key.
        int endTimeMinute = appPreferences != null ? appPreferences.sharedPreferences.getInt("end_time_MINUTE", 0) : 0;
        AdvancedSettingBinding endBinding = getBinding();
        endBinding.txtEndTime.setText(formatTime(endTimeHour, endTimeMinute));
        getBinding().txtEndTime.setOnClickListener(new ActionClickListener(this, 1));
        // The disable-phone switch defaults to off and uses CheckChangeListener mode 4.
        getBinding().switchPhone.setChecked(appPreferences != null ? appPreferences.sharedPreferences.getBoolean("disable_phone", false) : false);
        getBinding().switchPhone.setOnCheckedChangeListener(new CheckChangeListener(this, 4));
        // The normal, vibrate and silent mode switches each default to on. All three checked
        // states are restored before any of their listeners (modes 0, 1, 2) is attached, so
        // restoring one switch cannot trigger another's callback.
        getBinding().switchNormalMode.setChecked(appPreferences != null ? appPreferences.sharedPreferences.getBoolean("normal_mode", true) : true);
        getBinding().switchVibrateMode.setChecked(appPreferences != null ? appPreferences.sharedPreferences.getBoolean("vibrate_mode", true) : true);
        getBinding().switchSilentMode.setChecked(appPreferences != null ? appPreferences.sharedPreferences.getBoolean("silent_mode", true) : true);
        getBinding().switchNormalMode.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        getBinding().switchVibrateMode.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        getBinding().switchSilentMode.setOnCheckedChangeListener(new CheckChangeListener(this, 2));

        //track screen
        if (!SharedState.screenTracked) {
            // Runs only while the shared screenTracked flag is false, and passes the screen name
            // stored in SharedState.currentScreen. Setting the flag afterwards makes every later
            // initViews, on any screen that checks it, skip tracking until something clears it.
            BaseActivity.trackScreen(this, "AdvancedSettingsScreen", SharedState.currentScreen);
            SharedState.screenTracked = true;
        }

    }

}
