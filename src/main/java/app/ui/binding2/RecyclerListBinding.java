/*
 * Concrete list binding with no variables. invalidateAll sets a single dirty bit and schedules a
 * rebind, and executeBindings only clears that bit, leaving the RecyclerView untouched.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding extends ListBinding {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362683, 1);
    viewIdMap.put(2131362682, 2);
  }

  /**
   * Zero after construction because the constructor does not call invalidateAll, so no bind is
   * pending until something does.
   */
  public long dirtyFlags;

  public RecyclerListBinding(Object parentView, View view, RecyclerView recyclerView) {
    super(parentView, view, recyclerView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and stores nothing.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
