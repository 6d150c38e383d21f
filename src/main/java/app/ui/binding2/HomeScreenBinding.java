/*
 * Abstract data binding for the simple review panel layout: it holds the panel's views plus a trip
 * view model and a home actions object that subclasses set through the abstract setters. The
 * constructor stores most views twice, once under its own field and once under an alias that
 * OrderDetailBinding reads, and keeps the root in e. inflate() builds the concrete binding through
 * DataBindingUtil. The two getters hand the avatar view and one label to SimplePanelReviewFragment
 * under the names it uses.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;
import app.favorites.OrderStateViewActions;
import app.favorites.OrderStateViewModel;
import databinding.AvatarView;

public abstract class HomeScreenBinding extends ViewDataBinding {

	public static final int DEFAULT_ID;

	static {
		DEFAULT_ID = 0;
	}

	// variables
	public OrderStateViewModel tripViewModel;
	public OrderStateViewActions homeViewModel;

	// views
	public final AvatarView avatarView;
	public final TextView arrivalTimeLabel;
	public final TextView counterLabel;
	public final TextView driverPublicIdLabel;
	public final ImageView driverPhotoImage;
	public final ConstraintLayout driverInfoContainer;
	public final TextView driverRatingLabel;
	public final LinearLayout historyContainer;
	public final FrameLayout mapIconContainer;
	public final TextView historySubtitleLabel;
	public final TextView historyTitleLabel;
	public final ImageView statusBadgeIcon;
	public final FloatingActionButton buttonPrimary;
	public final TextView pickupAddressLabel;
	public final TextView statusLabel;
	public final TextView statusSubtitleLabel;
	public final TextView statusTitleLabel;
	public final TextView mapIconLabel;
	// The simple review panel also reads these four; no binding of the first commit names a view
	// for them, so TripPanelBinding finds them in its layout.
	public TextView originLabel;
	public TextView destinationLabel;
	public TextView orderBonusesTextView;
	public ImageView priceLabel;
	/** The root view (getRoot()), under the name OrderDetailBinding reads. */
	public final View e;
	// OrderDetailBinding's names for the views above, slot for slot in the order the constructor
	// takes them (e.g. rateButton is slot 2, driverPublicIdLabel).
	public final AvatarView headerView;
	public final TextView tripLabel;
	public final TextView mapButton;
	public final TextView rateButton;
	public final ConstraintLayout contentLayout;
	public final TextView subtitleText;
	public final LinearLayout addressContainer;
	public final TextView orderCountText;
	public final ImageView actionIcon;
	public final FloatingActionButton addressButton;
	public final TextView tariffText;
	public final TextView addressText;
	public final TextView captionText;
	public final TextView dateText;
	public final TextView secondInfoText;

	public HomeScreenBinding(final Object bindingComponent, final View root, final AvatarView avatarView, final TextView arrivalTimeLabel, final TextView counterLabel, final TextView driverPublicIdLabel, final ImageView driverPhotoImage, final ConstraintLayout driverInfoContainer, final TextView driverRatingLabel, final LinearLayout historyContainer, final FrameLayout mapIconContainer, final TextView historySubtitleLabel, final TextView historyTitleLabel, final ImageView statusBadgeIcon, final FloatingActionButton buttonPrimary, final TextView pickupAddressLabel, final TextView statusLabel, final TextView statusSubtitleLabel, final TextView statusTitleLabel, final TextView mapIconLabel) {
		// 16 is the number of local observable slots the framework reserves for this binding's
		// observed fields.
		super(bindingComponent, root, 16);
		// initialize views
		this.avatarView = avatarView;
		this.arrivalTimeLabel = arrivalTimeLabel;
		this.counterLabel = counterLabel;
		this.driverPublicIdLabel = driverPublicIdLabel;
		this.driverPhotoImage = driverPhotoImage;
		this.driverInfoContainer = driverInfoContainer;
		this.driverRatingLabel = driverRatingLabel;
		this.historyContainer = historyContainer;
		this.mapIconContainer = mapIconContainer;
		this.historySubtitleLabel = historySubtitleLabel;
		this.historyTitleLabel = historyTitleLabel;
		this.statusBadgeIcon = statusBadgeIcon;
		this.buttonPrimary = buttonPrimary;
		this.pickupAddressLabel = pickupAddressLabel;
		this.statusLabel = statusLabel;
		this.statusSubtitleLabel = statusSubtitleLabel;
		this.statusTitleLabel = statusTitleLabel;
		this.mapIconLabel = mapIconLabel;
		this.e = root;
		// Each alias is a second reference to the same view object, so a listener or text set
		// through either name lands on one view. driverPhotoImage, mapIconContainer and
		// historySubtitleLabel get no alias.
		this.headerView = avatarView;
		this.tripLabel = arrivalTimeLabel;
		this.mapButton = counterLabel;
		this.rateButton = driverPublicIdLabel;
		this.contentLayout = driverInfoContainer;
		this.subtitleText = driverRatingLabel;
		this.addressContainer = historyContainer;
		this.orderCountText = historyTitleLabel;
		this.actionIcon = statusBadgeIcon;
		this.addressButton = buttonPrimary;
		this.tariffText = pickupAddressLabel;
		this.addressText = statusLabel;
		this.captionText = statusSubtitleLabel;
		this.dateText = statusTitleLabel;
		this.secondInfoText = mapIconLabel;
	}

	public abstract void setHomeViewModel(final OrderStateViewActions homeViewModel);

	public abstract void setTripViewModel(final OrderStateViewModel tripViewModel);

	/**
	 * Inflates fragment_panel_simple_review (SimplePanelReviewFragment's panel) through the mapper.
	 */
	public static HomeScreenBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
		// DataBindingUtil picks the generated subclass for this layout and returns it typed as
		// HomeScreenBinding. When attachToRoot is false, root is used only to supply layout
		// parameters.
		return DataBindingUtil.inflate(inflater, R.layout.fragment_panel_simple_review, root, attachToRoot);
	}

	/**
	 * The included address bar's binding, under the name SimplePanelReviewFragment reads.
	 */
	public AvatarView getTitleView() {
		return avatarView;
	}

	/**
	 * The rate button (slot 2, the one OrderDetailBinding gives the onRateClick listener), under
	 * the name SimplePanelReviewFragment reads: it opens the rating dialog there.
	 */
	public TextView getDetailsLayout() {
		// This is the same object stored in rateButton, so a click listener set through either
		// name replaces the other.
		return driverPublicIdLabel;
	}

}
