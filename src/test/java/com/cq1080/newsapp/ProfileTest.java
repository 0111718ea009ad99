/*
 * Runs the signed-in profile screens against the server the base class connects to. personalInfo
 * first seeds school, phone and birthday through the API. It then edits nickname, sex, birthday,
 * region and avatar in turn from the personal-info screen, and checks each change on screen and
 * again through getUserInfo. cityPickerGroupsAndPick reads the city list's group headers and picks
 * the stored city. Child screens run as separate activities, and returnResult passes each finished
 * child's result back to its parent.
 */
package com.cq1080.newsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cq1080.newsapp.activity.NicknameSchoolPhoneActivity;
import com.cq1080.newsapp.activity.PersonalInfoActivity;
import com.cq1080.newsapp.activity.SelectCityActivity;
import com.cq1080.newsapp.bean.UserInfo;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.utils.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives bitmaps real pixels, so the PNG written for the avatar can be decoded
 * and showsRed can read the pixel it samples.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends SignedInTest {

    @Test
    public void personalInfo() throws Exception {
        mine(null);
        // These values are seeded so the screen has known text to show, and the birthday 1990-5-3
        // also sets the year picker checked further down.
        call(APIService.api().userModifyInfo(map("school", "第一中学", "phone", "13800000000", "birthday", "1990-5-3")));
        click(root(), "微信用户abc");
        PersonalInfoActivity info = next(main, PersonalInfoActivity.class);
        View root = info.getWindow().getDecorView();
        // The fields arrive asynchronously, so the test waits for the birthday text first and
        // checks the other fields only after that.
        waitUntil("fields", () -> text(root, "1990-5-3") != null);
        for (String shown : new String[]{"微信用户abc", "第一中学", "13800000000", "男"}) assertNotNull(shown, text(root, shown));

        click(root, "昵称");
        NicknameSchoolPhoneActivity nickname = next(info, NicknameSchoolPhoneActivity.class);
        EditText input = nickname.findViewById(R.id.et_input);
        assertEquals("微信用户abc", input.getText().toString());
        // A 3-character and a 13-character nickname must both be rejected with the same toast;
        // resetting the toasts first keeps an earlier toast from satisfying the assertion.
        for (String wrong : new String[]{"abc", "1234567890123"}) {
            input.setText(wrong);
            ShadowToast.reset();
            click(nickname.getWindow().getDecorView(), "保存");
            assertEquals("错误！请检查输入内容", ShadowToast.getTextOfLatestToast());
        }
        // The padded input must be saved without its spaces, which the final nickname check of
        // 新的昵称 confirms.
        input.setText("  新的昵称  ");
        click(nickname.getWindow().getDecorView(), "保存");
        // The nickname screen finishes with a result, but the info screen only updates after
        // returnResult passes that result over.
        returnResult(info, nickname);
        assertNotNull(text(root, "新的昵称"));

        click(root, "性别");
        click(dialog().getWindow().getDecorView(), "女");
        waitUntil("sex saved", () -> text(root, "女") != null);
        click(root, "出生年月");
        NumberPicker year = dialog().findViewById(R.id.np_year);
        // The seeded year 1990 shows as picker value 90, and setting 95 below produces the
        // birthday 1995-5-3 that the test waits for.
        assertEquals(90, year.getValue());
        assertEquals("1日", ((NumberPicker) dialog().findViewById(R.id.np_day)).getDisplayedValues()[0]);
        year.setValue(95);
        click(dialog().getWindow().getDecorView(), "确定");
        waitUntil("birthday", () -> text(root, "1995-5-3") != null);

        click(root, "地区");
        SelectCityActivity city = next(info, SelectCityActivity.class);
        waitUntil("cities", () -> text(city.getWindow().getDecorView(), "杭州") != null);
        click(city.getWindow().getDecorView(), "杭州");
        returnResult(info, city);
        assertNotNull(text(root, "杭州"));

        // Tapping the avatar starts an image-picking activity, and the test replies as that picker
        // would: an 80x60 red PNG in the app's files dir, returned as a file URI with RESULT_OK.
        click(root, "头像");
        File picked = new File(info.getFilesDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap red = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The server path starting with /uploads/ shows that the upload has finished; only after
        // that is the avatar view polled for red.
        waitUntil("avatar saved", () -> call(APIService.api().getUserInfo(map())).getAvatar().startsWith("/uploads/"));
        waitUntil("avatar shown", () -> showsRed(info.findViewById(R.id.iv_head)));
        UserInfo user = call(APIService.api().getUserInfo(map()));
        assertEquals(Arrays.asList("新的昵称", "女", "1995-5-3", "杭州"),
                Arrays.asList(user.getNickname(), user.getSex(), user.getBirthday(), user.getRegion()));
        // The uploaded file is fetched back with the app's own HTTP client, and a decoded width of
        // 80 shows the picked image reached the server intact.
        byte[] avatar = APIService.client().newCall(new okhttp3.Request.Builder()
                .url("https://portal.example" + user.getAvatar()).build()).execute().body().bytes();
        assertEquals(80, BitmapFactory.decodeByteArray(avatar, 0, avatar.length).getWidth());
        assertTrue(SPUtil.getBoolean("isModify"));
        // A fresh MainActivity checks that the Mine tab also loads the new avatar, not only the
        // info screen that changed it.
        MainActivity again = start(MainActivity.class, new Intent());
        click(again.findViewById(R.id.nav_view), "我的");
        waitUntil("avatar on Mine", () -> showsRed(again.findViewById(R.id.iv_avatar)));
    }

    /**
     * The thresholds allow for pixels that scaling or decoding may shift slightly; a view without
     * a bitmap gives pixel 0, which fails, so waitUntil keeps polling.
     */
    private static boolean showsRed(View view) {
        int pixel = shownPixel(view);
        return Color.red(pixel) > 200 && Color.blue(pixel) < 50;
    }

    @Test
    public void cityPickerGroupsAndPick() throws Exception {
        mine(null);
        // The stored city should appear under the located-city group at the top of the list.
        SPUtil.setString("city", "重庆");
        SelectCityActivity city = start(SelectCityActivity.class, new Intent());
        waitUntil("cities", () -> text(city.getWindow().getDecorView(), "重庆") != null);
        RecyclerView groups = city.findViewById(R.id.rv_city);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            // A row's view holder exists only once the row is laid out, so each position is
            // scrolled to and idled before its title is read.
            groups.scrollToPosition(i);
            idle(50);
            titles.add(((TextView) groups.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title))
                    .getText().toString());
        }
        // The expected order is the located city, then hot cities, then the letter groups in
        // alphabetical order.
        assertEquals(Arrays.asList("定位城市", "热门城市", "B", "C", "D", "F", "G", "H", "J", "K", "L", "N", "Q", "S",
                "T", "W", "X", "Y", "Z"), titles);
        groups.scrollToPosition(0);
        idle(50);
        click(city.getWindow().getDecorView(), "重庆");
        // Picking a city finishes the screen with RESULT_OK and a city extra, and also saves the
        // region on the server, as the next three checks show.
        waitUntil("picked", city::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        assertEquals("重庆", shadowOf(city).getResultIntent().getStringExtra("city"));
        assertEquals("重庆", call(APIService.api().getUserInfo(map())).getRegion());
    }

    /** The result of a finished child screen handed back to its parent, as the system does. */
    private static void returnResult(Activity parent, Activity child) {
        // Robolectric stores the child's result code and intent on its shadow but does not deliver
        // them to the parent, so the test delivers them here after the child has finished.
        waitUntil(child + " finished", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        // Idling runs the parent's result handling so that the screen shows the new value before
        // the caller asserts.
        idle(0);
    }
}
