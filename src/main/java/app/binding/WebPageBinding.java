/*
 * Pairs a RelativeLayout root with a WebView found by the caller; it only stores both, leaving all
 * WebView setup and loading to the code that uses it.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding  {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final WebView webView;

    public WebPageBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView) {
        this.root = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

}
