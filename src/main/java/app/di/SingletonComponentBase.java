/*
 * Abstract type with no members of its own that unites injector interfaces named after many
 * fragments, dialogs, panels and screens, plus AccountOwner, the fragment view-model entry point,
 * and Hilt's FragmentComponent and GeneratedComponent markers. Nothing here is implemented; a
 * concrete component extending it must supply every method these interfaces declare, so adding an
 * interface to this list obliges that component to implement its methods as well. Despite the
 * class name, the Hilt marker it declares is FragmentComponent, and that marker, not the name,
 * decides the scope it sits at.
 */
package app.di;

import aboutscreen.AboutFragmentInjector;
import app.fragment.AccountFragmentInjector;
import address.AddressFragmentInjector;
import address.ChooseAddressFragmentInjector;
import app.auth.ConfirmCodeInjector;
import app.auth.NumberInjector;
import zenvobex.ZenvoBexInjector;
import callbacks.CallbackInjector;
import chooser.ChooseAddressBindingInjector;
import chooser.ChooseAddressInjector;
import corp.CorpDialogInjector;
import corp.CorpDialogOptionsInjector;
import corporate.CorporateInjector;
import app.fragment.DetailFragmentInjector;
import extras.ExtrasInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.favorites.support.AddFavoriteAddressInjector;
import app.favorites.support.EditFavoriteFragment_GeneratedInjector;
import fragments.OrderHistoryFragment_GeneratedInjector;
import favorites.FavoriteAddressInjector;
import app.favorites.support.FavoritesMainFragmentInjector;
import finish.FinishInjector;
import dagger.hilt.internal.GeneratedComponent;
import history.AboutHistoryFragmentInjector;
import options.OptionsInjector;
import options.OptionsResultInjector;
import orderdetails.OrderDetailsInjector;
import orders.OrdersInjector;
import app.panel.inject.DriverFoundPanelInjector;
import app.panel.inject.NewSearchingPanelInjector;
import app.panel.inject.OrderPanelInjector;
import app.panel.inject.ReservedReviewPanelInjector;
import app.panel.inject.SimplePanelReviewInjector;
import app.panel.inject.WaitPanelInjector;
import app.common.callbacks.ChangePaymentMethodDialogInjector;
import payment.PaymentResultInjector;
import app.common.callbacks.SelectPaymentMethodDialogInjector;
import profile.ProfileFragmentInjector;
import profile.ProfileScreenInjector;
import queue.QueueDisplayInjector;
import queue.QueueInjector;
import app.favorites.AccountOwner;
import settings.SettingsDialogInjector;
import settings.SettingsInjector;
import sheet.BottomSheetInjector;
import stops.StopsInjector;

/**
 * Java lets one abstract class take on all these interfaces at once; methods with the same
 * signature in several of them merge into one, so the concrete component writes each such method a
 * single time.
 */
public abstract class SingletonComponentBase implements AboutFragmentInjector, AccountFragmentInjector,
    AddFavoriteAddressInjector, FavoritesMainFragmentInjector, FavoriteAddressInjector, NumberInjector,
    ConfirmCodeInjector, ChangePaymentMethodDialogInjector, SelectPaymentMethodDialogInjector,
    PaymentResultInjector, BottomSheetInjector, CorpDialogInjector, CorpDialogOptionsInjector,
    CorporateInjector, AboutHistoryFragmentInjector, OrderDetailsInjector, OrdersInjector,
    DriverFoundPanelInjector, NewSearchingPanelInjector, OrderPanelInjector, ReservedReviewPanelInjector,
    SimplePanelReviewInjector, WaitPanelInjector, FinishInjector, QueueInjector, QueueDisplayInjector,
    AccountOwner, ZenvoBexInjector, ExtrasInjector, DetailFragmentInjector, ChooseAddressInjector,
    ChooseAddressBindingInjector, StopsInjector, OptionsInjector, OptionsResultInjector,
    AddressFragmentInjector, CallbackInjector, ChooseAddressFragmentInjector, ProfileFragmentInjector,
    ProfileScreenInjector, SettingsInjector, SettingsDialogInjector, DefaultViewModelFactories.FragmentEntryPoint,
    EditFavoriteFragment_GeneratedInjector, OrderHistoryFragment_GeneratedInjector, FragmentComponent, GeneratedComponent {
}
