/*
 * Starts the app from SplashActivity with the API base URL passed in the newsapp.api system
 * property, and stops the server when done even if a step fails. It waits about two seconds of
 * real time and looper time so posted and network work can settle. Then it prints every visible
 * text and paints the activity, then each showing dialog, into one 1080x1920 bitmap. Each dialog
 * dims what was painted before it and is drawn centred at its own measured size.
 */
package com.cq1080.newsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cq1080.newsapp.activity.SplashActivity;
import com.cq1080.newsapp.stub.NewsPortalServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, not part of the test run: boots the app under Robolectric as a fresh install
 * (server stand-in on 127.0.0.1, SplashActivity launched), lets the main looper run, prints the texts the
 * windows show and writes target/start-screen.png. No taps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        NewsPortalServer server = NewsPortalServer.start();
        // Set before the first activity is built, so the URL is in place whenever the app reads
        // it.
        System.setProperty("newsapp.api", server.baseUrl());
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Twenty rounds of 100 ms: the real sleep lets background threads such as HTTP calls
            // finish, and idleFor runs looper tasks due within that time.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View decor = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(decor);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A white background keeps areas the views leave transparent from showing as
            // transparent in the PNG.
            canvas.drawColor(Color.WHITE);
            draw(decor, canvas);
            // The shown-dialogs list can include dialogs already dismissed, so only those still
            // showing are printed and drawn.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing()) continue;
                View dialogView = dialog.getWindow().getDecorView();
                System.out.println("== dialog");
                printTexts(dialogView);
                // The translucent black fill dims everything painted so far, so each dialog
                // appears over a darkened screen.
                canvas.drawColor(0x66000000);
                // AT_MOST lets a dialog take its own size up to the screen; a 900x600 dialog, for
                // example, is offset by 90 and 660 to centre it.
                dialogView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                int w = dialogView.getMeasuredWidth(), h = dialogView.getMeasuredHeight();
                dialogView.layout(0, 0, w, h);
                // Saving and restoring the canvas keeps one dialog's offset from shifting the
                // next.
                canvas.save();
                canvas.translate((1080 - w) / 2f, (1920 - h) / 2f);
                dialogView.draw(canvas);
                canvas.restore();
            }
            // The relative path resolves against the working directory, and FileOutputStream
            // throws if the target directory does not exist.
            File out = new File("target/start-screen.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Forces the view to exactly the bitmap's 1080x1920 before drawing, so its layout fills the
     * whole image.
     */
    private static void draw(View view, Canvas canvas) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        view.draw(canvas);
    }

    /**
     * Walks the tree depth-first and skips a view that is not visible together with all of its
     * children; texts made only of whitespace are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
