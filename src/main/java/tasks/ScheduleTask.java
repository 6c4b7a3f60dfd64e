package tasks;

import android.content.Context;

import app.belritec.FlashController;

import kotlin.jvm.internal.Ref;

import util.AppConstants;

/**
 * One step of the flash engine, posted on {@link AppConstants#handler}. Kind 8 (continuous)
 * switches the torch on for the first time and off for the second, for as long as
 * {@link AppConstants#flashEnabled} holds. Kind 9 (rhythm) flashes in groups of three, each flash
 * and gap lasting the one time, with a pause of three times that after each group; the counter
 * holds the step within the group. Each step posts the next, so removing the handler's callbacks
 * stops either pattern.
 */
public final class ScheduleTask implements Runnable {
    private static final int FLASHES_PER_GROUP = 3;

    private final Ref.IntRef counter;
    private final Context context;
    private final Long onTime;
    private final Long offTime;
    private final int kind;
    private boolean lit;

    public ScheduleTask(Context context, Long onTime, Long offTime, int kind, int unused) {
        this(null, context, onTime, offTime, kind);
    }

    public ScheduleTask(Ref.IntRef counter, Context context, Long time, int kind, int unused) {
        this(counter, context, time, time, kind);
    }

    private ScheduleTask(Ref.IntRef counter, Context context, Long onTime, Long offTime, int kind) {
        this.counter = counter;
        this.context = context;
        this.onTime = onTime;
        this.offTime = offTime;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            // Returning without posting ends the chain, and the torch keeps whatever state the
            // last step set.
            if (!AppConstants.flashEnabled) {
                return;
            }
            // lit starts false, so the first run turns the torch on and waits onTime, and the next
            // turns it off and waits offTime.
            lit = !lit;
            FlashController.setTorch(context, lit);
            AppConstants.handler.postDelayed(this, lit ? onTime : offTime);
            return;
        }
        int step = counter.element;
        // Even steps light the torch and odd steps are the gaps, so steps 0 to 5 give on, off, on,
        // off, on, off.
        boolean on = step % 2 == 0;
        FlashController.setTorch(context, on);
        long delay = onTime;
        // Step 5 is the gap after the third flash: it waits three times onTime and restarts at 0.
        // With onTime 200 the delays are 200 five times, then 600.
        if (step == FLASHES_PER_GROUP * 2 - 1) {
            delay = onTime * FLASHES_PER_GROUP;
            counter.element = 0;
        } else {
            counter.element = step + 1;
        }
        AppConstants.handler.postDelayed(this, delay);
    }
}
