/*
 * Concrete binding for the section header layout that binds no variables. Its only state is a
 * single dirty bit, which invalidateAll sets and executeBindings clears without writing anything
 * to the views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EmptyStateBinding2 extends SectionHeaderBinding {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362966, 1);
    viewIdMap.put(2131362994, 2);
  }

  /**
   * Starts at 0 because the constructor does not call invalidateAll, so hasPendingBindings reports
   * false until something does.
   */
  public long dirtyFlags;

  public EmptyStateBinding2(Object parentView, View view, TextView title, LinearLayout contentLayout) {
    super(parentView, view, title,contentLayout);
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
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
