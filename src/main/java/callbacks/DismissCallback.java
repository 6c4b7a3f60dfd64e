package callbacks;

import com.lorvotro.flashalerts.ui.activity.advanced_settings.AdvancedSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when a sheet or dialog closes; kind 3 lets the advanced settings screen open a time picker
 * again.
 */
public final class DismissCallback implements Function0<Unit> {
    public final int kind;
    public final Object owner;

    public DismissCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        // Only kind 3 does anything; every other kind returns Unit with no effect.
        switch (this.kind) {
            case 3:
                ((AdvancedSettingActivity) this.owner).initialized = false;
                break;
        }
        return Unit.INSTANCE;
    }
}
