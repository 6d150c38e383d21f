/*
 * Runs the personal-area screen: a tabbed pager with toolbar and pull-to-refresh, an account form
 * filled from an Account, and a delete-card confirmation dialog. onCreateView inflates the
 * binding, wires the pager, tabs, refresh and menu listeners, starts loadCards and observes the
 * repository's card LiveData. onViewCreated then picks the starting tab and registers with the
 * activity's back-press handlers, and onDestroyView undoes that registration along with the pager
 * and loading-flag listeners. The accountViewModel.loading flag is shared state: bindAccount skips
 * updates while it is set, handleBackPressed clears it, and loadingCallback observes its changes.
 */
package com.privatix.taxiritm.ui.main.personal;

import A4.ZipFunction;

import util.DateFormatter;

import app.profile.TaggedCallback;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import G2.TaggedConsumer;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import Q2.CardDialogListener;

import io.reactivex.rxjava3.internal.operators.single.SingleZipArray;

import S2.FavoritesViewModelFactory;
import S2.HeaderState;

import ui.base.BackPressHandler;

import app.util2.PaymentUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableLong;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.ui.state.OrderViewState;

import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.data.domain.models.Language;
import com.privatix.taxiritm.network.models.cards.objects.Card;
import com.privatix.taxiritm.ui.main.MainActivity;

import app.locale.LanguageResolver;

import data.LocationProvider;

import app.data.location.UserRepository;

import app.ui.binding2.TabsBinding;

import profile.AccountViewModel;
import ui.fragments.OrderTrackingFragment;
import r2.LiveDataObserver;
import r2.NavigationCallback;
import r2.PersonalAreaPagerAdapter;
import r2.RefreshListener;

public class PersonalAreaMainFragment extends OrderTrackingFragment implements ViewPager.OnPageChangeListener, BackPressHandler, HeaderState {

    /**
     * onCreateView dereferences accountViewModel, personalAreaViewModel, pagerAdapter and
     * cardsRepository, so all must be assigned before the view is created; mainActivity is needed
     * from onViewCreated on.
     */
    public AccountViewModel accountViewModel;
    public OrderViewState personalAreaViewModel;
    public PersonalAreaPagerAdapter pagerAdapter;
    public LocationProvider shareInfoProvider;
    public FavoritesViewModelFactory navigationHelper;
    public UserRepository cardsRepository;

    public TabsBinding binding;
    public MainActivity mainActivity;
    /**
     * Kept in a field so onDestroyView can remove the exact callback instance that onCreateView
     * registered.
     */
    private NavigationCallback loadingCallback;

    @Override
    public final void bindAccount(Account account) {
        AccountViewModel viewModel = accountViewModel;
        // Nothing is copied while loading is set, so an incoming account cannot overwrite values
        // shown in that state.
        if (!viewModel.loading.get()) {
            Context context = getContext();
            // The Account reference itself is stored next to the copied observable fields, so the
            // view model keeps the source object as well as its values.
            viewModel.account = account;
            viewModel.name.set(account.getName());
            viewModel.number.set(account.getNumber());
            viewModel.email.set(account.getEmail());
            // The birth date is stored twice, once as formatted text for display and once as the
            // raw long below.
            viewModel.birthDateText.set(DateFormatter.formatDate(account.getBirthDate()));
            long birthDate = account.getBirthDate();
            ObservableLong birthDateField = viewModel.birthDate;
            // set() notifies listeners only when the birth date differs.
            birthDateField.set(birthDate);
            viewModel.genderText.set(account.getGender().getHumanReadableName(context));
            viewModel.gender.set(account.getGender());
            viewModel.noCall.set(account.isNocall());
            viewModel.noSms.set(account.isNosms());
            // The language comes from the device context through LanguageResolver, not from the
            // account.
            Language language = LanguageResolver.getLanguage(context);
            viewModel.language.set(language);
            viewModel.languageText.set(language.getHumanReadableName(context));
            viewModel.bonuses.set(account.getBonuses());
        }
    }

