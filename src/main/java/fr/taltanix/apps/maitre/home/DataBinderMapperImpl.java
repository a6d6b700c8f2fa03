/*
 * Names the eight data binding mappers this module depends on, as new instances on each call; it
 * is the only list here with promotion.detail, and lobby lists this mapper in turn.
 */
package fr.taltanix.apps.maitre.home;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 equals the eight adds, so filling the list needs no resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.core.DataBinderMapperImpl());
    result.add(new fr.taltanix.bet.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.certification.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.core.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.promotion.DataBinderMapperImpl());
    result.add(new fr.taltanix.promotion.detail.DataBinderMapperImpl());
    return result;
  }
}
