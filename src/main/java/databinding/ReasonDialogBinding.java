package databinding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the corporate ride-reason dialog (layout reason_dialog): the confirm button, the close
 * icon and the list of reasons. CorporateRideReasonDialog builds it from the inflated layout.
 */
public final class ReasonDialogBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final Button btYes;

  public final ImageView btNo;

  public final RecyclerView reasonsList;

  public ReasonDialogBinding(ConstraintLayout root, Button btYes, ImageView btNo, RecyclerView reasonsList) {
    this.root = root;
    this.btYes = btYes;
    this.btNo = btNo;
    this.reasonsList = reasonsList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