    /**
     * Requires binding to be inflated, because it first shows the refresh spinner; onCreateView
     * calls it only after inflation. getSettings and getProfile are zipped, so the success
     * consumer runs once after both complete, and a failure in either goes to the error consumer
     * instead.
     */
    public final void loadCards() {
        binding.refreshLayout.setRefreshing(true);
        Single cards = cardsRepository.getSettings();
        Single profile = cardsRepository.getProfile();
        // Functions.toFunction adapts the two-argument zipper to the array form SingleZipArray
        // expects, receiving results in the order of the sources array.
        ZipFunction zipFunction = new ZipFunction(12);
        Function combiner = Functions.toFunction(zipFunction);
        // Order matters: slot 0 is the settings result and slot 1 the profile result when the
        // combiner runs.
        SingleSource[] sources = {cards, profile};
        Single combined = new SingleZipArray<>(sources, combiner);
        TaggedConsumer onSuccess = new TaggedConsumer(15, this);
        TaggedConsumer onError = new TaggedConsumer(14, this);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        combined.subscribe(observer);
        // The subscription is handed to the base fragment's addDisposable rather than kept
        // locally.
        addDisposable(observer);
    }

    @Override
    public final void confirmCardDelete(View v, Card card) {
        // The dialog is cancelable and only the positive button acts, through a CardDialogListener
        // holding this fragment and the card; the negative button has a null listener and just
        // dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle(2132017435);
        // String.format inserts card.maskedNumber into the message resource's format placeholder.
        String message = String.format(getResources().getString(2132017436), card.maskedNumber);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(2132017979, new CardDialogListener(this, card, 1));
        builder.setNegativeButton(2132017343, null);
        builder.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root view and the framework
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, 2131558571, container, false);
        binding.setPresenter(personalAreaViewModel);
        binding.pager.setAdapter(pagerAdapter);
        // The fragment itself listens so that onPageSelected can keep the drawer's checked item in
        // step with the tab.
        binding.pager.addOnPageChangeListener(this);
        // Called after setAdapter so the tab layout builds its tabs from the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.pager);
        binding.refreshLayout.setColorSchemeResources(2131099769);
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        binding.toolbar.inflateMenu(2131689476);
        binding.toolbar.setOnMenuItemClickListener(new TaggedCallback(13, this));
        binding.toolbar.getMenu().findItem(2131362796).setVisible(false);
        loadingCallback = new NavigationCallback(this);
        // Paired with the removal in onDestroyView, so the view model stops calling back after the
        // view is gone.
        accountViewModel.loading.addOnPropertyChangedCallback(loadingCallback);
        loadCards();
        // A second page listener toggles refresh: enabled only at SCROLL_STATE_IDLE, so while the
        // pager is dragged or settling a swipe cannot start pull-to-refresh.
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.refreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        // Observing with the view lifecycle owner ends the observation when the view is destroyed,
        // even though the fragment lives on.
        cardsRepository.getCards().observe(getViewLifecycleOwner(), new LiveDataObserver(0, this));

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        binding.pager.removeOnPageChangeListener(this);
        accountViewModel.loading.removeOnPropertyChangedCallback(loadingCallback);
        mainActivity.backPressHandlers.remove(this);
        super.onDestroyView();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Only page index 2 checks the first drawer item; every other index, including 0 and 1,
        // checks the second.
        if (position == 2) {
            mainActivity.binding.navigationView.setCheckedItem(2131362746);
        } else {
            mainActivity.binding.navigationView.setCheckedItem(2131362745);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "tab" argument selects the starting page, defaulting to 0 when the key is absent;
        // the adapter is already set by onCreateView, so setCurrentItem takes effect.
        if (getArguments() != null) {
            int index = getArguments().getInt("tab", 0);
            binding.pager.setCurrentItem(index);
        }
        // Added here and removed in onDestroyView, so the activity holds the handler only while
        // the view exists.
        mainActivity.backPressHandlers.add(this);
    }

    @Override
    public final boolean handleBackPressed() {
        // A back press is consumed only on the first tab while loading is set: the flag is
        // cleared and true returned. Otherwise false lets other handlers act.
        if (binding.pager.getCurrentItem() == 0) {
            if (accountViewModel.loading.get()) {
                accountViewModel.loading.set(false);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void shareApp() {
        // Passes the current activity and the account number from shareInfoProvider to
        // PaymentUtils.attachCard.
        PaymentUtils.attachCard(getActivity(), shareInfoProvider.getAccountNumber());
    }
}
