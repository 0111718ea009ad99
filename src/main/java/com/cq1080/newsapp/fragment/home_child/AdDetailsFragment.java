/*
 * Inflates fragment_ad_details and does nothing more, since its main and handleClick hooks are
 * both empty.
 */
package com.cq1080.newsapp.fragment.home_child;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseFragment;

public class AdDetailsFragment extends BaseFragment{

    @Override
    protected int layout() {
        return R.layout.fragment_ad_details;
    }

    @Override
    protected void main() {

    }

    @Override
    protected void handleClick() {

    }
}
