/*
 * Main screen with a bottom navigation bar over a navigation host. main wires the bar to the
 * NavController, forwards a launch extra id to the news detail screen, then asks the server for
 * the latest version. When the server has a newer version, UpdateDialog appears, and its confirm
 * button starts a system download of the package through Updater. handleClick installs a custom
 * item listener that returns to a destination already on the back stack before it navigates anew.
 */
package com.cq1080.newsapp;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.chiclam.android.updater.Updater;
import com.chiclam.android.updater.UpdaterConfig;
import com.cq1080.newsapp.activity.NewsDetailActivity;
import com.cq1080.newsapp.base.BaseActivity;
import com.cq1080.newsapp.bean.Version;
import com.cq1080.newsapp.databinding.ActivityMainBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.ComUtil;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.view.dialog.UpdateDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private String mId;

    @Override
    protected void main() {
        initView();
        // 判断是否是跳转页面进入
        Intent intent = getIntent();
        // -1 marks an absent id. For example, a launch intent carrying id 42 opens the detail
        // screen for 42 on top of this one.
        if (intent.getIntExtra("id",-1) != -1) {
            Intent intent2 = new Intent(this, NewsDetailActivity.class);
            intent2.putExtra("id",intent.getIntExtra("id",-1));
            startActivity(intent2);
        }

        checkUpdate();

    }
    private void checkUpdate(){
        int localVersion = ComUtil.getLocalVersion();
        APIService.call(APIService.api().getAppVersion(APIUtil.requestMap(null)), new OnCallBack<Version>() {
            @Override
            public void onSuccess(Version version) {
                // The server version is a string parsed as an int and compared with the local
                // number. For example, server "9" against local 8 shows the dialog, while "8" does
                // not. A null version skips the prompt, but a non-numeric one makes parseInt
                // throw.
                if(version.getVersion()!=null && Integer.parseInt(version.getVersion())>localVersion){
                    new UpdateDialog(MainActivity.this).builder().setData(version).setNegativeButton(view ->{

                    }).setPositiveButton(view -> {
                        download(version.getUrl());
                    }).show();
                }

            }

            // Failures are ignored, so no update prompt appears when the request fails.
            @Override
            public void onError(String msg) {

            }
        });



    }

    private void initPushNews(){

        SPUtil.getBooleanSystem("isFRPush");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void handleClick() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        binding.navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // Tapping the item that is already selected is consumed without navigating, so the
                // current screen is not recreated.
                if (item.isChecked()) {
                    return true;
                }

                //尝试直接导航
                boolean flag = navController.popBackStack(item.getItemId(), false);
                // popBackStack returns true when the destination was already on the back stack and
                // everything above it was popped, so that existing screen comes back with its
                // state.
                if (flag) {
                    return true;
                }

                // Otherwise the app navigates normally to the destination whose id matches the
                // menu item.
                return NavigationUI.onNavDestinationSelected(item, navController);

            }
        });


    }


    @Override
    protected int layout() {
        return R.layout.activity_main;
    }

    /**
     * 初始化底部导航栏
     */
    private void initView() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Menu item ids must match destination ids in the navigation graph for this link to select
        // the right screen.
        NavigationUI.setupWithNavController(binding.navView, navController);
        // A null tint list keeps the icons' own colours instead of tinting them.
        binding.navView.setItemIconTintList(null);
    }

    public RelativeLayout getNavView() {
        // Returns the bottom container rlBottom rather than the navigation view inside it.
        return binding.rlBottom;
    }

    /**
     * download
     */
    public void download(String url) {
        /**
         * 配置
         */
        UpdaterConfig config = new UpdaterConfig.Builder(this)
                .setTitle(getResources().getString(R.string.app_name))
                .setDescription(getString(R.string.system_download_description))
                .setFileUrl(url)
                .setCanMediaScanner(true)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .build()
                ;

        // The config uses DownloadManager network flags that allow both mobile and Wi-Fi, and
        // showLog(true) turns on the library's logging.
        Updater.get().showLog(true).download(config);

    }


}
