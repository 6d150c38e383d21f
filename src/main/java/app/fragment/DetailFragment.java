/*
 * Inflates the detail layout and binds the injected account view model to it as the state
 * variable.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatix.taxiritm.R;

import app.ui.binding2.PersonalAreaBaseBinding;
import app.data.location.UserRepository;
import profile.AccountViewModel;

public class DetailFragment extends HiltDetailFragmentBase {
	public UserRepository viewModelFactory;
	public AccountViewModel viewModel;

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		PersonalAreaBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_detail, viewGroup, false);
		// viewModel is injected during onAttach. If injection has not run, the binding receives
		// null.
		binding.setState(viewModel);
		return binding.getRoot();
	}
}
