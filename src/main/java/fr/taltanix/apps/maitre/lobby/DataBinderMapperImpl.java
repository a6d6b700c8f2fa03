/*
 * Binds no layouts of its own and gathers the widest dependency list here, thirteen mappers
 * including the bet and home mappers, which name further mappers in turn. Every lookup method
 * answers with null or 0, whatever id, tag or views it is given.
 */
package fr.taltanix.apps.maitre.lobby;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Returns null for every layoutId, so no binding is produced for a view through this mapper.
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
   * Answers 0 for every tag, null included.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 equals the thirteen adds; this is the only list that includes notificationcenter
    // and the bet mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.bet.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.core.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.home.DataBinderMapperImpl());
    result.add(new fr.taltanix.apps.maitre.tiles.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.bet.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.certification.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.core.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.promotion.DataBinderMapperImpl());
    result.add(new fr.taltanix.domain.draw.DataBinderMapperImpl());
    result.add(new fr.taltanix.domain.aldatra.DataBinderMapperImpl());
    result.add(new fr.taltanix.notificationcenter.DataBinderMapperImpl());
    return result;
  }
}
