/*
 * Resolves data-binding layout tags and binding resource ids for this module. With tagRequiredIds
 * and LayoutIdLookup.layoutIds left empty, getLayoutId returns 0 for every tag and both
 * getDataBinder methods return null. collectDependencies hands back the library's base-adapters
 * mapper as the one dependency.
 */
package com.selnotia.sysequsol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of this module. No layout here uses data binding, so no binding is created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout ids whose root view must carry a tag.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // While tagRequiredIds is empty, get returns its default 0 for any id, so this check does
        // not throw.
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is checked, and a null or empty array skips the check.
        if (views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0
                && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag yields 0, and the null test avoids unboxing a missing entry.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // brNames holds only id 0, so any other id gives null.
        return BrIdLookup.brNames.get(id);
    }

    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public abstract static class BrIdLookup {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            // Id 0 matches BR._all.
            brNames.put(0, "_all");
        }
    }

    public abstract static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}
