/*
 * Screen that keeps the type extra from its launch intent, 0 when absent, and offers it through
 * getType; handleClick sets no listeners.
 */
package com.cq1080.newsapp.activity;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseActivity;
import com.cq1080.newsapp.databinding.ActivityMyCollectBinding;

public class MyCollectActivity extends BaseActivity<ActivityMyCollectBinding> {

    private int type;
    @Override
    protected int layout() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void main() {
        type = getIntent().getIntExtra("type",0);

    }

    public int getType() {
        return type;
    }

    @Override
    protected void handleClick() {
    }
}
