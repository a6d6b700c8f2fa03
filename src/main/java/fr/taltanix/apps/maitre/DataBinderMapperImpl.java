/*
 * Returns this module's dependent data-binding mappers, five in all, starting with the
 * base-adapters mapper. They include the core, tiles, design-core and bet-design mappers, each
 * created anew per call.
 */
package fr.taltanix.apps.maitre;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.c_2 {

    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<androidx.databinding.c_2> a() {
        // The capacity of 5 matches the five mappers added.
        List<androidx.databinding.c_2> result = new ArrayList<androidx.databinding.c_2>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.core.DataBinderMapperImpl());
        result.add(new fr.taltanix.apps.maitre.tiles.DataBinderMapperImpl());
        result.add(new fr.taltanix.design.core.DataBinderMapperImpl());
        result.add(new fr.taltanix.domain.bet.design.DataBinderMapperImpl());
        return result;
    }
}
