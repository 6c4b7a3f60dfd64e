/*
 * Watches posted notifications and flashes the camera light through FlashController when no
 * preference or device condition rules it out. Each posting rereads AppPreferences, then checks
 * the SMS flash toggle, a battery floor, a daily quiet window, ViewFinder's phone-in-use flag,
 * whether the notification looks like a call, and the ringer mode, returning at the first check
 * that fails. The flash pattern comes from the speed and type preferences. A delayed task on a
 * main-looper handler, shared across postings, turns the flash off.
 */
package com.lorvotro.flashalerts.ui.service

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.belritec.FlashController
import util.AppConstants
import util.AppPreferences
import views.ViewFinder
import java.util.Calendar

class MyNotificationListenerService : NotificationListenerService() {

    /**
     * Reassigned on every posting, so a changed preference applies to the next notification
     * without restarting the service.
     */
    var prefs: AppPreferences? = null
    /**
     * In this class this handler carries only the flash-off task, so clearing all its callbacks
     * below drops nothing else.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * A null sbn leaves category, title and text null, which counts as not a call, so it can still
     * flash if the other checks pass.
     */
    override fun onNotificationPosted(sbn:StatusBarNotification?) {
        prefs = AppPreferences(applicationContext,DEFAULT_FLAG)
        // Read the SMS notification flash setting and the related restrictions
        val smsNotificationEnabled = prefs?.sharedPreferences?.getBoolean("flash_notification_sms",false) ?: false
        var flashOffTimer = prefs?.sharedPreferences?.getBoolean("flash_off_timer",false) ?: false
        var disableFlashOnCall = prefs?.sharedPreferences?.getBoolean("disable_phone",false) ?: false
        val context = applicationContext

        // Stored as a Long and compared with the raw level extra, defaulting to a floor of 10.
        var minBatLevel = prefs?.sharedPreferences?.getLong("battery_percent", 10L) ?: 10L
        // Sticky battery broadcast; a null receiver just returns the last intent
        val batteryIntent = context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val currentBatLevel = batteryIntent?.getIntExtra("level", -1) ?: -1
        var isLow = false
        // The check is inclusive, so level 10 with floor 10 counts as low. A missing intent or
        // extra gives -1, which is below any non-negative floor and blocks the flash.
        if(currentBatLevel <= minBatLevel){
            isLow = true
        }

        // With no saved values the window runs from 11:00 to 13:00.
        val hour = prefs?.sharedPreferences?.getInt("start_time_hour", 11)?:11
        val minute = prefs?.sharedPreferences?.getInt("start_time_minute", 0)?:0
        val hourEnd = prefs?.sharedPreferences?.getInt("end_time_hour", 13)?:13
        val minuteEnd = prefs?.sharedPreferences?.getInt("end_time_MINUTE",0) ?:0


        // Get the current time
        val currentTime = Calendar.getInstance()

        // Define the start time
        val startTime = Calendar.getInstance()
        // Only hour and minute are set, so seconds and milliseconds keep the current moment's
        // values.
        startTime.set(Calendar.HOUR_OF_DAY, hour)
        startTime.set(Calendar.MINUTE, minute)

        // Define the end time
        val endTime = Calendar.getInstance()
        endTime.set(Calendar.HOUR_OF_DAY, hourEnd)
        endTime.set(Calendar.MINUTE, minuteEnd)

        // A window whose end is before its start crosses midnight: the part before the end began
        // yesterday, the rest ends tomorrow.
        if (endTime.before(startTime)) {
            // Example with a window of 22:00 to 06:00: at 23:00 the time is not before 06:00
            // today, so the end moves to 06:00 tomorrow and 23:00 falls inside. At 03:00 the start
            // moves to 22:00 yesterday instead.
            if (currentTime.before(endTime)) startTime.add(Calendar.DATE, -1) else endTime.add(Calendar.DATE, 1)
        }
        // The window is exclusive, so the exact start and end moments count as outside.
        var isWithinTime = (currentTime.after(startTime) && currentTime.before(endTime))

        var alertNormal = prefs?.sharedPreferences?.getBoolean("normal_mode", true) ?: true
        var alertVibrate = prefs?.sharedPreferences?.getBoolean("vibrate_mode", true) ?: true
        var alertSilent = prefs?.sharedPreferences?.getBoolean("silent_mode", true) ?: true

        val notification = sbn?.notification
        val category = notification?.category
        val title: String? = notification?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        val text: String? = notification?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

        // String.contains is case-sensitive here, so only a lowercase "call" in the title or
        // "calling" in the text marks a call.
        var notNotification = category != Notification.CATEGORY_CALL &&
                !(title?.contains("call") == true) &&
                !(text?.contains("calling") == true)


        // If the SMS notification is disabled or any restriction applies, return
        if (!smsNotificationEnabled || isLow || (flashOffTimer && isWithinTime) || (disableFlashOnCall && ViewFinder.isPhoneInUse) || !notNotification) {
            return
        } else {
            // Check whether alerts are enabled for the current ringer mode
            val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val ringerMode = audioManager.ringerMode
            // A disabled mode returns from the whole method, not just the when; an unlisted ringer
            // mode yields "none", which skips the flash.
            val state = when (ringerMode) {
                AudioManager.RINGER_MODE_NORMAL -> {
                    if (alertNormal) {
                        "Normal mode is enabled"
                    } else {
                        return
                    }
                }
                AudioManager.RINGER_MODE_VIBRATE -> {
                    if (alertVibrate) {
                        "Vibrate mode is enabled"
                    } else {
                        return
                    }
                }
                AudioManager.RINGER_MODE_SILENT -> {
                    if (alertSilent) {
                        "Sound is enabled"
                    } else {
                        return
                    }
                }
                else -> "none"
            }

            // Flash the camera flash light
            if (state != "none") {
                val context = applicationContext
                var onDuration = prefs?.sharedPreferences?.getLong("flash_speed", 150L) ?: 150L
                var deviceType = prefs?.sharedPreferences?.getInt("flash_type", 0) ?: 0
                // On and off phases use the same length, 150 each by default.
                var offDuration = onDuration
                if (AppConstants.handler != null){
                    // Type 0 passes both durations to schedule; any other value passes only the on
                    // length to scheduleWork.
                    if (deviceType == 0){
                        FlashController.schedule(context, onDuration, offDuration)
                    }
                    else{
                        FlashController.scheduleWork(context,onDuration)
                    }
                } else {
                    if (deviceType == 0){
                        FlashController.schedule(context, onDuration, offDuration)
                    }
                    else{
                        FlashController.scheduleWork(context,onDuration)
                    }
                }
                // Stop the flash after 3 seconds
                // A later notification moves the stop on, and while a call rings the call's end
                // stops it.
                mainHandler.removeCallbacksAndMessages(null)
                // Since pending tasks are cleared first, notifications at 0 and 2000 ms leave one
                // off task, running at 5000 ms.
                mainHandler.postDelayed({
                    // The check reads the audio mode when the task runs, not when it was posted.
                    if (audioManager.mode != AudioManager.MODE_RINGTONE) FlashController.turnOffFlash(context)
                }, 3000)
            }
        }
    }



}
