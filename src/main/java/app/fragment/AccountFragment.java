/*
 * Builds the account screen. It inflates the account layout, binds the injected view model, and
 * sets up the list with a linear layout manager, the default item animator and the injected
 * adapter. It also makes the footer button start card attachment for the current account number.
 * Its fields are filled by the Hilt base during onAttach, which runs before onCreateView.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.renvorix.taxiritm.uikit.views.LinearLayoutManager;
import com.privatix.taxiritm.R;

import ui.base.SafeClickListener;
import bindings.AccountBinding;
import S2.FavoritesViewModelFactory;
import app.data.location.UserRepository;
import profile.AccountViewModel;
import data.LocationProvider;
import app.util2.PaymentUtils;

public class AccountFragment extends HiltAccountFragmentBase {
	/**
	 * These fields are set by injection in HiltAccountFragmentBase and are null before onAttach.
	 */
	public LocationProvider accountProvider;
	public FavoritesViewModelFactory adapter;
	public UserRepository viewModelFactory;
	public AccountViewModel viewModel;

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup1, Bundle bundle) {
		AccountBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_account, viewGroup1, false);
		binding.setViewModel(viewModel);
		getActivity();

		LinearLayoutManager linearlayoutmanager = new LinearLayoutManager();
		RecyclerView recyclerView = binding.list;
		recyclerView.setLayoutManager(linearlayoutmanager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);

		binding.footer.button.setOnClickListener(new SafeClickListener() {
			@Override
			public final void onSafeClick(View view) {
				// The account number is read at click time rather than when the view is built, so
				// the current account is used.
				PaymentUtils.attachCard(getActivity(), accountProvider.getAccountNumber());
			}
		});

		return binding.getRoot();
	}
}
