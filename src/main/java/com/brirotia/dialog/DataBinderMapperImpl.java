package com.brirotia.dialog;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written equivalent of the generated mapper of the com.brirotia.dialog module. The module has no
 * data-binding layouts, so every lookup answers "not ours" (null / 0).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A null binding tells MergedDataBinderMapper to ask its next mapper for this layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * 0 means no layout of this module matches the tag.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Null means this module has no name for the BR id.
        return null;
    }

    /** Like the app's mapper; MergedDataBinderMapper adds each mapper class only once. */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1: the base adapters mapper is the single dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
