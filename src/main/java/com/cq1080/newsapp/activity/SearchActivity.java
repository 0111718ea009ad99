/*
 * Keeps the keyword passed in the launching intent's "keyword" extra and exposes it through
 * getKeyword; it sets no click handlers.
 */
package com.cq1080.newsapp.activity;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseActivity;

public class SearchActivity extends BaseActivity {
    private String mKeyword;

    @Override
    protected int layout() {
        return R.layout.activity_search;
    }

    @Override
    protected void main() {
        mKeyword = getIntent().getStringExtra("keyword");
    }

    @Override
    protected void handleClick() {

    }

    public String getKeyword() {
        return mKeyword;
    }
}
