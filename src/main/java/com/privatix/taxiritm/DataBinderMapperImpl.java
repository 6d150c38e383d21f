/*
 * Turns an inflated layout root into its typed data-binding object. A layout resource id is first
 * translated through the static table into a small case number. The root view's tag is then
 * checked against the one exact tag accepted for that layout. The matching case either builds the
 * binding straight from the root, or first gathers child views into an array, builds the binding,
 * clears lookup tags, ties it to the root and marks it for a full rebind. Ids absent from the
 * table yield null, so the mappers returned by collectDependencies can handle them instead.
 */
package com.privatix.taxiritm;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.renvorix.taxiritm.uikit.views.PinScreenOverlayLayout;
import com.renvorix.taxiritm.uikit.views.SearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fennetia.lottieswiperefreshlayout.LottieSwipeRefreshLayout;
import com.viewpagerindicator.CirclePageIndicator;
import com.yandex.mapkit.mapview.MapView;

import drataza.DrataZaImageView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.ActionButtonsBinding;
import app.ui.binding2.ActivityMainContentBinding;
import bindings.ActivityMainIncludeBinding;
import app.ui.binding2.AgreementScreenBinding;
import app.ui.binding2.BonusItemBinding;
import app.ui.binding2.BonusItemBindingImpl;
import app.ui.binding2.ButtonBinding;
import app.ui.binding2.CardBinding;
import app.ui.binding2.CardWithDividerBinding;
import app.ui.binding2.CheckboxTextFormBinding;
import app.ui.binding2.ContentBinding;
import app.ui.binding2.DetailBinding;
import app.ui.binding2.DividerIncludeBinding;
import app.ui.binding2.DrawerOverlayBinding;
import app.ui.binding2.EditProfileBinding;
import app.ui.binding2.EmptyStateBinding;
import app.ui.binding2.EmptyStateBinding2;
import app.ui.binding2.FooterBindingImpl;
import app.ui.binding2.FormFieldBinding;
import app.ui.binding2.FragmentPanelWaitBinding;
import app.ui.binding2.FragmentPersonalCardsBinding;
import app.ui.binding2.ItemDetailBinding;
import app.ui.binding2.ItemHeaderBinding;
import app.ui.binding2.ItemImageBinding;
import app.ui.binding2.LottieLoaderBinding;
import app.ui.binding2.MapScreenBinding;
import app.ui.binding2.NoInternetScreenBinding;
import app.ui.binding2.OrderDetailBinding;
import app.ui.binding2.OrderSummaryBinding;
import app.ui.binding2.OverlayNoInternetBinding;
import bindings.OverlayNoInternetContentBinding;
import app.ui.binding2.OverlayNoInternetWithCallBinding;
import app.ui.binding2.PersonalAreaBinding;
import bindings.PersonalAreaInfoItemBinding;
import app.ui.binding2.PersonalCardsListBinding;
import app.ui.binding2.PinOverlayBinding2;
import app.ui.binding2.PlaceholderBinding;
import app.ui.binding2.PlaceholderBinding2;
import app.ui.binding2.ProfileBinding;
import app.ui.binding2.ProfileDetailsBinding;
import app.ui.binding2.ProfileFormBinding;
import app.ui.binding2.ProfileFormBinding2;
import app.ui.binding2.RecyclerListBinding;
import app.ui.binding2.RouteDetailBinding;
import app.ui.binding2.RouteItemBinding;
import app.ui.binding2.RouteListBinding;
import app.ui.binding2.RoutePointSheetBinding;
import app.ui.binding2.SearchBarBinding;
import app.ui.binding2.ServiceInfoBindingImpl;
import app.ui.binding2.ServiceStatusBinding;
import app.ui.binding2.SingleViewBindingImpl;
import app.ui.binding2.TabsToolbarBinding;
import app.ui.binding2.ThemeOptionBinding;
import app.ui.binding2.ThinDividerImageBinding;
import app.ui.binding2.ToolbarListBinding;
import app.ui.binding2.ToolbarRecyclerBinding;
import app.ui.binding2.TwoViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers for the switch in getDataBinder, running densely from 1 to 52, each paired with
   * exactly one layout in the static block. Zero is never a case: SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder treats any value not above zero as an unknown layout. A new
   * layout needs a new constant, a put and a case together. A constant with no put is never
   * reached, and a put with no case falls through to the null return.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYCANCELORDER = 2;

  private static final int LAYOUT_ACTIVITYEDITTEXT = 3;

  private static final int LAYOUT_ACTIVITYINTRO = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPICKADDRESS = 6;

  private static final int LAYOUT_ACTIVITYPICKIMAGE = 7;

  private static final int LAYOUT_ACTIVITYTARIFFS = 8;

  private static final int LAYOUT_DIALOGADDFAVORITEADDRESSBOTTOMSHEET = 9;

  private static final int LAYOUT_DIALOGSHOWINFOCOUNTTYPE = 10;

  private static final int LAYOUT_FRAGMENTABOUTMAIN = 11;

  private static final int LAYOUT_FRAGMENTAUTHCONFIRMCODE = 12;

  private static final int LAYOUT_FRAGMENTAUTHNUMBER = 13;

  private static final int LAYOUT_FRAGMENTEDITFAVORITE = 14;

  private static final int LAYOUT_FRAGMENTMAINORDERSTATE = 15;

  private static final int LAYOUT_FRAGMENTMAINPERSONALAREA = 16;

  private static final int LAYOUT_FRAGMENTPANELDRIVERFOUND = 17;

  private static final int LAYOUT_FRAGMENTPANELORDER = 18;

  private static final int LAYOUT_FRAGMENTPANELRESERVED = 19;

  private static final int LAYOUT_FRAGMENTPANELRESERVEDRIDE = 20;

  private static final int LAYOUT_FRAGMENTPANELSEARCHING = 21;

  private static final int LAYOUT_FRAGMENTPANELSEARCHINGNEW = 22;

  private static final int LAYOUT_FRAGMENTPANELSIMPLEREVIEW = 23;

  private static final int LAYOUT_FRAGMENTPANELWAIT = 24;

  private static final int LAYOUT_FRAGMENTPERSONALCARDS = 25;

  private static final int LAYOUT_FRAGMENTPERSONALPROFILE = 26;

  private static final int LAYOUT_FRAGMENTTOOLBARADDRESS = 27;

  private static final int LAYOUT_FRAGMENTTOOLBARMENU = 28;

  private static final int LAYOUT_ITEMADDRESS = 29;

  private static final int LAYOUT_ITEMADDRESSSTOP = 30;

  private static final int LAYOUT_ITEMBONUSHISTORY = 31;

  private static final int LAYOUT_ITEMCHOOSEADDRESSHARDCODED = 32;

  private static final int LAYOUT_ITEMCHOOSEADDRESSONMAP = 33;

  private static final int LAYOUT_ITEMCREDITCARDRECYCLER = 34;

  private static final int LAYOUT_ITEMCREDITCARDRECYCLERADD = 35;

  private static final int LAYOUT_ITEMDIVIDER = 36;

  private static final int LAYOUT_ITEMORDERDIALOG = 37;

  private static final int LAYOUT_ITEMORDERHISTORY = 38;

  private static final int LAYOUT_ITEMORDEROPTIONSADDCARD = 39;

  private static final int LAYOUT_ITEMORDEROPTIONSTARIFFINFOBTN = 40;

  private static final int LAYOUT_ITEMTARIFFAIRPORTSINFO = 41;

  private static final int LAYOUT_ITEMTARIFFDAYINFO = 42;

  private static final int LAYOUT_ITEMTARIFFOPTIONSINFO = 43;

  private static final int LAYOUT_ITEMTHINDIVIDER = 44;

  private static final int LAYOUT_LAYOUTPERSONALAREAINFODEFAULT = 45;

  private static final int LAYOUT_LAYOUTPERSONALAREAINFOEDIT = 46;

  private static final int LAYOUT_NAVVIEWHEADER = 47;

  private static final int LAYOUT_OVERLAYNOINTERNET = 48;

  private static final int LAYOUT_OVERLAYNOINTERNETWITHCALL = 49;

  private static final int LAYOUT_PLACEHOLDERCARDS = 50;

  private static final int LAYOUT_VIEWFAVORITEMAIN = 51;

  private static final int LAYOUT_VIEWPROFILEFIELD = 52;

  /**
   * Maps R.layout ids to the case numbers above; despite the name, every key put here is a layout
   * resource id. The initial capacity of 52 equals the number of puts in the static block, so
   * filling it does not need to grow the backing arrays. A lookup for a layout that was never put
   * returns 0, the value getDataBinder relies on to detect unknown layouts.
   */
  public static final SparseIntArray layoutIdsByViewId = new SparseIntArray(52);

  static {
    // Runs once when the class is loaded, before any getDataBinder call can read the table. Each
    // put stores one layout-to-case pair. Putting the same layout id twice would keep only the
    // later case number, so that layout would silently be built by the other case's code.
    layoutIdsByViewId.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    layoutIdsByViewId.put(R.layout.activity_cancel_order, LAYOUT_ACTIVITYCANCELORDER);
    layoutIdsByViewId.put(R.layout.activity_edit_text, LAYOUT_ACTIVITYEDITTEXT);
    layoutIdsByViewId.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    layoutIdsByViewId.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdsByViewId.put(R.layout.activity_pick_address, LAYOUT_ACTIVITYPICKADDRESS);
    layoutIdsByViewId.put(R.layout.activity_pick_image, LAYOUT_ACTIVITYPICKIMAGE);
    layoutIdsByViewId.put(R.layout.activity_tariffs, LAYOUT_ACTIVITYTARIFFS);
    layoutIdsByViewId.put(R.layout.dialog_add_favorite_address_bottom_sheet, LAYOUT_DIALOGADDFAVORITEADDRESSBOTTOMSHEET);
    layoutIdsByViewId.put(R.layout.dialog_show_info_count_type, LAYOUT_DIALOGSHOWINFOCOUNTTYPE);
    layoutIdsByViewId.put(R.layout.fragment_about_main, LAYOUT_FRAGMENTABOUTMAIN);
    layoutIdsByViewId.put(R.layout.fragment_auth_confirm_code, LAYOUT_FRAGMENTAUTHCONFIRMCODE);
    layoutIdsByViewId.put(R.layout.fragment_auth_number, LAYOUT_FRAGMENTAUTHNUMBER);
    layoutIdsByViewId.put(R.layout.fragment_edit_favorite, LAYOUT_FRAGMENTEDITFAVORITE);
    layoutIdsByViewId.put(R.layout.fragment_main_order_state, LAYOUT_FRAGMENTMAINORDERSTATE);
    layoutIdsByViewId.put(R.layout.fragment_main_personal_area, LAYOUT_FRAGMENTMAINPERSONALAREA);
    layoutIdsByViewId.put(R.layout.fragment_panel_driver_found, LAYOUT_FRAGMENTPANELDRIVERFOUND);
    layoutIdsByViewId.put(R.layout.fragment_panel_order, LAYOUT_FRAGMENTPANELORDER);
    layoutIdsByViewId.put(R.layout.fragment_panel_reserved, LAYOUT_FRAGMENTPANELRESERVED);
    layoutIdsByViewId.put(R.layout.fragment_panel_reserved_ride, LAYOUT_FRAGMENTPANELRESERVEDRIDE);
    layoutIdsByViewId.put(R.layout.fragment_panel_searching, LAYOUT_FRAGMENTPANELSEARCHING);
    layoutIdsByViewId.put(R.layout.fragment_panel_searching_new, LAYOUT_FRAGMENTPANELSEARCHINGNEW);
    layoutIdsByViewId.put(R.layout.fragment_panel_simple_review, LAYOUT_FRAGMENTPANELSIMPLEREVIEW);
    layoutIdsByViewId.put(R.layout.fragment_panel_wait, LAYOUT_FRAGMENTPANELWAIT);
    layoutIdsByViewId.put(R.layout.fragment_personal_cards, LAYOUT_FRAGMENTPERSONALCARDS);
    layoutIdsByViewId.put(R.layout.fragment_personal_profile, LAYOUT_FRAGMENTPERSONALPROFILE);
    layoutIdsByViewId.put(R.layout.fragment_toolbar_address, LAYOUT_FRAGMENTTOOLBARADDRESS);
    layoutIdsByViewId.put(R.layout.fragment_toolbar_menu, LAYOUT_FRAGMENTTOOLBARMENU);
    layoutIdsByViewId.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    layoutIdsByViewId.put(R.layout.item_address_stop, LAYOUT_ITEMADDRESSSTOP);
    layoutIdsByViewId.put(R.layout.item_bonus_history, LAYOUT_ITEMBONUSHISTORY);
    layoutIdsByViewId.put(R.layout.item_choose_address_hardcoded, LAYOUT_ITEMCHOOSEADDRESSHARDCODED);
    layoutIdsByViewId.put(R.layout.item_choose_address_on_map, LAYOUT_ITEMCHOOSEADDRESSONMAP);
    layoutIdsByViewId.put(R.layout.item_creditcard_recycler, LAYOUT_ITEMCREDITCARDRECYCLER);
    layoutIdsByViewId.put(R.layout.item_creditcard_recycler_add, LAYOUT_ITEMCREDITCARDRECYCLERADD);
    layoutIdsByViewId.put(R.layout.item_divider, LAYOUT_ITEMDIVIDER);
    layoutIdsByViewId.put(R.layout.item_order_dialog, LAYOUT_ITEMORDERDIALOG);
    layoutIdsByViewId.put(R.layout.item_order_history, LAYOUT_ITEMORDERHISTORY);
    layoutIdsByViewId.put(R.layout.item_order_options_add_card, LAYOUT_ITEMORDEROPTIONSADDCARD);
    layoutIdsByViewId.put(R.layout.item_order_options_tariff_info_btn, LAYOUT_ITEMORDEROPTIONSTARIFFINFOBTN);
    layoutIdsByViewId.put(R.layout.item_tariff_airports_info, LAYOUT_ITEMTARIFFAIRPORTSINFO);
    layoutIdsByViewId.put(R.layout.item_tariff_day_info, LAYOUT_ITEMTARIFFDAYINFO);
    layoutIdsByViewId.put(R.layout.item_tariff_options_info, LAYOUT_ITEMTARIFFOPTIONSINFO);
    layoutIdsByViewId.put(R.layout.item_thin_divider, LAYOUT_ITEMTHINDIVIDER);
    layoutIdsByViewId.put(R.layout.layout_personal_area_info_default, LAYOUT_LAYOUTPERSONALAREAINFODEFAULT);
    layoutIdsByViewId.put(R.layout.layout_personal_area_info_edit, LAYOUT_LAYOUTPERSONALAREAINFOEDIT);
    layoutIdsByViewId.put(R.layout.nav_view_header, LAYOUT_NAVVIEWHEADER);
    layoutIdsByViewId.put(R.layout.overlay_no_internet, LAYOUT_OVERLAYNOINTERNET);
    layoutIdsByViewId.put(R.layout.overlay_no_internet_with_call, LAYOUT_OVERLAYNOINTERNETWITHCALL);
    layoutIdsByViewId.put(R.layout.placeholder_cards, LAYOUT_PLACEHOLDERCARDS);
    layoutIdsByViewId.put(R.layout.view_favorite_main, LAYOUT_VIEWFAVORITEMAIN);
    layoutIdsByViewId.put(R.layout.view_profile_field, LAYOUT_VIEWPROFILEFIELD);
  }

  /**
   * The returned list names the mappers of the base adapters library and two other modules. Data
   * binding consults them for layout ids this mapper does not recognise, which is why
   * getDataBinder returns null rather than throwing for such ids. A fresh list is built on each
   * call, with capacity 3 matching the three adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.privatix.taxiritm.views.addressview.DataBinderMapperImpl());
    result.add(new com.weltadex.databinding.adapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root. Trace for R.layout.activity_tariffs: the table gives
   * 8, and the tag must equal "layout/activity_tariffs_0". mapBindings then fills a 3-slot array
   * with the root LinearLayout at 0, the Toolbar at 1 and the RecyclerView at 2, and those two
   * children go to ToolbarRecyclerBinding. A layout missing from the table returns null, a null
   * tag throws RuntimeException, and a tag from any other layout throws IllegalArgumentException
   * quoting the received tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a key it does not hold, so an unregistered layout id arrives
    // here as 0 rather than failing.
    int localizedLayoutId = layoutIdsByViewId.get(layoutId);
    // The strict greater-than test routes the 0 default to the final null return, skipping the tag
    // check entirely for layouts this mapper does not own.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused both by every case's string comparison and by the error
      // message that reports a mismatch.
      final Object tag = view.getTag();
      // Fails before the switch so that no case has to handle a missing tag; the message does not
      // name the layout, unlike the per-case mismatch errors.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below has the same shape: compare the tag with the single string it accepts,
      // build on a match, otherwise throw. In cases that call mapBindings, the count argument is
      // the array length, and slot 0 is the root, cast to the layout's root type. A
      // ClassCastException on that cast means the layout's root element type no longer matches
      // this code.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYAUTH: {
          // The whole tag string is compared, so a root carrying the tag of a different layout
          // file, or a different numbered suffix of this one, falls through to the throw. This
          // case hands only the component and root to NoInternetScreenBinding and builds no view
          // array here.
          if ("layout/activity_auth_0".equals(tag)) {
            return new NoInternetScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCANCELORDER: {
          if ("layout/activity_cancel_order_0".equals(tag)) {
            // Three slots: 0 the CoordinatorLayout root, 1 the Toolbar, 2 the RecyclerView. The
            // indices come from the layout's binding tags together with the id-to-index table
            // sViewsWithIds, so changing which views the layout exposes means updating these casts
            // and indices together.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, RouteListBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            RouteListBinding binding = new RouteListBinding(component, view, recyclerView, toolbar);
            // Setting the flag word to -1L sets all 64 bits, so any per-field bit reads as dirty
            // and nothing is skipped on the first binding pass.
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            // Runs after the lookup tags are cleared and before invalidateAll, so the root is
            // linked to a fully constructed binding before any rebind is requested.
            binding.setRootTag(view);
            // Requested last, once views are assigned, tags cleared and the root linked, so the
            // first pass sees the complete binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_cancel_order is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYEDITTEXT: {
          if ("layout/activity_edit_text_0".equals(tag)) {
            // Four slots: root 0, Toolbar 1, EditText 2, image button 3. The constructor takes the
            // button, edit text and toolbar in that order, which is the reverse of their slot
            // order, so each argument must stay paired with its index and not its position.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, SearchBarBinding.sViewsWithIds);
            AppCompatImageButton imageButton = (AppCompatImageButton) bindings[3];
            EditText editText = (EditText) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            SearchBarBinding binding = new SearchBarBinding(component, view, imageButton, editText, toolbar);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_edit_text is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ContentBinding.sViewsWithIds);
            // views not handed to the binding are still type-checked by these casts
            Button button = (Button) bindings[2];
            CirclePageIndicator pageIndicator = (CirclePageIndicator) bindings[3];
            ViewPager viewPager = (ViewPager) bindings[1];
            // ContentBinding uses the view-first constructor (view, 0, component), which takes no
            // child views. Slot 0 is still cast to CoordinatorLayout so its tag can be cleared
            // before the root link is set.
            ContentBinding binding = new ContentBinding(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // Six slots with sIncludes supplied. Slots 1 and 2 receive the bindings of included
            // layouts rather than plain views, which is why they are cast to binding types. Slots
            // 3 to 5 hold the DrawerLayout, NavigationView and FrameLayout found through
            // sViewsWithIds.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, DrawerOverlayBinding.sIncludes, DrawerOverlayBinding.sViewsWithIds);
            DrawerLayout drawerLayout = (DrawerLayout) bindings[3];
            ActivityMainIncludeBinding includeBinding = (ActivityMainIncludeBinding) bindings[2];
            ActivityMainContentBinding contentBinding = (ActivityMainContentBinding) bindings[1];
            FrameLayout frameLayout = (FrameLayout) bindings[5];
            NavigationView navigationView = (NavigationView) bindings[4];
            DrawerOverlayBinding binding = new DrawerOverlayBinding(component, view, drawerLayout, includeBinding, contentBinding, frameLayout, navigationView);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            // The included bindings get this binding as their container, making them children of
            // the activity binding. Each is checked for null because mapBindings leaves a slot
            // null when it finds nothing for it, and dereferencing such a slot would throw here.
            ViewDataBinding mainInclude = binding.mainInclude;
            if (mainInclude != null) {
              mainInclude.mContainingBinding = binding;
            }
            ViewDataBinding mainContent = binding.mainContent;
            if (mainContent != null) {
              mainContent.mContainingBinding = binding;
            }
            // The root is linked only after both include links are set, so anything reached from
            // the root already sees a complete parent-child structure.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPICKADDRESS: {
          if ("layout/activity_pick_address_0".equals(tag)) {
            // Eleven slots. Unlike most cases, slot 0, the CoordinatorLayout root, is also handed
            // to the constructor as the coordinatorLayout field instead of only having its tag
            // cleared.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, RoutePointSheetBinding.sViewsWithIds);
            LottieAnimationView lottieView = (LottieAnimationView) bindings[4];
            AppCompatImageButton firstImageButton = (AppCompatImageButton) bindings[10];
            Button button = (Button) bindings[2];
            LinearLayout linearLayout = (LinearLayout) bindings[9];
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
            AppCompatImageButton secondImageButton = (AppCompatImageButton) bindings[7];
            AppCompatImageButton thirdImageButton = (AppCompatImageButton) bindings[6];
            AppCompatImageButton fourthImageButton = (AppCompatImageButton) bindings[5];
            AppCompatImageButton fifthImageButton = (AppCompatImageButton) bindings[8];
            MapView mapView = (MapView) bindings[3];
            TextView textView = (TextView) bindings[1];
            RoutePointSheetBinding binding = new RoutePointSheetBinding(component, view, lottieView, firstImageButton, button, linearLayout,
                coordinatorLayout, secondImageButton, thirdImageButton, fourthImageButton, mapView, textView);
            binding.mDirtyFlags = -1L;
            // Tags are cleared through the binding's fields rather than the array. The root is
            // among them because slot 0 became the coordinatorLayout field, so no separate array
            // access is needed to clear it.
            binding.button.setTag(null);
            binding.coordinatorLayout.setTag(null);
            binding.textView.setTag(null);
            // root tag linking the view to its binding
            view.setTag(2131362251, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_pick_address is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPICKIMAGE: {
          if ("layout/activity_pick_image_0".equals(tag)) {
            // Seven slots with a CoordinatorLayout root. The constructor takes the two buttons
            // from slots 5 and 6, the image view from 4 and the toolbar from 2. The app bar at 1
            // and the frame at 3 are only cast.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ToolbarListBinding.sViewsWithIds);
            AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
            MaterialButton firstButton = (MaterialButton) bindings[5];
            MaterialButton secondButton = (MaterialButton) bindings[6];
            FrameLayout frameLayout = (FrameLayout) bindings[3];
            DrataZaImageView imageView = (DrataZaImageView) bindings[4];
            Toolbar toolbar = (Toolbar) bindings[2];
            ToolbarListBinding binding = new ToolbarListBinding(component, view, firstButton, secondButton, imageView, toolbar);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_pick_image is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTARIFFS: {
          if ("layout/activity_tariffs_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ToolbarRecyclerBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            ToolbarRecyclerBinding binding = new ToolbarRecyclerBinding(component, view, recyclerView, toolbar);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_tariffs is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGADDFAVORITEADDRESSBOTTOMSHEET: {
          if ("layout/dialog_add_favorite_address_bottom_sheet_0".equals(tag)) {
            // Thirteen slots with the NestedScrollView root at 0. Eight of the cast objects reach
            // the constructor: the image view from 1, the button from 12, the icon from 3, the
            // four edit texts from 7, 11, 9 and 5, and, of the four input layouts, only the one
            // from slot 4.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, EditProfileBinding.sViewsWithIds);
            TextInputLayout firstInputLayout = (TextInputLayout) bindings[6];
            ShapeableImageView imageView = (ShapeableImageView) bindings[1];
            Button button = (Button) bindings[12];
            ImageView iconView = (ImageView) bindings[3];
            TextInputLayout secondInputLayout = (TextInputLayout) bindings[10];
            TextInputEditText firstEditText = (TextInputEditText) bindings[7];
            TextInputEditText secondEditText = (TextInputEditText) bindings[11];
            TextInputEditText thirdEditText = (TextInputEditText) bindings[9];
            TextInputEditText fourthEditText = (TextInputEditText) bindings[5];
            TextView textView = (TextView) bindings[2];
            TextInputLayout thirdInputLayout = (TextInputLayout) bindings[8];
            TextInputLayout fourthInputLayout = (TextInputLayout) bindings[4];
            EditProfileBinding binding = new EditProfileBinding(component, view, imageView, button, iconView, firstEditText, secondEditText,
                thirdEditText, fourthEditText, fourthInputLayout);
            binding.mDirtyFlags = -1L;
            // Only the image view's tag and the root's tag are cleared in this case; the other
            // children keep whatever tags they carried.
            binding.imageView.setTag(null);
            ((NestedScrollView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_add_favorite_address_bottom_sheet is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSHOWINFOCOUNTTYPE: {
          if ("layout/dialog_show_info_count_type_0".equals(tag)) {
            // Two slots: the LinearLayout root and a TextView. CardBinding uses the view-first
            // constructor, so the text view is only cast and the root is the only view touched
            // afterwards.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, CardBinding.sViewsWithIds);
            TextView textView = (TextView) bindings[1];
            CardBinding binding = new CardBinding(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_show_info_count_type is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTABOUTMAIN: {
          if ("layout/fragment_about_main_0".equals(tag)) {
            // AgreementScreenBinding is built from the component and root alone, so this mapper
            // does no view lookup and no tag clearing for this layout.
            return new AgreementScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_main is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTAUTHCONFIRMCODE: {
          if ("layout/fragment_auth_confirm_code_0".equals(tag)) {
            // Same direct construction as fragment_about_main. Any change to how this layout's
            // views are found belongs in FormFieldBinding, not here.
            return new FormFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_confirm_code is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTAUTHNUMBER: {
          if ("layout/fragment_auth_number_0".equals(tag)) {
            return new CheckboxTextFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_number is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTEDITFAVORITE: {
          if ("layout/fragment_edit_favorite_0".equals(tag)) {
            // Fourteen slots with a LinearLayout root. The constructor receives the image view
            // from slot 1, the button from 13, the four edit texts from 8, 12, 10 and 6, the input
            // layout from 5 and the toolbar from 3, in that order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, ProfileFormBinding.sViewsWithIds);
            TextInputLayout firstInputLayout = (TextInputLayout) bindings[7];
            AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
            ShapeableImageView imageView = (ShapeableImageView) bindings[1];
            View separatorView = (View) bindings[4];
            Button button = (Button) bindings[13];
            TextInputLayout secondInputLayout = (TextInputLayout) bindings[11];
            TextInputEditText firstEditText = (TextInputEditText) bindings[8];
            TextInputEditText secondEditText = (TextInputEditText) bindings[12];
            TextInputEditText thirdEditText = (TextInputEditText) bindings[10];
            TextInputEditText fourthEditText = (TextInputEditText) bindings[6];
            TextInputLayout thirdInputLayout = (TextInputLayout) bindings[9];
            TextInputLayout fourthInputLayout = (TextInputLayout) bindings[5];
            Toolbar toolbar = (Toolbar) bindings[3];
            ProfileFormBinding binding = new ProfileFormBinding(component, view, imageView, button, firstEditText, secondEditText,
                thirdEditText, fourthEditText, fourthInputLayout, toolbar);
            binding.mDirtyFlags = -1L;
            // The image view is cleared through its field; the root, which is not a field here, is
            // cleared through the array.
            binding.imageView.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_edit_favorite is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMAINORDERSTATE: {
          if ("layout/fragment_main_order_state_0".equals(tag)) {
            return new MapScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_order_state is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMAINPERSONALAREA: {
          if ("layout/fragment_main_personal_area_0".equals(tag)) {
            // Five slots: root 0, Toolbar 1, TabLayout 2, refresh layout 3, ViewPager 4. They are
            // passed to the constructor in descending slot order, from 4 down to 1.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, TabsToolbarBinding.sViewsWithIds);
            ViewPager viewPager = (ViewPager) bindings[4];
            LottieSwipeRefreshLayout refreshLayout = (LottieSwipeRefreshLayout) bindings[3];
            TabLayout tabLayout = (TabLayout) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            TabsToolbarBinding binding = new TabsToolbarBinding(component, view, viewPager, refreshLayout, tabLayout, toolbar);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // The toolbar's tag is cleared after the root's, through its binding field; the tab
            // layout, refresh layout and pager keep their tags.
            binding.toolbar.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_main_personal_area is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPANELDRIVERFOUND: {
          if ("layout/fragment_panel_driver_found_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_panel_driver_found is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPANELORDER: {
          if ("layout/fragment_panel_order_0".equals(tag)) {
            // Ten slots. The FrameLayout root at 0 is kept as the rootLayout field, and the other
            // nine children come from slots 1 to 9, with the lottie view at 6 and the text view at
            // 7 only cast.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, PinOverlayBinding2.sViewsWithIds);
            LottieAnimationView lottieView = (LottieAnimationView) bindings[6];
            TextView firstText = (TextView) bindings[5];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            FrameLayout frameLayout = (FrameLayout) bindings[8];
            TextView secondText = (TextView) bindings[9];
            FloatingActionButton firstFab = (FloatingActionButton) bindings[3];
            FloatingActionButton secondFab = (FloatingActionButton) bindings[2];
            PinScreenOverlayLayout pinOverlay = (PinScreenOverlayLayout) bindings[1];
            FloatingActionButton thirdFab = (FloatingActionButton) bindings[4];
            TextView thirdText = (TextView) bindings[7];
            PinOverlayBinding2 binding = new PinOverlayBinding2(component, view, firstText, rootLayout, frameLayout, secondText, firstFab,
                secondFab, pinOverlay, thirdFab);
            binding.mDirtyFlags = -1L;
            // Six fields have their tags cleared here, the root among them, since rootLayout came
            // from slot 0.
            binding.firstText.setTag(null);
            binding.rootLayout.setTag(null);
            binding.firstFab.setTag(null);
            binding.secondFab.setTag(null);
            binding.pinOverlay.setTag(null);
            binding.thirdFab.setTag(null);
            // Same keyed root tag as in the pick-address case, used here in place of setRootTag.
            // The key value appears in six cases, so any change to it has to be made in all of
            // them together.
            view.setTag(2131362251, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_panel_order is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPANELRESERVED: {
          if ("layout/fragment_panel_reserved_0".equals(tag)) {
            // Six slots. The LinearLayout in slot 5 is cast but not passed. The four passed views
            // and the FrameLayout root have their tags cleared before the root link.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, OrderSummaryBinding.sViewsWithIds);
            TextView firstText = (TextView) bindings[2];
            FloatingActionButton fab = (FloatingActionButton) bindings[3];
            TextView secondText = (TextView) bindings[4];
            TextView thirdText = (TextView) bindings[1];
            LinearLayout linearLayout = (LinearLayout) bindings[5];
            OrderSummaryBinding binding = new OrderSummaryBinding(component, view, firstText, fab, secondText, thirdText);
            binding.mDirtyFlags = -1L;
            binding.firstText.setTag(null);
            binding.fab.setTag(null);
            binding.secondText.setTag(null);
            binding.thirdText.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_panel_reserved is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPANELRESERVEDRIDE: {
          if ("layout/fragment_panel_reserved_ride_0".equals(tag)) {
            // Sixteen slots with a ConstraintLayout root. Ten objects go to the constructor, taken
            // from slots 15, 1, 2, 14, 5, 12, 7, 8, 13 and 4. Only the root's tag is cleared
            // afterwards.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, DetailBinding.sViewsWithIds);
            TextView firstText = (TextView) bindings[15];
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[3];
            ConstraintLayout firstConstraintLayout = (ConstraintLayout) bindings[1];
            TextView secondText = (TextView) bindings[2];
            Button button = (Button) bindings[14];
            TextView thirdText = (TextView) bindings[5];
            TextView fourthText = (TextView) bindings[12];
            ConstraintLayout secondConstraintLayout = (ConstraintLayout) bindings[6];
            TextView fifthText = (TextView) bindings[7];
            TextView sixthText = (TextView) bindings[8];
            TextView seventhText = (TextView) bindings[13];
            ConstraintLayout thirdConstraintLayout = (ConstraintLayout) bindings[9];
            ImageView firstImage = (ImageView) bindings[11];
            ImageView secondImage = (ImageView) bindings[10];
            CardView cardView = (CardView) bindings[4];
            DetailBinding binding = new DetailBinding(component, view, firstText, firstConstraintLayout, secondText, button, thirdText,
                fourthText, fifthText, sixthText, seventhText, cardView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_panel_reserved_ride is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPANELSEARCHING: {
          if ("layout/fragment_panel_searching_0".equals(tag)) {
            // Four slots. The TextViews at 1 and 2 reach the constructor, the SearchView at 3 is
            // only cast, and the two text views and the root have their tags cleared.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ActionButtonsBinding.sViewsWithIds);
            TextView firstText = (TextView) bindings[1];
            TextView secondText = (TextView) bindings[2];
            SearchView searchView = (SearchView) bindings[3];
            ActionButtonsBinding binding = new ActionButtonsBinding(component, view, firstText, secondText);
            binding.mDirtyFlags = -1L;
            binding.firstText.setTag(null);
            binding.secondText.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_panel_searching is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPANELSEARCHINGNEW: {
          if ("layout/fragment_panel_searching_new_0".equals(tag)) {
            // Six slots. The lottie view from 5, the TextView from 1, the FrameLayout from 3 and
            // the TextView from 4 are passed. Only the TextView from 1 and the root have their
            // tags cleared.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, LottieLoaderBinding.sViewsWithIds);
            LottieAnimationView lottieView = (LottieAnimationView) bindings[5];
            TextView firstText = (TextView) bindings[1];
            FrameLayout frameLayout = (FrameLayout) bindings[3];
            TextView secondText = (TextView) bindings[4];
            TextView thirdText = (TextView) bindings[2];
            LottieLoaderBinding binding = new LottieLoaderBinding(component, view, lottieView, firstText, frameLayout, secondText);
            binding.mDirtyFlags = -1L;
            binding.firstText.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_panel_searching_new is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPANELSIMPLEREVIEW: {
          if ("layout/fragment_panel_simple_review_0".equals(tag)) {
            // Direct construction again; the whole tag check and build cost for this panel is one
            // string comparison plus the binding's own constructor.
            return new OrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_panel_simple_review is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPANELWAIT: {
          if ("layout/fragment_panel_wait_0".equals(tag)) {
            // FragmentPanelWaitBinding is built from the component and root alone.
            return new FragmentPanelWaitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_panel_wait is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPERSONALCARDS: {
          if ("layout/fragment_personal_cards_0".equals(tag)) {
            // Here sIncludes is supplied and sViewsWithIds is null. The RecyclerView at slot 1 is
            // found through its binding tag, and slot 2 holds the binding of the included card
            // list layout.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, FragmentPersonalCardsBinding.sIncludes, null);
            PersonalCardsListBinding cardsListBinding = (PersonalCardsListBinding) bindings[2];
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            FragmentPersonalCardsBinding binding = new FragmentPersonalCardsBinding(component, view, cardsListBinding, recyclerView);
            binding.mDirtyFlags = -1L;
            // Same containment link as for activity_main, skipped when slot 2 stayed null. It is
            // set before the root and recycler tags are cleared, though neither step reads the
            // other.
            ViewDataBinding cardsInclude = binding.cardsInclude;
            if (cardsInclude != null) {
              cardsInclude.mContainingBinding = binding;
            }
            ((FrameLayout) bindings[0]).setTag(null);
            binding.recyclerView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_personal_cards is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPERSONALPROFILE: {
          if ("layout/fragment_personal_profile_0".equals(tag)) {
            return new PersonalAreaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_profile is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTOOLBARADDRESS: {
          if ("layout/fragment_toolbar_address_0".equals(tag)) {
            return new RouteDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_toolbar_address is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTOOLBARMENU: {
          if ("layout/fragment_toolbar_menu_0".equals(tag)) {
            // Both tables are null, so only views carrying binding tags are collected: the root at
            // 0 and the floating action button at 1.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
            FloatingActionButton menuButton = (FloatingActionButton) bindings[1];
            ButtonBinding binding = new ButtonBinding(component, view, menuButton);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // The button's tag is cleared through the binding field after the root's; both lookup
            // tags are gone before setRootTag runs.
            binding.menuButton.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_toolbar_menu is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            // ServiceStatusBinding gets only the component and root, so this list item does no
            // array lookup here.
            return new ServiceStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMADDRESSSTOP: {
          if ("layout/item_address_stop_0".equals(tag)) {
            // Five slots with a ConstraintLayout root. The image views from 3 and 4 and the text
            // views from 2 and 1 are passed in that order, and only the root's tag is cleared.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ServiceInfoBindingImpl.sViewsWithIds);
            AppCompatImageView firstImage = (AppCompatImageView) bindings[3];
            AppCompatImageView secondImage = (AppCompatImageView) bindings[4];
            TextView firstText = (TextView) bindings[2];
            TextView secondText = (TextView) bindings[1];
            ServiceInfoBindingImpl binding = new ServiceInfoBindingImpl(component, view, firstImage, secondImage, firstText, secondText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_address_stop is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMBONUSHISTORY: {
          if ("layout/item_bonus_history_0".equals(tag)) {
            // Four slots. The three TextViews go to the constructor from slots 3, 2 and 1. Tags
            // are cleared on the views from slots 2 and 1 and on the root, while the view from
            // slot 3 keeps its tag.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, BonusItemBindingImpl.sViewsWithIds);
            TextView firstText = (TextView) bindings[3];
            TextView secondText = (TextView) bindings[2];
            TextView thirdText = (TextView) bindings[1];
            BonusItemBindingImpl binding = new BonusItemBindingImpl(component, view, firstText, secondText, thirdText);
            binding.mDirtyFlags = -1L;
            binding.secondText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.thirdText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_bonus_history is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCHOOSEADDRESSHARDCODED: {
          if ("layout/item_choose_address_hardcoded_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SingleViewBindingImpl.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            // View-first constructor again: the RecyclerView in slot 1 is cast but not given to
            // the binding, and only the CardView root is cleared.
            SingleViewBindingImpl binding = new SingleViewBindingImpl(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_choose_address_hardcoded is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCHOOSEADDRESSONMAP: {
          if ("layout/item_choose_address_on_map_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, TwoViewBindingImpl.sViewsWithIds);
            AppCompatImageView imageView = (AppCompatImageView) bindings[1];
            TextView textView = (TextView) bindings[2];
            // Three slots with a CardView root. TwoViewBindingImpl takes no child views, so the
            // image at 1 and the text at 2 are only cast.
            TwoViewBindingImpl binding = new TwoViewBindingImpl(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_choose_address_on_map is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCREDITCARDRECYCLER: {
          if ("layout/item_creditcard_recycler_0".equals(tag)) {
            // ItemImageBinding receives only the component and root.
            return new ItemImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_creditcard_recycler is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCREDITCARDRECYCLERADD: {
          if ("layout/item_creditcard_recycler_add_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, FooterBindingImpl.sViewsWithIds);
            LinearLayout linearLayout = (LinearLayout) bindings[1];
            // Two slots. The inner LinearLayout at 1 is only cast, and the outer LinearLayout root
            // is the only view whose tag is cleared.
            FooterBindingImpl binding = new FooterBindingImpl(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_creditcard_recycler_add is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDIVIDER: {
          if ("layout/item_divider_0".equals(tag)) {
            // One slot and no tables, so mapBindings collects just the root. The root's tag is
            // cleared and PlaceholderBinding gets no child views.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
            PlaceholderBinding binding = new PlaceholderBinding(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMORDERDIALOG: {
          if ("layout/item_order_dialog_0".equals(tag)) {
            // Direct construction for the order dialog item. This and the next three cases differ
            // only in the binding class and tag string.
            return new RouteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMORDERHISTORY: {
          if ("layout/item_order_history_0".equals(tag)) {
            return new CardWithDividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMORDEROPTIONSADDCARD: {
          if ("layout/item_order_options_add_card_0".equals(tag)) {
            return new DividerIncludeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_options_add_card is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMORDEROPTIONSTARIFFINFOBTN: {
          if ("layout/item_order_options_tariff_info_btn_0".equals(tag)) {
            return new ThinDividerImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_options_tariff_info_btn is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTARIFFAIRPORTSINFO: {
          if ("layout/item_tariff_airports_info_0".equals(tag)) {
            // Three slots: the TextView at 1 and the RecyclerView at 2, both passed to
            // EmptyStateBinding, with the LinearLayout root cleared.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, EmptyStateBinding.sViewsWithIds);
            TextView textView = (TextView) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            EmptyStateBinding binding = new EmptyStateBinding(component, view, textView, recyclerView);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_tariff_airports_info is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTARIFFDAYINFO: {
          if ("layout/item_tariff_day_info_0".equals(tag)) {
            // Same three-slot shape as the airports item, but slot 2 is cast to LinearLayout
            // rather than RecyclerView.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, EmptyStateBinding2.sViewsWithIds);
            TextView textView = (TextView) bindings[1];
            LinearLayout linearLayout = (LinearLayout) bindings[2];
            EmptyStateBinding2 binding = new EmptyStateBinding2(component, view, textView, linearLayout);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_tariff_day_info is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTARIFFOPTIONSINFO: {
          if ("layout/item_tariff_options_info_0".equals(tag)) {
            // RecyclerListBinding receives only the RecyclerView from slot 2; the TextView at 1 is
            // cast only.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, RecyclerListBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            TextView textView = (TextView) bindings[1];
            RecyclerListBinding binding = new RecyclerListBinding(component, view, recyclerView);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_tariff_options_info is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTHINDIVIDER: {
          if ("layout/item_thin_divider_0".equals(tag)) {
            // One slot and no tables, identical in shape to item_divider but building
            // PlaceholderBinding2.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
            PlaceholderBinding2 binding = new PlaceholderBinding2(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_thin_divider is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTPERSONALAREAINFODEFAULT: {
          if ("layout/layout_personal_area_info_default_0".equals(tag)) {
            // Nine slots with sIncludes and no id table. Slots 1 to 8 each hold the binding of an
            // included item layout, and slot 0, the LinearLayout root, is kept as itemsLayout. The
            // constructor takes the item bindings from slots 4, 3, 6, 1, 7, 8, 2 and 5, in that
            // order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, ProfileDetailsBinding.sIncludes, null);
            PersonalAreaInfoItemBinding firstItemBinding = (PersonalAreaInfoItemBinding) bindings[4];
            PersonalAreaInfoItemBinding secondItemBinding = (PersonalAreaInfoItemBinding) bindings[3];
            PersonalAreaInfoItemBinding thirdItemBinding = (PersonalAreaInfoItemBinding) bindings[6];
            PersonalAreaInfoItemBinding fourthItemBinding = (PersonalAreaInfoItemBinding) bindings[1];
            PersonalAreaInfoItemBinding fifthItemBinding = (PersonalAreaInfoItemBinding) bindings[7];
            PersonalAreaInfoItemBinding sixthItemBinding = (PersonalAreaInfoItemBinding) bindings[8];
            PersonalAreaInfoItemBinding seventhItemBinding = (PersonalAreaInfoItemBinding) bindings[2];
            PersonalAreaInfoItemBinding eighthItemBinding = (PersonalAreaInfoItemBinding) bindings[5];
            LinearLayout itemsLayout = (LinearLayout) bindings[0];
            ProfileDetailsBinding binding = new ProfileDetailsBinding(component, view, firstItemBinding, secondItemBinding, thirdItemBinding,
                fourthItemBinding, fifthItemBinding, sixthItemBinding, seventhItemBinding, eighthItemBinding, itemsLayout);
            binding.mDirtyFlags = -1L;
            // Each of the eight include bindings is linked to this binding as its container, one
            // null-checked block per field, so an include that mapBindings did not find is skipped
            // rather than dereferenced. Adding a ninth include needs a slot, a constructor
            // argument and its own block here.
            ViewDataBinding firstItem = binding.firstItem;
            if (firstItem != null) {
              firstItem.mContainingBinding = binding;
            }
            ViewDataBinding secondItem = binding.secondItem;
            if (secondItem != null) {
              secondItem.mContainingBinding = binding;
            }
            ViewDataBinding thirdItem = binding.thirdItem;
            if (thirdItem != null) {
              thirdItem.mContainingBinding = binding;
            }
            ViewDataBinding fourthItem = binding.fourthItem;
            if (fourthItem != null) {
              fourthItem.mContainingBinding = binding;
            }
            ViewDataBinding fifthItem = binding.fifthItem;
            if (fifthItem != null) {
              fifthItem.mContainingBinding = binding;
            }
            ViewDataBinding sixthItem = binding.sixthItem;
            if (sixthItem != null) {
              sixthItem.mContainingBinding = binding;
            }
            ViewDataBinding seventhItem = binding.seventhItem;
            if (seventhItem != null) {
              seventhItem.mContainingBinding = binding;
            }
            ViewDataBinding eighthItem = binding.eighthItem;
            if (eighthItem != null) {
              eighthItem.mContainingBinding = binding;
            }
            // Only itemsLayout, which is the root, has its tag cleared before the keyed root tag
            // is set.
            binding.itemsLayout.setTag(null);
            view.setTag(2131362251, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_personal_area_info_default is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTPERSONALAREAINFOEDIT: {
          if ("layout/layout_personal_area_info_edit_0".equals(tag)) {
            // ProfileFormBinding2 builds itself from the component and root.
            return new ProfileFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_personal_area_info_edit is invalid. Received: " + tag);
        }
        case LAYOUT_NAVVIEWHEADER: {
          if ("layout/nav_view_header_0".equals(tag)) {
            // ThemeOptionBinding is built directly.
            return new ThemeOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_view_header is invalid. Received: " + tag);
        }
        case LAYOUT_OVERLAYNOINTERNET: {
          if ("layout/overlay_no_internet_0".equals(tag)) {
            // Five slots. Only the RelativeLayout root reaches the constructor; the LinearLayout
            // at 3, the TextView at 4 and the View at 2 are cast only.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, OverlayNoInternetBinding.sViewsWithIds);
            LinearLayout linearLayout = (LinearLayout) bindings[3];
            TextView textView = (TextView) bindings[4];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            // Slot 1 holds the root view of an included layout. When it is present, the content
            // binding's static bind runs on it before the outer binding is built; a null slot
            // skips the call.
            Object includedView = bindings[1];
            if (includedView != null) {
              OverlayNoInternetContentBinding.bind((View) includedView);
            }
            View separatorView = (View) bindings[2];
            OverlayNoInternetBinding binding = new OverlayNoInternetBinding(component, view, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(2131362251, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for overlay_no_internet is invalid. Received: " + tag);
        }
        case LAYOUT_OVERLAYNOINTERNETWITHCALL: {
          if ("layout/overlay_no_internet_with_call_0".equals(tag)) {
            // Five slots. The call button from slot 1 and the RelativeLayout root go to the
            // constructor; the two TextViews and the View are only cast.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, OverlayNoInternetWithCallBinding.sViewsWithIds);
            Button callButton = (Button) bindings[1];
            TextView firstText = (TextView) bindings[2];
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            View separatorView = (View) bindings[4];
            TextView secondText = (TextView) bindings[3];
            OverlayNoInternetWithCallBinding binding = new OverlayNoInternetWithCallBinding(component, view, callButton, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(2131362251, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for overlay_no_internet_with_call is invalid. Received: " + tag);
        }
        case LAYOUT_PLACEHOLDERCARDS: {
          if ("layout/placeholder_cards_0".equals(tag)) {
            // Two slots: the button at 1 and the LinearLayout root at 0, which is passed as
            // rootLayout and cleared through that field.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ProfileBinding.sViewsWithIds);
            Button button = (Button) bindings[1];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            ProfileBinding binding = new ProfileBinding(component, view, button, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(2131362251, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for placeholder_cards is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWFAVORITEMAIN: {
          if ("layout/view_favorite_main_0".equals(tag)) {
            // BonusItemBinding, not BonusItemBindingImpl, serves this layout, and it is built
            // directly from the root.
            return new BonusItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_favorite_main is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWPROFILEFIELD: {
          if ("layout/view_profile_field_0".equals(tag)) {
            // Four slots and no tables. The image view from 1, the value text from 3 and the label
            // text from 2 are passed, and all four collected views, root included, have their tags
            // cleared.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
            AppCompatImageView imageView = (AppCompatImageView) bindings[1];
            TextView valueText = (TextView) bindings[3];
            TextView labelText = (TextView) bindings[2];
            ItemHeaderBinding binding = new ItemHeaderBinding(component, view, imageView, valueText, labelText);
            binding.mDirtyFlags = -1L;
            binding.imageView.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.valueText.setTag(null);
            binding.labelText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_profile_field is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the table, since each case number from 1 to
    // 52 has a case that either returns or throws.
    return null;
  }

  /**
   * Overload for inflation results that have several root views. It returns null for an empty
   * array and throws RuntimeException when the layout is registered and the first root has no tag.
   * On every other path it returns null, so this mapper builds no binding from multiple roots.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unknown layout id gives 0 and skips the tag
    // check.
    int localizedLayoutId = layoutIdsByViewId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; tags on the other roots in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
