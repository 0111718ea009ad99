/*
 * Declares how list data of type T is supplied and handed over on refresh or load more.
 */
package com.brirotia.refreshview;

import java.util.List;

public interface RefreshVMEvent<T> {
    /**
     * 刷新数据时，获取ViewModel的多状态布局数据
     */
    List<T> getStateDataList();

    void onRefresh(List<T> data);

    void onLoadMore(List<T> data);
}
