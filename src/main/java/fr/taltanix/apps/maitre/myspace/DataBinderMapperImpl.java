/*
 * Names the ten data binding mappers this module depends on, as new instances on each call, and
 * binds nothing beyond what those mappers cover. It is the only list here that includes privacy.
 */
package fr.taltanix.apps.maitre.myspace;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 equals the ten adds, so the list is filled without growing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.core.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.tiles.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.certification.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.core.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.promotion.DataBinderMapperImpl());
    result.add(new fr.taltanix.domain.draw.DataBinderMapperImpl());
    result.add(new fr.taltanix.domain.aldatra.DataBinderMapperImpl());
    result.add(new fr.taltanix.privacy.DataBinderMapperImpl());
    return result;
  }
}
