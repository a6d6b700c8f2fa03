/*
 * Binds no layouts itself: every lookup method answers with null or 0, and the only real work is
 * naming four mappers it depends on, starting with the library's base adapters mapper. Other lists
 * such as tiles, bet and home name this mapper, so these four are reached through them as well.
 */
package fr.taltanix.apps.maitre.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This module declares no binding layouts, so there is nothing to resolve here.
    return null;
  }

  /**
   * Like the single-view form, returns null for any layoutId and any number of root views.
   */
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.core.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.promotion.DataBinderMapperImpl());
    result.add(new fr.taltanix.domain.aldatra.DataBinderMapperImpl());
    return result;
  }
}
