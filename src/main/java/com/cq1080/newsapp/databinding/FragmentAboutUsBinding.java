/*
 * Exposes the about-us screen's WebView as a final field; a subclass constructor passes it in
 * after finding it in the inflated layout, and no layout variables are declared.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/fragment_about_us.xml. */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final WebView webview;

    protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webview = webview;
    }
}
