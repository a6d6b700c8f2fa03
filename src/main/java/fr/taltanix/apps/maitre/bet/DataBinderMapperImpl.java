/*
 * Returns the data binding mappers this module depends on, each as a new instance built on every
 * call. Several entries list further mappers of their own, such as tiles, which lists core, so the
 * full set is reached through more than one level.
 */
package fr.taltanix.apps.maitre.bet;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 equals the eleven adds below, so the list never grows while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.core.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.tiles.DataBinderMapperImpl());
    result.add(new fr.taltanix.bet.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.bet.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.core.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.promotion.DataBinderMapperImpl());
    result.add(new fr.taltanix.domain.bet.design.DataBinderMapperImpl());
    result.add(new fr.taltanix.domain.draw.DataBinderMapperImpl());
    result.add(new fr.taltanix.domain.aldatra.DataBinderMapperImpl());
    return result;
  }
}
