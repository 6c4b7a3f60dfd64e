/*
 * Restores a home-screen button's resting background after HomeClickListener has shown a pressed
 * drawable and posted this runner 200 ms later on the main looper. Action 0 resets the test
 * button, and every other id resets the pause button, so a press shows its pressed look briefly
 * and then reverts.
 */
package app.flash.home;

import com.lorvotro.flashalerts.R;


import kotlin.jvm.internal.Intrinsics;

public final class DelayedBackgroundRunner implements Runnable {

    public final HomeFragment owner;
    public final int actionId;

    public DelayedBackgroundRunner(HomeFragment fragment, int actionId) {
        this.actionId = actionId;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                HomeFragment homeFragment = this.owner;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.getBinding().btnTest.setBackgroundResource(R.drawable.custom_bg_button);
                return;
            default:
                HomeFragment homeFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                homeFragment2.getBinding().btnPause.setBackgroundResource(R.drawable.custom_bg_stroke);
                return;
        }
    }
}
