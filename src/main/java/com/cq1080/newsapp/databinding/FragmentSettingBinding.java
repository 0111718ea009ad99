/*
 * Holds eight final references to the settings layout's views: six TextViews, one RelativeLayout
 * and one plain View. A subclass sets them once through the protected constructor.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/fragment_setting.xml. */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCloseAccount;

    @NonNull
    public final RelativeLayout rlClear;

    /**
     * Typed only as View, so code that needs a particular widget type must cast it.
     */
    @NonNull
    public final View swMsg;

    @NonNull
    public final TextView tvCache;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvPermission;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvVersion;

    /**
     * Parameters are in alphabetical field order, which a subclass must match.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCloseAccount, RelativeLayout rlClear, View swMsg, TextView tvCache, TextView tvExit, TextView tvPermission, TextView tvPrivacyPolicy, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseAccount = btnCloseAccount;
        this.rlClear = rlClear;
        this.swMsg = swMsg;
        this.tvCache = tvCache;
        this.tvExit = tvExit;
        this.tvPermission = tvPermission;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvVersion = tvVersion;
    }
}
