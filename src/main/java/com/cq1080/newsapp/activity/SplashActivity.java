/*
 * Startup gate: it first requires the user to accept the agreement dialog, then requests the start
 * advert, then makes sure GPS is on before going on. Advert success and failure both lead to the
 * GPS check; the advert is stored only on success. go() then waits 1.5 seconds and picks the next
 * screen. It opens MainActivity with an article id when the intent carries one, the advert screen
 * when an advert was loaded, and plain MainActivity otherwise.
 */
package com.cq1080.newsapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.cq1080.newsapp.App;
import com.cq1080.newsapp.MainActivity;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseActivity;
import com.cq1080.newsapp.bean.Ad;
import com.cq1080.newsapp.databinding.ActivitySplashBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.GpsUtil;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.view.dialog.CentreDialog;
import com.cq1080.newsapp.view.dialog.ProtralDialog;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    public static final String DEVICE_ID = "deviceId";
    /**
     * The start advert from the server; it stays null when the request failed, which makes go skip
     * the advert screen.
     */
    private Ad mAd;


    @Override
    protected int layout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void main() {
        checkAgree();
    }

    private void initAd() {
        // Runs only after the agreement is accepted, whether it was stored earlier or just given
        // in the dialog.
        App.initBugly();
        APIService.call(APIService.api().getStartAdvert(APIUtil.requestMap(null)), new OnCallBack<Ad>() {
            @Override
            public void onSuccess(Ad ad) {
                mAd = ad;
                checkPer();
            }

            @Override
            public void onError(String msg) {
                checkPer();
            }
        });
    }

    private void checkPer() {
        checkGps();
    }

    private void checkGps() {
        // When GPS is off, the dialog sends the user to the location settings, where coming back
        // checks again, or goes on without location.
        if (GpsUtil.isOPen(this)) {
            loge("开始获取地址");
            go();
        } else {
            openGPS(this);
        }
    }

    private void checkAgree() {
        // The stored agreement decides the path. If accepted, it goes straight to the advert
        // request; otherwise the agreement dialog is shown and nothing else runs until the user
        // answers.
        boolean agreed = SPUtil.getAgreee();

        if (agreed) {
            initAd();
        } else {
            showPratalDialog();
        }
    }


    private void openGPS(Activity mContext) {

        CentreDialog centreDialog = new CentreDialog(mContext);
        // The dialog cannot be dismissed, so the user must either open the settings or skip.
        // Returning from the settings reaches onActivityResult, which repeats the check.
        centreDialog.builder().setCancelable(false).setCancelOutside(false).setTitle("请打开GPS").setPositiveButton(view -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            mContext.startActivityForResult(intent, 0);
        }).setNegativeButton(view -> {
            go();
        }).show();
    }


    private void showPratalDialog() {
        // Tapping outside does not close it (Back does); "同意" goes on and "暂不使用" closes the
        // activity.
        ProtralDialog agreementDialog = new ProtralDialog(this).builder().setCancelable(true).setCancelOutside(false).setTitle("用户协议和隐私政策").setDialogWidth(0.75f).setPositiveButton("同意", view -> {
            // Saves the acceptance so later launches skip the dialog, and sets the "isF" system
            // flag.
            SPUtil.saveAgreee(true);
            SPUtil.setBooleanSystem("isF", true);
            initAd();
        }).setNegativeButton("暂不使用", view -> {
            finish();
        });


        agreementDialog.show();

        // The link listener is attached after show(). Each link opens the matching agreement page
        // in WebActivity.
        agreementDialog.setClickLinster(new ProtralDialog.ClickLinster() {
            @Override
            public void onClickUser() {
                Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                intent.putExtra("url", "https://portal.example/user/agreement.html?ids=3");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void onClickPrivate() {

                Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                intent.putExtra("url", "https://portal.example/user/agreement.html?ids=2");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);

            }
        });
    }


    private void go() {
        Timer timer = new Timer();

        // The id arrives as a string extra and is passed on as an int.
        String id = getIntent().getStringExtra("id");

        if (null != id) {

            final Intent intent = new Intent(SplashActivity.this,
                    MainActivity.class);
            intent.putExtra("id", Integer.parseInt(id));
            // Each branch waits 1500 ms on a Timer thread, then cancels the timer, finishes and
            // starts the next screen.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    finish();
                    startActivity(intent);
                }
            }, 1500);
        } else if (mAd != null) {
            final Intent intent = new Intent(SplashActivity.this,
                    StartAdActivity.class);

            // The advert's switch, image URL and link URL are passed as extras for
            // StartAdActivity.
            intent.putExtra("switch", mAd.getAdvert_switch());
            intent.putExtra("imgUrl", mAd.getImage_url());
            intent.putExtra("linkUrl", mAd.getLink_url());


            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    finish();
                    startActivity(intent);
                }
            }, 1500);
        } else {
            final Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    finish();
                    startActivity(intent);
                }
            }, 1500);
        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // For request code 256 the flow goes on to go() whatever was granted; other codes get the
        // default handling.
        switch (requestCode) {
            case 256://权限请求的结果
                int grantResult = grantResults[0];
                go();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, including the return from the location settings (request code 0),
        // runs the GPS check again.
        checkGps();

    }

    @Override
    protected void handleClick() {

    }
}
