/*
 * Entry screen for shared links. It reads an integer "id" query parameter from the incoming URI
 * and waits two seconds. It then closes and opens MainActivity, passing that id as an int extra
 * when one is present.
 */
package com.cq1080.newsapp.activity;

import android.content.Intent;
import android.net.Uri;

import com.cq1080.newsapp.MainActivity;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseActivity;
import com.cq1080.newsapp.databinding.ActivitySplashBinding;

import java.util.Timer;
import java.util.TimerTask;

public class ShareSplashActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    protected int layout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void main() {

        Intent receiveIntent = getIntent();
        final Intent intent = new Intent(this,
                MainActivity.class);

        Uri data = receiveIntent.getData();

        if (data != null) {

            String id = data.getQueryParameter("id");
            if (id != null) {
                // A non-numeric id opens MainActivity without an article.
                try {
                    intent.putExtra("id", Integer.parseInt(id));
                } catch (NumberFormatException ignored) {
                }
            }
        }


        // The task cancels its own timer so the timer thread ends after the single run. It runs
        // off the main thread and calls finish before startActivity.
        Timer  timer = new Timer();

        TimerTask  timerTask = new TimerTask() {
            @Override
            public void run() {

                timer.cancel();
                finish();
                startActivity(intent);

            }
        };


        timer.schedule(timerTask,2000);


    }

    @Override
    protected void handleClick() {
        
    }
}
