/*
 * Shows the info dialog one second later, unless the host activity is finishing.
 */
package app.flash.home

import android.view.WindowManager
import kotlinx.coroutines.delay

internal suspend fun dialogCount(activity : HomeFragment){
    delay(1000)
    if (!activity.requireActivity().isFinishing) {
        try {
            HomeFragment.showInfoDialog(activity)
            // Reached only if the dialog showed without a BadTokenException.
            activity.settings?.setBoolean("count_show_dialog", true)

        } catch (ignored: WindowManager.BadTokenException) { }
    }
}
