/*
 * Shows the flashlight fragment in a plain activity against a shadow camera that has a back flash,
 * then drives it by clicks and by the main-looper clock. The setup resets the static flash mode
 * and apply flag, lights nothing, shows the screen and then pauses the choreographer so that
 * blinking can be timed to the millisecond. Calling show again replaces the fragment with a new
 * one, which checks that the torch state and the chosen mode are restored from shared state. Mode
 * frames are identified by the drawable resource their background was created from.
 */
package flashlight.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.FlashLightBinding;

import com.airbnb.lottie.LottieTask;
import com.lorvotro.flashalerts.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowChoreographer;

import state.SharedState;
import views.ViewFinder;

@RunWith(RobolectricTestRunner.class)
public class FlashLightFragmentTest {
    /**
     * The single camera id used for every torch query.
     */
    private static final String CAMERA = "0";
    private AppCompatActivity activity;
    private FlashLightFragment fragment;
    private FlashLightBinding binding;
    private ShadowCameraManager cameras;

    @Before
    public void showScreen() {
        // Animations load at once.
        LottieTask.EXECUTOR = Runnable::run;
        // Both fields are static and outlive earlier tests, so each test starts in the default
        // mode.
        SharedState.flashMode = 0;
        ViewFinder.shouldApplyFlash = false;
        // The fragment looks for a back-facing camera with a flash unit, so both values are set.
        CameraCharacteristics backFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(backFlash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(backFlash).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        cameras = shadowOf((CameraManager) activity.getSystemService(Context.CAMERA_SERVICE));
        cameras.addCamera(CAMERA, backFlash);
        // Sets a known off state, so the torch queries return false before anything is tapped.
        try {
            ((CameraManager) activity.getSystemService(Context.CAMERA_SERVICE)).setTorchMode(CAMERA, false);
        } catch (CameraAccessException e) {
            throw new AssertionError(e);
        }
        show();
        // From here the clock moves only as the test says, not with the animation's frames.
        ShadowChoreographer.setPaused(true);
    }

    /** Shows a new flashlight screen, the way MainActivity replaces its fragments. */
    private void show() {
        fragment = new FlashLightFragment();
        // commitNow attaches the fragment at once, so its binding exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        binding = fragment.getBinding();
        idleFor(20);
    }

    /** Runs the clock on; 20 ms takes in a frame, which lets the steps queued behind a layout run. */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private boolean torch() {
        return cameras.getTorchMode(CAMERA);
    }

    /** The raw files' one layer is named after the file. */
    private void assertAnimation(String name) {
        assertTrue(binding.animationFlash.getComposition().toString().contains(name));
    }

    private static int frame(View view) {
        // Returns the drawable resource the background was inflated from, which tells the
        // highlighted frame from the plain one.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void tapTurnsTheTorchOnAndOffAndTheScreenRestoresIt() {
        binding.animationFlash.performClick();
        idleFor(20);
        assertTrue(torch());
        assertTrue(fragment.flashOn);
        assertAnimation("flashlight_on");

        binding.animationFlash.performClick();
        idleFor(20);
        assertFalse(torch());
        assertFalse(fragment.flashOn);
        // The animation name is spelled this way in the raw resource, so the check uses it as it
        // stands.
        assertAnimation("flashligt_off");

        binding.animationFlash.performClick();
        // A new fragment created while the torch is lit must read the torch as on and show the on
        // animation.
        show();
        assertTrue(torch());
        assertTrue(fragment.flashOn);
        assertAnimation("flashlight_on");
    }

    @Test
    public void modesHighlightTheirFrameAndRestartALitTorch() {
        // Default mode is highlighted on a fresh screen.
        assertEquals(R.drawable.custom_stroke_primary_bg_neutra1, frame(binding.layoutDefault));
        binding.layoutSOS.performClick();
        assertEquals(1, SharedState.flashMode);
        assertEquals(R.drawable.custom_stroke_primary_bg_neutra1, frame(binding.layoutSOS));
        assertEquals(R.drawable.custom_stroke_divider_bg_neutra1, frame(binding.layoutDefault));
        // Picking a mode does not light the torch on its own.
        assertFalse(torch());

        // SOS: blinks every 300 ms.
        binding.animationFlash.performClick();
        idleFor(20);
        assertTrue(torch());
        idleFor(300);
        assertFalse(torch());
        idleFor(300);
        assertTrue(torch());

        // Disco, chosen while lit: 200 ms on, 200 ms off.
        binding.layoutDisco.performClick();
        idleFor(20);
        assertEquals(2, SharedState.flashMode);
        assertEquals(R.drawable.custom_stroke_primary_bg_neutra1, frame(binding.layoutDisco));
        assertEquals(R.drawable.custom_stroke_divider_bg_neutra1, frame(binding.layoutSOS));
        // Switching to disco while lit restarts the blinking at once, so the torch is on 20 ms
        // after the click.
        assertTrue(torch());
        idleFor(200);
        assertFalse(torch());
        idleFor(200);
        assertTrue(torch());

        // Default: steady.
        binding.layoutDefault.performClick();
        // Default mode keeps the torch lit with no blinking, even after a whole second.
        idleFor(1000);
        assertEquals(0, SharedState.flashMode);
        assertTrue(torch());

        binding.layoutSOS.performClick();
        // The mode is kept in shared state, so a new screen highlights SOS again.
        show();
        assertEquals(R.drawable.custom_stroke_primary_bg_neutra1, frame(binding.layoutSOS));
    }
}
