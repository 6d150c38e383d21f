package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps comfort_button_layout.xml, whose views ComfortButton looks up itself: the car image, the
 * level title and the row of price labels (regular, increased demand, extra).
 */
public final class ComfortButtonBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView regularLabel;

  @NonNull
  public final TextView increasedLabel;

  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final LinearLayout labelsLayout;

  public ComfortButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carImage,
      @NonNull TextView title, @NonNull TextView regularLabel, @NonNull TextView increasedLabel,
      @NonNull TextView extraLabel, @NonNull LinearLayout labelsLayout) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.title = title;
    this.regularLabel = regularLabel;
    this.increasedLabel = increasedLabel;
    this.extraLabel = extraLabel;
    this.labelsLayout = labelsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
