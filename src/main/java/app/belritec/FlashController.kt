/*
 * Holds a single class whose integer kind picks the behaviour of several roles: it builds Glide
 * string and URL loaders, turns a GIF drawable's buffer into bytes, points media readers at an
 * asset's byte range, supplies providers and handlers, and picks between a local and a remote
 * resource ID. Its companion object holds static helpers that build and start ad-click intents,
 * load an interstitial into SharedState, post flash tasks to AppConstants.handler and switch the
 * camera torch. turnOffFlash clears everything pending on that shared handler before switching the
 * torch off, so tasks posted by schedule or scheduleWork stop. launchOverlay builds or reuses an
 * intent and always hands the final launch to launchIntent.
 */
package app.belritec

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Process
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.CookieManager
import android.widget.Toast

import com.google.android.gms.ads.AdRequest

import com.google.android.gms.internal.ads.AdIntentHelper

import com.lorvotro.flashalerts.R
import com.google.android.gms.internal.ads.Logger
import com.google.android.gms.internal.ads.AdFlags
import com.google.android.gms.internal.ads.AdLauncherIntentInfo
import com.google.android.gms.internal.ads.AdLeftApplicationListener
import com.google.android.gms.internal.ads.AdsClient
import com.google.android.gms.internal.ads.AdsServices
import com.google.android.gms.internal.ads.IntentLaunchListener
import com.google.android.gms.internal.ads.CellularNetworkType
import com.google.android.gms.internal.ads.HandlerProvider
import com.google.android.gms.internal.ads.MainThread
import com.google.android.gms.internal.ads.Provider

import com.google.android.gms.ads.interstitial.InterstitialAd

import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import state.SharedState
import app.calnoria.resource.ResourceHandle
import app.calnoria.resource.ResourceLookup
import app.calnoria.resource.ResourceLookupFactory

import tasks.ScheduleTask

import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.util.concurrent.Executors
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.bitmap.MediaInitializer
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.SafeArray
import util.AppConstants
import kotlin.jvm.internal.Ref

/**
 * kind is a public mutable field that selects a branch in create (24, 25, 26, else), get (16, 17,
 * else) and build (0, 1, else). Changing it after construction changes the result of every later
 * call.
 */
