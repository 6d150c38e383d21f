/*
 * Concrete binding for a toolbar over a RecyclerView that binds no variables. invalidateAll sets
 * its one dirty bit, and executeBindings clears it without changing any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarRecyclerBinding extends RecyclerToolbarBinding2 {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363035, 1);
    viewIdMap.put(2131362822, 2);
  }

  /**
   * Zero until invalidateAll runs, which the constructor does not call.
   */
  public long dirtyFlags;

  public ToolbarRecyclerBinding(Object parentView, View view, RecyclerView recyclerView,
      Toolbar qrCode) {
    // The qrCode parameter becomes the toolbar field of the base class.
    super(parentView, view, recyclerView,qrCode);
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
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
