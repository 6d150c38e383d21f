/*
 * Concrete sheet binding, with two buttons, an image and a toolbar, that binds no variables.
 * invalidateAll sets its one dirty bit, and executeBindings clears it without writing anything to
 * any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import drataza.DrataZaImageView;

public final class ToolbarListBinding extends ToolbarSheetBinding2 {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362035, 1);
    viewIdMap.put(2131363035, 2);
    viewIdMap.put(2131362241, 3);
    viewIdMap.put(2131362242, 4);
    viewIdMap.put(2131362101, 5);
    viewIdMap.put(2131362110, 6);
  }

  /**
   * Starts at 0 because the constructor does not call invalidateAll, so hasPendingBindings is
   * false until it is called.
   */
  public long dirtyFlags;

  public ToolbarListBinding(Object parentView, View view, MaterialButton buttonAccept,
      MaterialButton buttonCancel, DrataZaImageView bottomSheetDragHandleView, Toolbar logo) {
    // Forwards the parameters in order, so buttonAccept becomes positiveButton, buttonCancel
    // becomes negativeButton, bottomSheetDragHandleView becomes cutoutImage and logo becomes the
    // toolbar.
    super(parentView, view, buttonAccept,buttonCancel,bottomSheetDragHandleView,logo);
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
