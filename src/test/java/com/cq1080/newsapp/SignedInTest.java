package com.cq1080.newsapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.cq1080.newsapp.net.API;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.utils.SPUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/** Tests of the Mine screens: signed in the app's way (WeChat profile stored, Mine tab opened). */
public abstract class SignedInTest extends AppTest {

    protected MainActivity main;

    protected View root() {
        return main.getWindow().getDecorView();
    }

    protected MainActivity mine(MainActivity activity) throws Exception {
        signIn("abc");
        // Reuses the given screen, such as the main screen that follows a sign-out, or else starts
        // a new one.
        main = activity != null ? activity : start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.nav_view), "我的");
        // The nickname shows once the Mine tab has loaded the signed-in profile.
        waitUntil("signed in", () -> text(root(), "微信用户abc") != null);
        return main;
    }

    /** The first list under root. */
    protected static RecyclerView list(View root) {
        return find(root, RecyclerView.class);
    }

    /** The centre pixel of the picture an image view shows; 0 for any other view or drawable. */
    protected static int shownPixel(View view) {
        if (!(view instanceof ImageView) || !(((ImageView) view).getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap shown = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        // For an 80 by 60 bitmap this reads pixel (40, 30).
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /** A request as the app makes it (its client, its token). */
    protected static <T> T call(Observable<API<T>> request) {
        API<T> answer = request.blockingFirst();
        // Code 1 is success. Any other code fails the test with the server's message.
        if (answer.getCode() != 1) throw new AssertionError(answer.getMsg());
        return answer.getData();
    }

    protected static Map<Object, Object> map(Object... keyValues) {
        Map<Object, Object> map = new HashMap<>();
        // Arguments go in key, value pairs. An odd count throws on the missing value, and no
        // arguments give an empty map.
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return map;
    }
}
