/*
 * Lets the user send new feedback: pick one or more of six question-type labels, write up to 500
 * characters, optionally attach pictures and add contact text, then submit. Labels toggle their
 * selected state. Pictures chosen through Matisse collect as paths in mList, which ImgAdapter
 * shows as a grid. On submit, isOk gathers the selected labels into typeText and checks the
 * content. With pictures, commit compresses them on an IO thread, uploads them and sends the
 * returned strings with the form to addFeedback; without pictures it sends the form directly. The
 * progress bar and disabled submit button last until a request ends, and success pops back to the
 * previous screen.
 */
package com.cq1080.newsapp.fragment.mine_child;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.adapter.ImgAdapter;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.common.Constants;
import com.cq1080.newsapp.databinding.FragmentIWantToFeedbackBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.PermissionUtil;
import com.cq1080.newsapp.utils.PicUtil;
import com.cq1080.newsapp.utils.StringUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IWantToFeedbackFragment extends BaseFragment<FragmentIWantToFeedbackBinding> {
    /**
     * Paths of the chosen pictures. ImgAdapter is built over this same list, so changes here show
     * once notifyDataSetChanged is called.
     */
    private List<String> mList = new ArrayList<>();
    private ImgAdapter mAdapter;
    /**
     * Matched in onActivityResult to pick out the Matisse result.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * The six type labels in layout order. Their selected state holds the user's choice.
     */
    private List<TextView> mTvList;
    /**
     * Rebuilt on every isOk call and used there to count the selected labels.
     */
    private List<TextView> mListType;
    /**
     * Comma-joined text of the selected labels, set by isOk and sent as question_type. commit
     * therefore relies on isOk running first.
     */
    private String typeText;

    @Override
    protected void main() {
        initView();
    }

    @Override
    protected int layout() {
        return R.layout.fragment_i_want_to_feedback;
    }

    @Override
    protected void handleClick() {
        contentInput();
        tvBaseFunction.setOnClickListener(v -> commit());
    }

    private void commit() {
        if (isOk()) {
            // Shows progress and disables submit so a second tap cannot start another send. The
            // success and error handlers of each request turn both back.
            binding.progressbar.setVisibility(View.VISIBLE);
            tvBaseFunction.setEnabled(false);
            // 是否有图片
            if (mList.size() != 0) {
                // 先压缩, off the main thread, since decoding every picture takes long; the upload
                // then starts back on the main thread
                Observable.fromCallable(() -> compressAndSubmit(mList))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                    // 再上传
                    Map<String, RequestBody> map = new HashMap<>();
                    // Each compressed file becomes one multipart part whose key carries both an
                    // index and the filename. For i = 0 and file 123now.png the key reads
                    // 0file";filename="123now.png, which keeps the keys distinct in the map.
                    for (int i = 0; i < list.size(); i++ ) {
                        String path = list.get(i);
                        File file = new File(path);
                        // 创建RequestBody，用于封装构建RequestBody
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        map.put(i + "file\";filename=\"" + file.getName(), body);
                    }
                    APIService.call(APIService.api().uploadImgs(map), new OnCallBack<List<String>>() {
                        @Override
                        public void onSuccess(List<String> data) {
                            // The upload's returned strings are joined with commas into "images",
                            // so the feedback refers to the pictures by what the server gave back.
                            Map<Object, Object> pams = new HashMap<>();
                            pams.put("content", binding.etContent.getText().toString().trim());
                            pams.put("question_type", typeText);
                            pams.put("images", StringUtil.ListToString(data, ','));
                            pams.put("contact", binding.etContact.getText().toString().trim());
                            commintConntent(pams);
                        }

                        @Override
                        public void onError(String message) {
                            binding.progressbar.setVisibility(View.GONE);
                            tvBaseFunction.setEnabled(true);
                        }
                    });
                });
            } else {
                // Without pictures, the "images" parameter is left out entirely.
                Map<Object, Object> pams = new HashMap<>();
                pams.put("content", binding.etContent.getText().toString().trim());
                pams.put("question_type", typeText);
                pams.put("contact", binding.etContact.getText().toString().trim());
                commintConntent(pams);
            }
        } else {
            toast("请选择问题类型和填写问题");
        }
    }

    private void commintConntent(Map pams) {
        APIService.call(APIService.api().addFeedback(APIUtil.requestMap(pams)), new OnCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                binding.progressbar.setVisibility(View.GONE);
                tvBaseFunction.setEnabled(true);
                toast("提交成功");
                // Returns to the previous screen after a successful send.
                controller.popBackStack();
            }

            @Override
            public void onError(String message) {
                binding.progressbar.setVisibility(View.GONE);
                tvBaseFunction.setEnabled(true);
            }
        });
    }

    /**
     * Runs on the IO scheduler from commit. For each input path it decodes the picture, writes a
     * compressed copy under the cache photo folder, and returns the new paths in the same order.
     */
    private List<String> compressAndSubmit(List<String> file) {
        List<String> retList = new ArrayList<>();
        for (String fileItem : file) {
            // 压缩后图片保存的路径
            String path = Constants.CACHE_PHOTO_PATH + System.currentTimeMillis() + "now.png";
            Bitmap obtained = BitmapFactory.decodeFile(fileItem);
            // 通过质量压缩达到大小限定
            PicUtil.compressImage(obtained, path, 512);
            // 回收bitmap
            if (obtained != null && !obtained.isRecycled()) {
                // Frees the bitmap's pixel memory as soon as the copy is written, before the next,
                // possibly large, picture is decoded.
                obtained.recycle();
                System.gc(); // 提醒系统及时回收
            }
            // 添加返回值
            retList.add(path);
        }
        return retList;
    }

    /**
     * Returns true only when at least one label is selected and the trimmed content is non-empty.
     * It also stores the labels in typeText as a side effect. For example, with tv2 and tv5
     * selected and content "  ", it sets typeText to their two texts joined by a comma and returns
     * false.
     */
    private boolean isOk() {
        List<String> textList = new ArrayList<>();
        textList.clear();
        mListType = new ArrayList<>();
        mListType.clear();
        for (TextView textView : mTvList) {
            if (textView.isSelected()) {
                mListType.add(textView);
                textList.add(textView.getText().toString().trim());
            }
        }
        typeText = StringUtil.ListToString(textList, ',');
        if (mListType.size() == 0) {
            return false;
        }
        String etString = binding.etContent.getText().toString().trim();
        return etString.length() != 0;
    }

    private void initView() {
        mViewLine.setVisibility(View.GONE);
        tvBaseTitle.setText("我要反馈");
        tvBaseFunction.setText("提交");
        mTvList = new ArrayList<>();
        // This order sets the order of the labels inside typeText.
        mTvList.addAll(Arrays.asList(binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5, binding.tv6));
        for (TextView textView : mTvList) {
            // Each label starts unselected, and a tap flips its state.
            textView.setSelected(false);
            textView.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        }
        mAdapter = new ImgAdapter(mActivity, mList);
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        binding.rvImg.setLayoutManager(manager);
        binding.rvImg.setAdapter(mAdapter);
        mAdapter.setLinster(new ImgAdapter.Linster() {
            @Override
            public void onItemClick(int position) {
                clickPic(position);
            }

            @Override
            public void delete(int position) {
                // Drops the picture at that position and redraws the whole grid.
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void clickPic(int position) {
        // 点击末尾的添加项时选择图片
        if (position == mList.size()) {
            addPic();
        }
    }

    private void addPic() {
        // Opens the picker only when PermissionUtil reports permission. Otherwise the tap does
        // nothing further here.
        if (PermissionUtil.checkPermission(mActivity)) {
            // Allows up to nine images per pick, plus a camera option stored through the app's
            // file provider. The chosen paths come back in onActivityResult.
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true,"com.cq1080.newsapp.fileprovider", "pictures"))
                    .maxSelectable(9)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .setOnSelectedListener((uriList, pathList) -> {
                    })
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .autoHideToolbarOnSingleTap(true)
                    .setOnCheckedListener(isChecked -> {
                    })
                    .forResult(REQUEST_CODE_CHOOSE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled picks.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<String> mSelected;
            mSelected = Matisse.obtainPathResult(data);
            logE("地址" + mSelected.toString());
            // Appends to the earlier picks, so repeated picks add up.
            mList.addAll(mSelected);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void contentInput() {
        // After each edit the content is capped at 500 characters, and the counter shows the
        // resulting length.
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // limitInput's setText fires this watcher again. The text is then exactly 500
                // long, so the second pass only updates the counter.
                int num = limitInput(binding.etContent, 500);
                binding.tvNum.setText(num + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Cuts the text to maxlen, clamps the cursor to the new end and returns the remaining length.
     * For example, pasting up to 503 characters with the cursor at 503 keeps the first 500, moves
     * the cursor to 500 and returns 500. Text of 120 characters is left alone and 120 is returned.
     */
    private int limitInput(EditText editText, int maxlen) {
        Editable editable = editText.getText();
        int len = editable.length();
        if (len > maxlen) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, maxlen);
            editText.setText(newStr);
            // setText replaces the old Editable, so the new one is fetched before the cursor is
            // placed.
            editable = editText.getText();
            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);
        }
        return len > maxlen ? maxlen : len;
    }
}
