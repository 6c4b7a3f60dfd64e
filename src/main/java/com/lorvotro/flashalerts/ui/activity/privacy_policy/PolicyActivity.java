/*
 * Shows the privacy policy page in a WebView. inflateBinding builds the binding from the activity
 * layout and fails at once if the WebView child is absent. initViews sets a shared inner-activity
 * flag, enables JavaScript, attaches a plain WebViewClient and loads the URL from a string
 * resource.
 */
package com.lorvotro.flashalerts.ui.activity.privacy_policy;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import app.binding.WebPageBinding;
import state.SharedState;

import com.lorvotro.flashalerts.R;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyActivity extends BaseActivity<WebPageBinding> {

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_policy, null, false);
        WebView webView = ViewBindings.findChildViewById(view, R.id.webView);
        // A layout without the webView child stops here with a NullPointerException naming the
        // missing resource, rather than producing a binding that holds null.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new WebPageBinding((RelativeLayout) view, webView);
    }

    @Override
    public final void initViews() {
        SharedState.innerActivityOpened = true;
        String string2 = getString(R.string.privacy_policy_url);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        // A default WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        getBinding().webView.setWebViewClient(new WebViewClient());
        getBinding().webView.loadUrl(string2);
    }
}
