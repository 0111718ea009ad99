/*
 * Stand-in for com.zhpan.bannerview.BaseBannerAdapter<T> (BannerViewPager's single-type API, not
 * served by any registry): only the two methods ImageAdapter overrides, bindData (one page) and
 * getLayoutId (the page layout).
 */
package com.zhpan.bannerview;

public abstract class BaseBannerAdapter<T> {

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
