package results;

import androidx.activity.result.ActivityResultCallback;

import app.flash.home.HomeFragment;

/**
 * Receives the result of a launcher that a screen registered; kind picks the screen: 7 is the
 * home screen's phone-state permission request.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object owner;

    public ResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (this.kind) {
            case 7:
                // The call switch takes this state when the phone-permission dialog closes.
                ((HomeFragment) this.owner).stateFlag = (Boolean) result;
                return;
        }
    }
}
