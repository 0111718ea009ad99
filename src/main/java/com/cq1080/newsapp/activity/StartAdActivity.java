/*
 * Splash ad screen shown full-screen before the main screen. main() reads the switch, image URL
 * and link URL from the launching intent, and onResume either goes straight to MainActivity or
 * loads the image with Glide and starts a five-second countdown. Three exits share the timer. Its
 * onFinish and the skip tip both open MainActivity and finish this screen. Tapping the image
 * cancels the timer and opens AdActivity with the link, leaving this screen underneath.
 */
package com.cq1080.newsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.cq1080.newsapp.MainActivity;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseActivity;
import com.cq1080.newsapp.databinding.ActivityStartAdBinding;

public class StartAdActivity extends BaseActivity<ActivityStartAdBinding> {
    private String imgUrl;
    private String advert_switch;
    private String linkUrl;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because requestWindowFeature has to be called before any
        // content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int layout() {
        return R.layout.activity_start_ad;
    }

    @Override
    protected void main() {
        // Any of the three extras may be null; onResume relies on these fields being filled here
        // before it runs.
        advert_switch = getIntent().getStringExtra("switch");
        imgUrl = getIntent().getStringExtra("imgUrl");
        linkUrl = getIntent().getStringExtra("linkUrl");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing or "0" switch skips the ad.
        if ("0".equals(advert_switch) || advert_switch == null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        loge("加载地址" + imgUrl);
        Glide.with(this).load(imgUrl).into(binding.ivAd);

        // Every onResume starts a new timer; cutDown cancels the one still running first.
        cutDown();
        binding.ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling keeps onFinish from opening MainActivity while the ad page is shown;
                // this activity is not finished, so coming back resumes it here.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                Intent intent = new Intent(StartAdActivity.this, AdActivity.class);
                intent.putExtra("url", linkUrl);
                intent.putExtra("isStart", true);
                startActivity(intent);
            }
        });
    }

    private void cutDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // 设置滚动条总时间，每次回调时间间隔
        mCountDownTimer = new CountDownTimer(5000, 1000) {
            // 每次回调停留事件
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 4980 ms remaining shows 4s, 1200 ms shows
                // 1s.
                binding.tvTip.setText("跳过" + millisUntilFinished / 1000 + "s");
            }

            // 结束回调
            @Override
            public void onFinish() {
                startActivity(new Intent(StartAdActivity.this, MainActivity.class));
                finish();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void handleClick() {
        binding.tvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel first so the timer cannot also fire onFinish and open MainActivity a
                // second time.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                startActivity(new Intent(StartAdActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so onFinish cannot start MainActivity or write to the view
        // after this screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
