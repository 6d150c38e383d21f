/*
 * Abstract data binding base for a layout with an avatar image, a name label, and a radio group
 * holding male and female buttons; a subclass implements setViewModel to take an OrderViewState.
 * Field-change callbacks from the binding framework pass through onFieldChange to o(). Here o()
 * reports that nothing needs rebinding, so a subclass that observes fields has to override o() to
 * get updates.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.state.OrderViewState;

public abstract class GenderLanguageBinding extends ViewDataBinding {

	public static final int DEFAULT_ID;

	static {
		DEFAULT_ID = 0;
	}

	// views
	public final ShapeableImageView avatarImage;
	public final RadioButton femaleButton;
	public final TextView nameLabel;
	public final RadioButton maleButton;
	public final RadioGroup genderGroup;

	// variables
	public OrderViewState viewModel;

	public GenderLanguageBinding(final Object bindingComponent, final View root, final ShapeableImageView avatarImage, final RadioButton femaleButton, final TextView nameLabel, final RadioButton maleButton, final RadioGroup genderGroup) {
		// The 3 passed up is the number of local observable slots the framework reserves for this
		// binding.
		super(bindingComponent, root, 3);
		// initialize views
		this.avatarImage = avatarImage;
		this.femaleButton = femaleButton;
		this.nameLabel = nameLabel;
		this.maleButton = maleButton;
		this.genderGroup = genderGroup;
	}

	public abstract void setViewModel(final OrderViewState viewModel);

	/**
	 * A bound field changed: the drawer header's binding takes it as o(slot, field id, observable).
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return o(localFieldId, fieldId, (Observable) object);
	}

	/** No bound field of this form: nothing to rebind. */
	public boolean o(int localFieldId, int fieldId, Observable observable) {
		return false;
	}

}
