/*
 * Names the six data binding mappers this module depends on, as new instances on each call; it is
 * the only list here with design.onboarding.
 */
package fr.taltanix.apps.maitre.onboarding;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 equals the six adds, so the list never resizes while filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.core.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.core.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.onboarding.DataBinderMapperImpl());
    result.add(new fr.taltanix.domain.aldatra.DataBinderMapperImpl());
    return result;
  }
}
