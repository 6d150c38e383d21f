/*
 * Maps layout ids to data binding classes for a single layout, db_variables, and hands every other
 * layout to the base adapters mapper listed by collectDependencies. A view's tag must equal the
 * expected root tag before a DbVariablesBinding is built.
 */
package com.weltadex.databinding.adapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.DbVariablesBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_DBVARIABLES = 1;

  /**
   * Keys are layout resource ids and values local case numbers; SparseIntArray.get returns 0 for
   * absent keys, so 0 means not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.db_variables, LAYOUT_DBVARIABLES);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DBVARIABLES: {
          if ("layout/db_variables_0".equals(tag)) {
            // One binding slot is collected, the root view at index 0, whose tag is cleared once
            // the binding exists.
            Object[] bindings = ViewDataBinding.mapBindings(mapper, view, 1, null, null);
            DbVariablesBinding binding = new DbVariablesBinding(view, 0, mapper);
            // All bits set to -1 mark every expression dirty so the first rebind refreshes
            // everything.
            binding.dirtyFlags = -1L;
            ((View) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for db_variables is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // Only the first view's tag is checked, and this multi-view path returns null after that
    // check.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
