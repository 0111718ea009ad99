/*
 * Shows the installed version name and a fixed update time, and asks the server for the latest
 * version when the update label is tapped. main fills the labels, and handleClick wires the tap to
 * checkUpdate. checkUpdate compares the server's numeric version with the local one and opens an
 * UpdateDialog when the server's is higher. The dialog's confirm button passes the server's URL to
 * download, which hands an UpdaterConfig to the Updater library.
 */
package com.cq1080.newsapp.fragment.mine_child;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.chiclam.android.updater.Updater;
import com.chiclam.android.updater.UpdaterConfig;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.bean.Version;
import com.cq1080.newsapp.common.Constants;
import com.cq1080.newsapp.databinding.FragmentVersionInfoBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.ComUtil;
import com.cq1080.newsapp.view.dialog.UpdateDialog;

public class VersionInfoFragment extends BaseFragment<FragmentVersionInfoBinding> {
    @Override
    protected int layout() {
        return R.layout.fragment_version_info;
    }

    @Override
    protected void main() {
        mViewLine.setVisibility(View.GONE);
        tvBaseTitle.setText("版本信息");
        // 当前版本
        binding.tvVersionName.setText("版本号："+getVersionName(mActivity));
        binding.tvUpdateTime.setText("最近更新:"+Constants.UPDATE_TIME);
    }

    @Override
    protected void handleClick() {
        binding.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkUpdate();
            }
        });
    }

    /**
     * The local number comes from ComUtil.getLocalVersion and is compared inside the callback,
     * where it is captured as an effectively final local.
     */
    private void checkUpdate(){
        int localVersion = ComUtil.getLocalVersion();
        APIService.call(APIService.api().getAppVersion(APIUtil.requestMap(null)), new OnCallBack<Version>() {
            @Override
            public void onSuccess(Version version) {
                logE("版本-->"+version.toString());
                // A response without a version string ends the check before parsing, so no dialog
                // appears.
                if (version.getVersion()==null)return;
                // The server's version must be a string of decimal digits, such as "6", for
                // parseInt to succeed.
                int serverVersion = Integer.parseInt(version.getVersion());
                // Example: local 5 with server "6" opens the dialog, while server "5" or "4" does
                // nothing.
                if (serverVersion>localVersion){
                    // 需要更新
                    new UpdateDialog(mActivity).builder()
                            .setData(version)
                            .setNegativeButton(view -> {

                            })
                            .setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 更新
                                    download(version.getUrl());
                                }
                            }).show();
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Reads versionName from PackageManager for this app's own package, with flags 0 asking for no
     * extra info; if the lookup throws, the trace is printed and null is returned.
     */
    private synchronized String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public void download(String url){
        // The bitwise OR of the two DownloadManager flags lets the download run over either mobile
        // data or Wi-Fi.
        UpdaterConfig config = new UpdaterConfig.Builder(mActivity)
                .setTitle(getResources().getString(R.string.app_name))
                .setDescription(getString(R.string.system_download_description))
                .setFileUrl(url)
                .setCanMediaScanner(true)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .build();
        // Updater.get() gives the library's shared updater, with logging turned on before the
        // download starts.
        Updater.get().showLog(true).download(config);
    }
}
