/*
 * Shows a brief full-screen screen after a theme change, then closes itself. main reapplies the
 * default night mode from the stored isNight flag, hides the status bar with FLAG_FULLSCREEN and
 * schedules a one-shot Timer.
 */
package com.cq1080.newsapp.activity;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseActivity;
import com.cq1080.newsapp.databinding.ActivityNightModeBinding;
import com.cq1080.newsapp.utils.SPUtil;

import java.util.Timer;
import java.util.TimerTask;

public class NightModeActivity extends BaseActivity<ActivityNightModeBinding> {

    @Override
    protected void main() {
        if (SPUtil.getBooleanSystem("isNight")) { //夜间模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // After 1000 ms, the timer's background thread cancels the timer and finishes the
        // activity, so the screen stays up for about one second.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                finish();
            }
        }, 1000);
    }

    @Override
    protected void handleClick() {

    }

    @Override
    protected int layout() {
        return R.layout.activity_night_mode;
    }
}
