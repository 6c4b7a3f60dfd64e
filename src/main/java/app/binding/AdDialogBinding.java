/*
 * Gives typed access to the views of one of two inflated layouts through a single set of fields,
 * with kind recording which layout the root came from. Each static inflate method inflates its
 * layout without a parent and looks up the required child views one by one. It then either builds
 * a binding or throws, naming the first view it could not find. getRoot and getLinearRoot cast the
 * shared root by kind, so kind must match the root's real type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvotro.flashalerts.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

public final class AdDialogBinding implements ViewBinding  {
    // 0: native ad layout, 1: background running dialog
    public final int kind;
    /**
     * Declared as ViewGroup so it can hold either a NativeAdView or a LinearLayout root.
     */
    @NonNull
    public final ViewGroup root;

    @NonNull
    public final View body;

    @NonNull
    public final View callToAction;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final View headline;

    @NonNull
    public final View media;

    /**
     * Used by inflateDialog, which fills the ad-named fields with dialog views: body holds
     * dialogAllow, callToAction holds dialogCancel, appIcon holds imgHand, headline holds
     * layoutHand and media holds radioContinuous.
     */
    public AdDialogBinding(@NonNull LinearLayout rootView, @NonNull View body, @NonNull View callToAction, @NonNull ImageView appIcon, @NonNull View headline, @NonNull ImageView media, int kind) {
        this.kind = kind;
        this.root = rootView;
        this.body = body;
        this.callToAction = callToAction;
        this.appIcon = appIcon;
        this.headline = headline;
        this.media = media;
    }

    /**
     * Used by inflateAdNative; kind is fixed at 0 so getRoot returns the root as a NativeAdView.
     */
    public AdDialogBinding(@NonNull NativeAdView rootView, @NonNull ImageView appIcon, @NonNull TextView body, @NonNull TextView callToAction, @NonNull TextView headline, @NonNull MediaView media) {
        this.kind = 0;
        this.root = rootView;
        this.appIcon = appIcon;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.media = media;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Kind 0 yields the NativeAdView; every other value goes through getLinearRoot, which
        // throws ClassCastException if the root is not a LinearLayout.
        switch (this.kind) {
            case 0: return (NativeAdView) this.root;
            case 1: return getLinearRoot();
            default: return getLinearRoot();
        }
    }

    @NonNull
    public LinearLayout getLinearRoot() {
        switch (this.kind) {
            case 1: return (LinearLayout) this.root;
            default: return (LinearLayout) this.root;
        }
    }

    @NonNull
    public static AdDialogBinding inflateAdNative(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the root to a view or
        // dialog itself; the layout's root must be a NativeAdView for the cast below.
        View rootView = inflater.inflate(R.layout.ad_native_big, null, false);
        // id always holds the ID being looked up, so when a lookup yields null the exception below
        // names that view; for example, if ad_body is absent, id ends as R.id.ad_body and the
        // later lookups are skipped.
        int id = R.id.ad_app_icon;
        ImageView appIcon = (ImageView) ViewFinder.find(rootView, R.id.ad_app_icon);
        if (appIcon != null) {
            id = R.id.ad_body;
            TextView body = (TextView) ViewFinder.find(rootView, R.id.ad_body);
            if (body != null) {
                id = R.id.ad_call_to_action;
                TextView callToAction = (TextView) ViewFinder.find(rootView, R.id.ad_call_to_action);
                if (callToAction != null) {
                    id = R.id.ad_headline;
                    TextView headline = (TextView) ViewFinder.find(rootView, R.id.ad_headline);
                    if (headline != null) {
                        id = R.id.ad_media;
                        MediaView media = (MediaView) ViewFinder.find(rootView, R.id.ad_media);
                        if (media != null) {
                            return new AdDialogBinding((NativeAdView) rootView, appIcon, body, callToAction, headline, media);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdDialogBinding inflateDialog(@NonNull LayoutInflater inflater) {
        // This layout's root must be a LinearLayout, and each found view must have the type it is
        // cast to, or a ClassCastException is thrown.
        View rootView = inflater.inflate(R.layout.dialog_background_running, null, false);
        int id = R.id.dialogAllow;
        Button dialogAllow = (Button) ViewFinder.find(rootView, R.id.dialogAllow);
        if (dialogAllow != null) {
            id = R.id.dialogCancel;
            Button dialogCancel = (Button) ViewFinder.find(rootView, R.id.dialogCancel);
            if (dialogCancel != null) {
                id = R.id.imgHand;
                ImageView imgHand = (ImageView) ViewFinder.find(rootView, R.id.imgHand);
                if (imgHand != null) {
                    id = R.id.layoutHand;
                    RelativeLayout layoutHand = (RelativeLayout) ViewFinder.find(rootView, R.id.layoutHand);
                    if (layoutHand != null) {
                        id = R.id.radioContinuous;
                        ImageView radioContinuous = (ImageView) ViewFinder.find(rootView, R.id.radioContinuous);
                        if (radioContinuous != null) {
                            return new AdDialogBinding((LinearLayout) rootView, dialogAllow, dialogCancel, imgHand, layoutHand, radioContinuous, 1);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
