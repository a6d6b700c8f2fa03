package fr.taltanix.apps.maitre.core;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below. The base adapters mapper comes first here, as it
    // does in every other mapper list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.core.DataBinderMapperImpl());
    result.add(new fr.taltanix.design.promotion.DataBinderMapperImpl());
    result.add(new fr.taltanix.domain.aldatra.DataBinderMapperImpl());
    return result;
  }
}
