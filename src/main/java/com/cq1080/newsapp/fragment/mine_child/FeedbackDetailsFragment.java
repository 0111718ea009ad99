/*
 * Loads one feedback entry by the id passed in the fragment's arguments and hands the server's
 * FeedbackDetails to the data binding.
 */
package com.cq1080.newsapp.fragment.mine_child;

import android.os.Bundle;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.bean.FeedbackDetails;
import com.cq1080.newsapp.databinding.FragmentFeedbackDetailsBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedbackDetailsFragment extends BaseFragment<FragmentFeedbackDetailsBinding> {
    /**
     * Id of the entry to show. It stays 0 when the fragment opens without arguments, and 0 is then
     * sent.
     */
    private int mId;

    @Override
    protected int layout() {
        return R.layout.fragment_feedback_details;
    }

    @Override
    protected void main() {
        Bundle bundle = getArguments();
        if (bundle != null) {
           // FeedbackFragment puts the tapped entry's id under this same "id" key, so both sides
           // must keep the key in step.
           mId = bundle.getInt("id");
        }
        initView();
    }

    @Override
    protected void handleClick() {

    }

    private void initView() {
        tvBaseTitle.setText("反馈详情");
        Map<Object, Object> pams = new HashMap<>();
        pams.put("id", mId);
        // The id is the only request parameter. On success the whole result replaces the binding's
        // data. On error the views stay unbound and no message is shown.
        APIService.call(APIService.api().getFeedbackInfo(APIUtil.requestMap(pams)), new OnCallBack<FeedbackDetails>() {
            @Override
            public void onSuccess(FeedbackDetails data) {
                binding.setData(data);
            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
