/*
 * Returns four dependent data-binding mappers, each created anew per call. It lists the maitre
 * mapper, which itself lists core and design core, so those are reachable along two paths.
 */
package fr.taltanix.apps.maitre.account;

import android.util.SparseIntArray;

import androidx.databinding.c_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c_2 {

    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<c_2> a() {
        List<c_2> result = new ArrayList<c_2>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.core.DataBinderMapperImpl());
        result.add(new fr.taltanix.design.core.DataBinderMapperImpl());
        return result;
    }
}
