package com.cq1080.newsapp;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;

import com.cq1080.newsapp.activity.SplashActivity;
import com.cq1080.newsapp.activity.StartAdActivity;
import com.cq1080.newsapp.utils.SPUtil;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchAgreeLeadsThroughAdvertToMain() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        Dialog agreement = dialog();
        assertTrue(agreement.isShowing());
        click(agreement.getWindow().getDecorView(), "同意");
        assertTrue(SPUtil.getAgreee());
        StartAdActivity ad = next(splash, StartAdActivity.class);
        assertNotNull(ad);
    }
}
