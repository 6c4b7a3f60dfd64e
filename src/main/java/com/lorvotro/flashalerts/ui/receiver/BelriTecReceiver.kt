/*
 * Decides on each broadcast, mainly phone-state changes, whether to start or stop the camera flash
 * for a call, reading every setting fresh from AppPreferences. A call that goes idle or off-hook
 * stops the flash first. A ringing call then starts blinking only if call flash is on, the battery
 * is above the limit and the global alert switch is on. It also needs the time to be outside the
 * optional quiet window, the phone-in-use block not to apply, and the current ringer mode to be
 * enabled. Blinking goes through FlashController in one of two ways chosen by flash_type.
 */
package com.lorvotro.flashalerts.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.BatteryManager
import android.telephony.TelephonyManager
import app.belritec.FlashController
import util.AppPreferences
import views.ViewFinder
import java.util.Calendar

class BelriTecReceiver : BroadcastReceiver() {

    /**
     * This is reassigned on every onReceive and is null when no context is given, in which case
     * every setting falls back to its default.
     */
    private var prefs: AppPreferences? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        prefs = context?.let { AppPreferences(it) }

        val isFlashEnabled = prefs?.sharedPreferences?.getBoolean("flash_call", false) ?: false
        val isFlashTimerEnabled = prefs?.sharedPreferences?.getBoolean("flash_off_timer", false) ?: false
        val isDisablePhone = prefs?.sharedPreferences?.getBoolean("disable_phone", false) ?: false
        val minBattery = prefs?.sharedPreferences?.getLong("battery_percent", 10L) ?: 10L
        val batteryStatusIntent = context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // If the battery broadcast is unavailable the level is -1, which is at or below any
        // non-negative limit, so the flash is blocked as low battery. With the default limit of
        // 10, a level of exactly 10 also blocks.
        val currentBattery = batteryStatusIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val isBatteryLow = currentBattery <= minBattery

        val startHour = prefs?.sharedPreferences?.getInt("start_time_hour", 11) ?: 11
        val startMinute = prefs?.sharedPreferences?.getInt("start_time_minute", 0) ?: 0
        val endHour = prefs?.sharedPreferences?.getInt("end_time_hour", 13) ?: 13
        val endMinute = prefs?.sharedPreferences?.getInt("end_time_MINUTE", 0) ?: 0

        val currentCalendar = Calendar.getInstance()
        // Only hour and minute are set, so the date, seconds and milliseconds stay at the current
        // time.
        val startCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, startHour)
            set(Calendar.MINUTE, startMinute)
        }
        val endCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, endHour)
            set(Calendar.MINUTE, endMinute)
        }
        // A window whose end is before its start crosses midnight: the part before the end began
        // yesterday, the rest ends tomorrow.
        if (endCalendar.before(startCalendar)) {
            // Example with a window of 22:00 to 06:00: at 03:00 the start moves to yesterday 22:00
            // and 03:00 falls inside, while at 23:00 the end moves to tomorrow 06:00 and 23:00
            // falls inside.
            if (currentCalendar.before(endCalendar)) startCalendar.add(Calendar.DATE, -1) else endCalendar.add(Calendar.DATE, 1)
        }

        val isTimeAllowed = currentCalendar.after(startCalendar) && currentCalendar.before(endCalendar)

        val callIdentifier = prefs?.sharedPreferences?.getBoolean("normal_mode", true) ?: true
        val vibrateIdentifier = prefs?.sharedPreferences?.getBoolean("vibrate_mode", true) ?: true
        val silentIdentifier = prefs?.sharedPreferences?.getBoolean("silent_mode", true) ?: true
        val globalAlertIdentifier = prefs?.sharedPreferences?.getBoolean("alert_status", true) ?: true

        // With call flash on, the end of a call stops the flash whatever the other gates say now,
        // so a gate that closed while it rang cannot leave the light blinking.
        val callState = intent?.getStringExtra(TelephonyManager.EXTRA_STATE)
        if (isFlashEnabled && intent?.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED && context != null &&
            (callState == TelephonyManager.EXTRA_STATE_IDLE || callState == TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            FlashController.turnOffFlash(context)
        }
        when (intent?.action) {
            TelephonyManager.ACTION_PHONE_STATE_CHANGED -> {
                // Flash is allowed when the timer is off or the current time lies outside the
                // window, so the window acts as a quiet period.
                if (isFlashEnabled && !isBatteryLow && globalAlertIdentifier && (!isFlashTimerEnabled || !isTimeAllowed)) {
                    // This blocks only when disable_phone is set and ViewFinder.isPhoneInUse is
                    // true.
                    val blockMode = (!isDisablePhone || !ViewFinder.isPhoneInUse)
                    if (blockMode && context != null) {
                        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        // Any ringer mode other than the three listed disables the flash.
                        val isAllowed = when (audioManager.ringerMode) {
                            AudioManager.RINGER_MODE_NORMAL -> callIdentifier
                            AudioManager.RINGER_MODE_VIBRATE -> vibrateIdentifier
                            AudioManager.RINGER_MODE_SILENT -> silentIdentifier
                            else -> false
                        }
                        if (isAllowed) {
                            val phoneState = intent?.getStringExtra(TelephonyManager.EXTRA_STATE)
                            when (phoneState) {
                                TelephonyManager.EXTRA_STATE_RINGING -> {
                                    val blinkSpeed = prefs?.sharedPreferences?.getLong("flash_speed", 500L) ?: 500L
                                    val flashType = prefs?.sharedPreferences?.getInt("flash_type", 0) ?: 0
                                    // A flash_type of 0 passes blinkSpeed twice to schedule, and
                                    // any other value uses scheduleWork.
                                    if (flashType == 0) {
                                        FlashController.schedule(context, blinkSpeed, blinkSpeed)
                                    } else {
                                        FlashController.scheduleWork(context, blinkSpeed)
                                    }
                                }
                                
                                TelephonyManager.EXTRA_STATE_IDLE, TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                                    FlashController.turnOffFlash(context)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
