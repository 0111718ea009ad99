/*
 * Screen that only supplies its layout to BaseActivity; main and handleClick are empty, so all
 * content comes from the layout.
 */
package com.cq1080.newsapp.activity;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseActivity;
import com.cq1080.newsapp.databinding.ActivityMyHistoryBinding;

public class MyHistoryActivity extends BaseActivity<ActivityMyHistoryBinding> {

    @Override
    protected int layout() {
        return R.layout.activity_my_history;
    }

    @Override
    protected void main() {

    }

    @Override
    protected void handleClick() {

    }
}