open class FlashController(@JvmField var kind: Int) : ModelLoaderFactory<Any, Any>,
    ResourceTranscoder<GifDrawable, ByteArray>, MediaInitializer, Provider,
    f4.c_2,
    j5.b_2, ResourceLookupFactory, HandlerProvider {

    /**
     * Kind 22 matches none of the listed cases, so the else branch runs in create, get and build.
     */
    constructor() : this(22)

    // Only kinds 13 to 15 are kept; anything else becomes 12.
    constructor(kind: Int, extra: Int) : this(
        when (kind) {
            13 -> 13
            14 -> 14
            15 -> 15
            else -> 12
        }
    )

    /**
     * The argument is never read, so every call gives kind 3.
     */
    constructor(ignored: Any?) : this(3)

    /**
     * Preconditions.checkNotNull throws when MainThread.handler is null, so despite the nullable
     * return type a null handler is never returned.
     */
    override fun getHandler(): Any? {
        val handler = MainThread.handler
        Preconditions.checkNotNull(handler)
        return handler
    }

    /**
     * Sets choice to 1 when remoteId is favoured, -1 when localId is favoured and 0 when neither
     * resolves. The branches differ in which lookups they call and how ties are broken. For
     * example, in the else branch localId = 5 and remoteId = 7 give result = 5, and since 7 >= 5,
     * choice is 1.
     */
    override fun create(
        context: Context?,
        name: String?,
        resolver: ResourceLookup
    ): ResourceHandle {
        // result is only overwritten with localId in kind 26 and the else branch. Everywhere else
        // it stays 0 and supplies the choice used when nothing resolves.
        var result = 0
        return when (kind) {
            24 -> {
                val selection = ResourceHandle()
                selection.remoteId = resolver.getResourceIdWithFallback(context, name, true)
                // Kind 24 consults getResourceIdWithFallback with true first. getResourceId is only
                // called when remoteId comes back zero, and if both are zero, choice is left as the
                // constructor set it.
                if (selection.remoteId != 0) {
                    selection.choice = 1
                } else {
                    selection.localId = resolver.getResourceId(context, name)
                    if (selection.localId != 0) {
                        selection.choice = -1
                    }
                }
                selection
            }

            25 -> {
                val selection = ResourceHandle()
                // Kind 25 never calls getResourceId, so localId keeps whatever value the
                // ResourceHandle constructor gave it.
                selection.remoteId = resolver.getResourceIdWithFallback(context, name, false)
                // result is still 0 here, so a zero remoteId yields choice = 0.
                selection.choice = if (selection.remoteId != 0) 1 else result
                selection
            }

            26 -> {
                val selection = ResourceHandle()
                selection.localId = resolver.getResourceId(context, name)
                // The flag passed to getResourceIdWithFallback depends on localId: false when
                // localId is nonzero, true when localId is zero.
                val remote = if (selection.localId != 0) {
                    resolver.getResourceIdWithFallback(context, name, false)
                } else {
                    resolver.getResourceIdWithFallback(context, name, true)
                }
                selection.remoteId = remote
                val local = selection.localId
                // When both localId and remoteId are zero, choice is set to 0 and the comparison
                // is skipped.
                if (local == 0) {
                    if (remote == 0) {
                        selection.choice = result
                        return selection
                    }
                } else {
                    result = local
                }
                // On a tie this branch picks -1, while the default branch picks 1. For example,
                // with localId = 3 and remoteId = 3, kind 26 gives -1 and other kinds give 1.
                selection.choice = if (result >= remote) -1 else 1
                selection
            }

            else -> {
                val selection = ResourceHandle()
                selection.localId = resolver.getResourceId(context, name)
                val remote = if (selection.localId != 0) {
                    resolver.getResourceIdWithFallback(context, name, false)
                } else {
                    resolver.getResourceIdWithFallback(context, name, true)
                }
                selection.remoteId = remote
                val local = selection.localId
                if (local == 0) {
                    if (remote == 0) {
                        selection.choice = result
                        return selection
                    }
                } else {
                    result = local
                }
                // Ties go to 1 here. A zero localId leaves result at 0, so any nonzero remoteId
                // gives 1.
                selection.choice = if (remote >= result) 1 else -1
                selection
            }
        }
    }

    /**
     * fd must be an AssetFileDescriptor, and any other type throws ClassCastException. The offset
     * and length limit reading to the asset's own slice of the file that backs the descriptor.
     */
    override fun initializeRetriever(
        retriever: MediaMetadataRetriever,
        fd: Any?
    ) {
        val descriptor = fd as AssetFileDescriptor
        retriever.setDataSource(
            descriptor.getFileDescriptor(),
            descriptor.getStartOffset(),
            descriptor.getLength()
        )
    }

    /**
     * Kind 16 creates a new single-thread executor each time get is called and hands it on;
     * nothing here shuts it down.
     */
    override fun get(): Any? {
        when (kind) {
            16 -> return u2.b_2(1, Executors.newSingleThreadExecutor())
            17 -> return n5.n_2.w
            else -> return p5.b_2(1)
        }
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, fd: Any?) {
        // Reads the same byte range as initializeRetriever, so the asset is not confused with the
        // rest of the file.
        val descriptor = fd as AssetFileDescriptor
        extractor.setDataSource(
            descriptor.getFileDescriptor(),
            descriptor.getStartOffset(),
            descriptor.getLength()
        )
    }

    /**
     * Produces a byte array holding the GIF drawable's buffer from index 0 up to its limit, either
     * by reusing the backing array or by copying.
     */
    override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        val buffer =
            resource.get().buffer.asReadOnlyBuffer()
        // Wraps the backing array only when the buffer exposes a writable one.
        val wrapped: SafeArray? = if (!buffer.isReadOnly && buffer.hasArray()) {
            SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes: ByteArray
        // This path returns the backing array itself rather than a copy, so the result shares
        // memory with the drawable's buffer. It is taken only when the wrapped slice starts at 0
        // and covers the whole array.
        if (wrapped != null && wrapped.offset == 0 && wrapped.limit == wrapped.data.size) {
            bytes = buffer.array()
        } else {
            // The copy reads through a separate read-only view, so moving its position does not
            // change the position of the drawable's buffer. For example, with a limit of 100,
            // bytes gets 100 entries copied from positions 0 to 99.
            val copy = buffer.asReadOnlyBuffer()
            bytes = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(bytes)
        }
        return BytesResource(bytes)
    }

    /**
     * The intent is only built here, not started. The app's package name and uid go in as the
     * extras app_package and app_uid next to the literal settings action.
     */
    open fun getNotificationSettingsIntent(activity: Activity): Intent {
        val intent = Intent()
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("app_package", activity.getPackageName())
        intent.putExtra("app_uid", activity.getApplicationInfo().uid)
        return intent
    }

    /**
     * These open members return fixed defaults (an unknown network type, unsupported, audio mode
     * 0) or do nothing. Subclasses can override them.
     */
    open fun getCellularNetworkType(context: Context?, manager: TelephonyManager?): CellularNetworkType {
        return CellularNetworkType.ENUM_UNKNOWN
    }

    open fun initialize(context: Context?) {}

    open fun isSupported(context: Context?): Boolean {
        return false
    }

    open fun getAudioMode(manager: AudioManager?): Int {
        return 0
    }

    open fun applyToActivity(activity: Activity?) {}

    /**
     * Each call asks multiFactory for a new inner loader, so the result wraps whatever loader is
     * registered for that model and data pair at build time. The unchecked casts hide the loaders'
     * real model and data types behind Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        when (kind) {
            // Kinds 0 and 1 load strings through Uri loaders. Every other kind loads URLs through
            // GlideUrl.
            0 -> return StringLoader(multiFactory.build(Uri::class.java, AssetFileDescriptor::class.java)) as ModelLoader<Any, Any>
            1 -> return StringLoader(multiFactory.build(Uri::class.java, InputStream::class.java)) as ModelLoader<Any, Any>
            else -> return UrlLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java)) as ModelLoader<Any, Any>
        }
    }

    /**
     * Nothing is held that needs releasing, so teardown is empty.
     */
    override fun teardown() {}

    /**
     * "phone" is the value of Context.TELEPHONY_SERVICE. A null service makes the non-null cast
     * throw instead of returning a type.
     */
    open fun getNetworkType(context: Context): Int {
        return (context.getSystemService("phone") as TelephonyManager).getNetworkType()
    }

    companion object {
        /**
         * Returns true only when launchIntent reports a successful launch. Missing intent data, a
         * missing URL or an unparsable component name all return false without launching anything.
         */
        @JvmStatic
        fun launchOverlay(
            context: Context?,
            intentInfo: AdLauncherIntentInfo?,
            leftApplicationListener: AdLeftApplicationListener?,
            launchListener: IntentLaunchListener?
        ): Boolean {
            if (intentInfo == null) {
                Logger.warn("No intent data for launcher overlay.")
                return false
            }
            // Flag initialization runs before any flag is read further down.
            AdFlags.initialize(context)
            val openUrlDirectly: Boolean = intentInfo.openUrlDirectly
            val prebuiltIntent: Intent? = intentInfo.intent
            // A prebuilt intent is launched as it is, skipping the URL, MIME type, package,
            // component, flag and custom-tabs handling below.
            if (prebuiltIntent != null) {
                return launchIntent(context, prebuiltIntent, leftApplicationListener, launchListener, openUrlDirectly)
            }
            val intent = Intent()
            if (TextUtils.isEmpty(intentInfo.url)) {
                Logger.warn("Open GMSG did not contain a URL.")
                return false
            }
            // setData is used when there is no MIME type, and setDataAndType sets both together.
            // Calling setData and then setType separately would clear the data, because each of
            // them resets the other.
            if (TextUtils.isEmpty(intentInfo.mimeType)) {
                intent.setData(Uri.parse(intentInfo.url))
            } else {
                intent.setDataAndType(Uri.parse(intentInfo.url), intentInfo.mimeType)
            }
            intent.setAction(Intent.ACTION_VIEW)
            if (!TextUtils.isEmpty(intentInfo.packageName)) {
                intent.setPackage(intentInfo.packageName)
            }
            if (!TextUtils.isEmpty(intentInfo.componentName)) {
                // With limit 2, "pkg/.Main" gives ["pkg", ".Main"] and "a/b/c" gives ["a", "b/c"].
                // A name with no slash yields one element and the method returns false.
                val components: Array<String?> =
                    intentInfo.componentName.split("/", limit = 2).toTypedArray()
                if (components.size < 2) {
                    Logger.warn("Could not parse component name from open GMSG: " + intentInfo.componentName)
                    return false
                }
                intent.setClassName(components[0]!!, components[1]!!)
            }
            if (!TextUtils.isEmpty(intentInfo.intentFlags)) {
                try {
                    // The flags string is parsed as a decimal int. For example, "268435456" adds
                    // FLAG_ACTIVITY_NEW_TASK, while a hex string such as "0x10000000" fails to
                    // parse, is logged, and the launch continues without the extra flags.
                    intent.addFlags(intentInfo.intentFlags.toInt())
                } catch (e: NumberFormatException) {
                    Logger.warn("Could not parse intent flags.")
                }
            }
            // CUSTOM_TABS_OPT_OUT takes precedence, and CUSTOM_TABS_EXTRAS is only checked when it is
            // off.
            if (AdsClient.instance.flags.get(AdFlags.CUSTOM_TABS_OPT_OUT) as Boolean) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
            } else if (AdsClient.instance.flags.get(AdFlags.CUSTOM_TABS_EXTRAS) as Boolean) {
                AdIntentHelper.addCustomTabsExtras(context, intent)
            }
            return launchIntent(context, intent, leftApplicationListener, launchListener, openUrlDirectly)
        }

        @JvmStatic
        fun launchIntent(
            context: Context?,
            intent: Intent,
            leftApplicationListener: AdLeftApplicationListener?,
            launchListener: IntentLaunchListener?,
            openUrlDirectly: Boolean
        ): Boolean {
            // The direct path opens only the intent's data URI, and the rest of the intent is not
            // used. ActivityNotFoundException is reported as status 6.
            if (openUrlDirectly) {
                // The data URI is passed on even if it is null. The action, component, extras and
                // flags of the intent play no part in this path.
                val data = intent.getData()
                var status: Int
                try {
                    status = AdIntentHelper.openUrl(context, data)
                    leftApplicationListener?.onAdLeftApplication()
                } catch (e: ActivityNotFoundException) {
                    Logger.warn(e.message)
                    status = 6
                }
                launchListener?.onOpenUrlStatus(status)
                // Status 5 means the URI was opened.
                return status == AdIntentHelper.OPENED
            }
            try {
                // The whole intent, including its extras, is written to the debug log as a URI
                // before the launch.
                Logger.debug("Launching an intent: " + intent.toURI())
                // onAdLeftApplication and onIntentStarted(true) run only after startActivity returns
                // without throwing.
                AdIntentHelper.startActivity(context, intent)
                leftApplicationListener?.onAdLeftApplication()
                launchListener?.onIntentStarted(true)
                return true
            } catch (e: ActivityNotFoundException) {
                Logger.warn(e.message)
                launchListener?.onIntentStarted(false)
                return false
            }
        }

        @JvmStatic
        fun loadAd(context: Context) {
            // The loaded interstitial is kept until a screen shows it.
            InterstitialAd.load(
                context, "YOUR_AD_UNIT_ID",
                AdRequest(),
                object : InterstitialAdLoadCallback() {
                    // Only success is handled. A failed load leaves SharedState.interstitialAd at
                    // its previous value, and each successful load replaces the stored ad.
                    override fun onAdLoaded(ad: InterstitialAd) {
                        SharedState.interstitialAd = ad
                    }
                }
            )
        }

        @JvmStatic
        fun schedule(context: Context, onTime: Long?, offTime: Long?) {
            // The flag is set before posting, so it is already true when the task later runs on
            // the handler's thread. turnOffFlash does not reset it.
            AppConstants.flashEnabled = true
            val r: Runnable = ScheduleTask(context, onTime, offTime, 8, 0)
            AppConstants.handler.post(r)
        }

        @JvmStatic
        fun scheduleWork(context: Context, time: Long?) {
            // Each call creates its own Ref.IntRef, whose element starts at 0, so tasks posted by
            // separate calls never share a counter.
            val stepCounter = Ref.IntRef()
            val r: Runnable = ScheduleTask(stepCounter, context, time, 9, 0)
            AppConstants.handler.post(r)
        }

        @JvmStatic
        fun turnOffFlash(context: Context) {
            // Passing null removes every pending callback and message on the shared handler. This
            // covers tasks from schedule and scheduleWork and anything else posted there, so a
            // pending task cannot run after the torch is switched off.
            AppConstants.handler.removeCallbacksAndMessages(null)
            setTorch(context, false)
        }

        @JvmStatic
        fun setTorch(context: Context, on: Boolean) {
            val cameraManager =
                context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                var found = false
                // Uses the first back-facing camera that has a flash unit.
                for (cameraId in cameraManager.getCameraIdList()) {
                    try {
                        // A per-camera failure is recorded and the loop moves on to the next
                        // camera ID instead of aborting the search.
                        val cameraCharacteristics =
                            cameraManager.getCameraCharacteristics(cameraId)
                        val flashAvailable =
                            cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                                ?: false
                        val facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                        if (flashAvailable && facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                            cameraManager.setTorchMode(cameraId, on)
                            found = true
                            break
                        }
                    } catch (e: IllegalArgumentException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    } catch (e: CameraAccessException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                // The toast also appears when every candidate camera threw, because found is set
                // only after setTorchMode succeeds. It appears for both the on and off requests.
                if (!found) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.the_device_does_not_have_a_flash),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        @JvmStatic
        fun getCookieManager(): CookieManager? {
            val myUid = Process.myUid()
            // No CookieManager for root or system processes.
            if (myUid == 0 || myUid == Process.SYSTEM_UID) {
                return null
            }
            // Any Throwable from getInstance, errors included, is logged, reported under the
            // ApiLevelUtil.getCookieManager tag and turned into null. Callers must handle a null
            // result from this path as well as from the uid check.
            try {
                return CookieManager.getInstance()
            } catch (t: Throwable) {
                Logger.error("Failed to obtain CookieManager.", t)
                AdsServices.instance.errorReporter.report("ApiLevelUtil.getCookieManager", t)
                return null
            }
        }
    }

}
