/*
 * Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.x name, not
 * served by any registry): hands on to the served 2.x kernel's RefreshLayout
 * (io.github.scwang90:refresh-layout-kernel), whose finishRefresh/finishLoadMore/
 * finishLoadMoreWithNoMoreData the callers use.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
