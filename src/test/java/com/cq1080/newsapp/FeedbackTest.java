/*
 * Robolectric tests of the feedback screen, driven through the signed-in base class helpers with
 * the lookup of views by their shown text. The first test steps through form validation, a
 * text-only submission, and a submission with two picked pictures. It then checks the list and the
 * detail page, and downloads the stored images to check their size and colours. The second test
 * checks that a rejected submission leaves the form as it was. Every submission goes through
 * submit, which clears the recorded toast before tapping, so each wait can only be met by the
 * answer to that tap.
 */
package com.cq1080.newsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.cq1080.newsapp.bean.FeedbackDetails;
import com.cq1080.newsapp.net.APIService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics make Bitmap hold real pixels, so eraseColor, compress, decodeByteArray and
 * getPixel below give true colours rather than blank data.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest extends SignedInTest {

    @Test
    public void submitWithAndWithoutPicturesThenListAndDetails() throws Exception {
        mine(null);
        click(root(), "意见反馈");
        waitUntil("empty list", () -> text(root(), "暂无数据") != null);
        click(root(), "我要反馈");
        // No problem type is chosen yet, so even with content the form is refused with the
        // validation toast.
        submit("", "列表打不开", "请选择问题类型和填写问题");
        click(root(), "功能异常");
        // With a type chosen, content of only spaces is still refused, as is an empty contact in
        // the first call.
        submit("13800000000", "  ", "请选择问题类型和填写问题");
        submit("13800000000", "列表打不开", "提交成功");
        waitUntil("first in list", () -> text(root(), "列表打不开") != null);
        failsAndSettles(find(root(), RefreshLayout.class), false);
        // The entry has to survive the failed load run just before, so a failure keeps the rows
        // already shown.
        assertNotNull(text(root(), "列表打不开"));

        click(root(), "我要反馈");
        click(root(), "产品建议");
        // Two types are picked; the details page later expects them joined as "产品建议,其他问题".
        click(root(), "其他问题");
        RecyclerView pictures = main.findViewById(R.id.rv_img);
        // The first tile of the picture grid starts the picker, whose started intent is answered
        // below.
        pictures.getChildAt(0).findViewById(R.id.iv_img).performClick();
        ClipData clip = ClipData.newRawUri("", picture("red.png", Color.RED));
        clip.addItem(new ClipData.Item(picture("blue.png", Color.BLUE)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Answers the picker's request with RESULT_OK and a ClipData holding two file Uris, as a
        // multi-select gallery would.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, picked);
        idle(100);
        // Three children: the two picked pictures plus one more tile.
        assertEquals(3, pictures.getChildCount());
        submit("", "希望加夜间模式", "提交成功");
        waitUntil("second in list", () -> text(root(), "希望加夜间模式") != null);
        waitUntil("pictures in list", () -> pictures(root()) == 2);

        click(root(), "希望加夜间模式");
        waitUntil("details", () -> text(root(), "产品建议,其他问题") != null);
        assertNotNull(text(root(), "希望加夜间模式"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_img2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_img3).getVisibility());
        waitUntil("pictures in details", () -> pictures(root()) == 2);
        // Feedback id 2 is the second submission in this test, the one with pictures.
        FeedbackDetails details = call(APIService.api().getFeedbackInfo(map("id", 2)));
        List<Integer> colors = new ArrayList<>();
        for (String url : details.getImages().split(",")) {
            // getImages holds paths joined by commas; each is appended to the host and fetched
            // with the app's own HTTP client.
            byte[] bytes = APIService.client().newCall(new okhttp3.Request.Builder().url("https://newsapp.example" + url).build()).execute()
                    .body().bytes();
            Bitmap stored = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // The source bitmaps are 64 wide by 48 high, so a width of 64 shows the stored file
            // kept the picked size.
            assertEquals(64, stored.getWidth());
            // Sorts each image by its red channel: a pure red pixel has red 255 and counts as RED,
            // a pure blue one has red 0 and counts as BLUE.
            colors.add(Color.red(stored.getPixel(8, 8)) > 200 ? Color.RED : Color.BLUE);
        }
        // Both colours must be there in any order; the list is the failure message.
        assertTrue(colors.toString(), colors.contains(Color.RED) && colors.contains(Color.BLUE));
    }

    /** How many pictures under root show one of the picked colours. */
    private static int pictures(View root) {
        int n = 0;
        // A leaf view is not a ViewGroup, so the loop does not run and only the view itself is
        // checked.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            n += pictures(((ViewGroup) root).getChildAt(i));
        }
        int pixel = shownPixel(root);
        // A view counts when its shown pixel is strongly red or blue with little green: (255,0,0)
        // counts, while white (255,255,255) fails on green.
        return (Color.red(pixel) > 200 || Color.blue(pixel) > 200) && Color.green(pixel) < 50 ? n + 1 : n;
    }

    @Test
    public void failedSubmitKeepsTheForm() throws Exception {
        mine(null);
        click(root(), "意见反馈");
        click(root(), "我要反馈");
        click(root(), "账号问题");
        // An empty token makes the server reject the request, which reaches the failure path.
        APIService.setToken("");
        // A null message makes submit wait for the 提交 button to be enabled again instead of for a
        // toast.
        submit("", "登录失效", null);
        assertEquals(View.GONE, main.findViewById(R.id.progressbar).getVisibility());
        assertEquals("登录失效", ((EditText) main.findViewById(R.id.et_content)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Fills the form and taps 提交; waits for the toast, or with none for the answer's error. */
    private void submit(String contact, String content, String message) {
        ((EditText) main.findViewById(R.id.et_contact)).setText(contact);
        ((EditText) main.findViewById(R.id.et_content)).setText(content);
        // Clears any earlier toast, which could otherwise meet the wait at once.
        ShadowToast.reset();
        click(root(), "提交");
        View send = text(root(), "提交");
        // The lambda captures send and message, so the view is looked up once, after the tap.
        waitUntil("answer", () -> message == null ? send.isEnabled() : message.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Uri picture(String name, int color) throws Exception {
        // ARGB_8888 keeps the exact colour, so the decoded pixels can be compared with Color.RED
        // and Color.BLUE.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.File file = new java.io.File(main.getFilesDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // PNG is lossless, and the quality value of 100 has no effect for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
