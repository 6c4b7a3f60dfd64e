/*
 * Robolectric tests of FlashController's helpers: which camera lights the torch and what happens
 * when none fits, which resource id it picks for each kind, building and starting an ad overlay
 * intent, turning a GIF's buffer into bytes, and the app's notification settings intent. addCamera
 * is public and static so other test classes can set up cameras the same way. Cameras accumulate
 * on the application's camera manager within a test, so later calls see the earlier ones.
 */
package app.belritec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import app.calnoria.resource.ResourceHandle;
import app.calnoria.resource.ResourceLookup;

import com.google.android.gms.internal.ads.AdLauncherIntentInfo;
import com.google.android.gms.internal.ads.AdLeftApplicationListener;
import com.google.android.gms.internal.ads.IntentLaunchListener;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.lorvotro.flashalerts.R;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlashControllerTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** Adds a camera with the torch off (the receiver's and the service's tests use it too). */
    public static CameraManager addCamera(Context context, String id, boolean flash, int facing) throws Exception {
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(cameras).addCamera(id, c);
        // Each camera starts with its torch off, so a later true torch mode can only come from the
        // code under test.
        cameras.setTorchMode(id, false);
        return cameras;
    }

    @Test
    public void torchUsesTheFirstBackCameraWithAFlash() throws Exception {
        // Camera 0 faces front with a flash and camera 1 faces back without one, so neither fits
        // and the no-flash toast is shown.
        addCamera(app, "0", true, CameraCharacteristics.LENS_FACING_FRONT);
        addCamera(app, "1", false, CameraCharacteristics.LENS_FACING_BACK);
        FlashController.setTorch(app, true);
        assertEquals(app.getString(R.string.the_device_does_not_have_a_flash), ShadowToast.getTextOfLatestToast());

        // Adding back camera 2 with a flash makes it the one lit, and the toast count staying at 1
        // shows no second toast.
        CameraManager cameras = addCamera(app, "2", true, CameraCharacteristics.LENS_FACING_BACK);
        FlashController.setTorch(app, true);
        assertTrue(shadowOf(cameras).getTorchMode("2"));
        assertEquals(1, ShadowToast.shownToastCount());

        // Scheduling with 300 and 300 and then turning the flash off at once must leave camera 2
        // dark after five seconds of main-looper tasks.
        FlashController.schedule(app, 300L, 300L);
        FlashController.turnOffFlash(app);
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(shadowOf(cameras).getTorchMode("2"));
    }

    /**
     * Runs a FlashController of the given kind against a lookup that returns local from
     * getResourceId and remote from the fallback call while recording each fallback flag; the
     * result reads localId,remoteId,choice followed by the flag list.
     */
    private static String choose(int kind, int local, int remote) {
        List<Boolean> asked = new ArrayList<>();
        ResourceHandle h = new FlashController(kind).create(null, "m", new ResourceLookup() {
            public int getResourceId(Context context, String value) {
                return local;
            }

            public int getResourceIdWithFallback(Context context, String value, boolean flag) {
                asked.add(flag);
                return remote;
            }
        });
        return h.localId + "," + h.remoteId + "," + h.choice + asked;
    }

    @Test
    public void versionPolicyChoosesPerKind() {
        // Kind 24 takes remote 2 (choice 1, local cleared to 0), or keeps local 3 with choice -1
        // when remote is 0; kind 25 asks with flag false and, with remote 0, keeps neither (choice
        // 0).
        assertEquals("0,2,1[true]", choose(24, 3, 2));
        assertEquals("3,0,-1[true]", choose(24, 3, 0));
        assertEquals("0,0,0[false]", choose(25, 3, 0));
        // Kind 26 keeps local when both ids are 3 (choice -1) and takes remote 4 when local is 0;
        // kind 7 keeps both ids with choice 1, or 0 when both are 0; for 26 and 7 the flag is true
        // in these cases only when local is 0.
        assertEquals("3,3,-1[false]", choose(26, 3, 3));
        assertEquals("0,4,1[true]", choose(26, 0, 4));
        assertEquals("3,3,1[false]", choose(7, 3, 3));
        assertEquals("0,0,0[true]", choose(7, 0, 0));
    }

    /**
     * Records each listener call in order, so a whole sequence can be checked as one string.
     */
    private static final class Outcome implements AdLeftApplicationListener, IntentLaunchListener {
        final List<String> events = new ArrayList<>();

        public void onAdLeftApplication() {
            events.add("left");
        }

        public void onOpenUrlStatus(int status) {
            events.add("status " + status);
        }

        public void onIntentStarted(boolean started) {
            events.add("started " + started);
        }
    }

    @Test
    public void launchOverlayBuildsTheIntent() {
        AdLauncherIntentInfo data = new AdLauncherIntentInfo();
        data.url = "https://example.com/offer";
        data.mimeType = "text/html";
        data.packageName = "com.example.browser";
        data.componentName = "com.example.browser/.ui/Main";
        // A flags string that is not a number is expected not to stop the launch.
        data.intentFlags = "not a number";
        Outcome outcome = new Outcome();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(FlashController.launchOverlay(activity, data, outcome, outcome));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The short string covers action, data, type, package and component, so all the fields set
        // above are checked together.
        assertEquals("act=android.intent.action.VIEW dat=https://example.com/offer typ=text/html"
                + " pkg=com.example.browser cmp=com.example.browser/.ui/Main", started.toShortString(false, true, true, false));
        assertEquals("[left, started true]", outcome.events.toString());

        data.componentName = "no-slash";
        // A component without '/' makes the launch fail, and so does having neither a component
        // nor a URL; neither case starts an activity.
        assertFalse(FlashController.launchOverlay(activity, data, outcome, outcome));
        data.componentName = null;
        data.url = null;
        assertFalse(FlashController.launchOverlay(activity, data, outcome, outcome));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the direct path opens only the URL and reports status 5
        data.openUrlDirectly = true;
        // Only the started intent's data is compared, so the ACTION_SEND action does not matter
        // here.
        data.intent = new Intent(Intent.ACTION_SEND, Uri.parse("https://example.com/direct"));
        assertTrue(FlashController.launchOverlay(activity, data, outcome, outcome));
        assertEquals(data.intent.getData(), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals("[left, started true, left, status 5]", outcome.events.toString());
    }

    @Test
    public void gifBytesSpanTheWholeBuffer() {
        // Position 2 is ignored but limit 4 is kept, so the expected bytes are indices 0 to 3, {1,
        // 2, 3, 4}, and byte 5 is left out.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3, 4, 5});
        buffer.position(2);
        buffer.limit(4);
        // Overriding getBuffer lets a one-pixel GifDrawable carry the test bytes.
        GifDrawable gif = new GifDrawable(app, new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter())),
                UnitTransformation.get(), 1, 1, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }
        };
        byte[] bytes = new FlashController().transcode(new SimpleResource<>(gif), new Options()).get();
        assertArrayEquals(new byte[] {1, 2, 3, 4}, bytes);
    }

    @Test
    public void notificationSettingsIntentNamesThisApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new FlashController().getNotificationSettingsIntent(activity);
        // The action and both extras are joined into one string so a single assert checks them
        // all; -1 would show a missing uid.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS " + activity.getPackageName() + " " + app.getApplicationInfo().uid,
                intent.getAction() + " " + intent.getStringExtra("app_package") + " " + intent.getIntExtra("app_uid", -1));
    }
}
