package app.permission

import android.view.WindowManager
import com.lorvotro.flashalerts.ui.activity.permission.PermissionActivity
import kotlinx.coroutines.delay

internal suspend fun notificationSettingsTask(activity: PermissionActivity) {
    // One second after the listener settings open, skip the dialog if the activity is finishing.
    delay(1000)
    if (!activity.isFinishing) {
        // A stale window token skips both the dialog and the flag, so a later run tries again.
        try {
            PermissionActivity.showConfirmDialog(activity)
            // Set only after the battery dialog showed, so it is shown once.
            activity.preferences?.setBoolean("count_show_dialog", true)
        } catch (ignored: WindowManager.BadTokenException) { }
    }
}
