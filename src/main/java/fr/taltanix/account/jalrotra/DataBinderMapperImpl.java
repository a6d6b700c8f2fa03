/*
 * Returns the data-binding mappers this module depends on, in a fixed order with the base-adapters
 * mapper first. Each call builds new instances. The layoutIds table is empty.
 */
package fr.taltanix.account.jalrotra;

import android.util.SparseIntArray;

import androidx.databinding.c_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c_2 {

    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<c_2> a() {
        // The capacity of 4 matches the four mappers added.
        List<c_2> result = new ArrayList<c_2>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.core.DataBinderMapperImpl());
        result.add(new fr.taltanix.design.core.DataBinderMapperImpl());
        result.add(new fr.taltanix.domain.aldatra.DataBinderMapperImpl());
        return result;
    }
}
