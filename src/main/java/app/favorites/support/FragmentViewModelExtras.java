package app.favorites.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

/**
 * The view-model creation extras a fragment gives from fragment 1.5 on: fragment-ktx 1.3's
 * viewModels() hands the factory none, and Hilt's view-model factory builds each view model's
 * SavedStateHandle from them. wrap adds them to every creation.
 */
public final class FragmentViewModelExtras {

    private static final String SAVED_STATE_HANDLES = "androidx.lifecycle.internal.SavedStateHandlesProvider";

    private FragmentViewModelExtras() {
    }

    public static ViewModelProvider.Factory wrap(Fragment fragment, ViewModelProvider.Factory factory) {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return create(modelClass, CreationExtras.Empty.INSTANCE);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                // The saved-state handles join the fragment's registry once, before it is started.
                if (fragment.getSavedStateRegistry().getSavedStateProvider(SAVED_STATE_HANDLES) == null) {
                    SavedStateHandleSupport.enableSavedStateHandles(fragment);
                }
                MutableCreationExtras all = new MutableCreationExtras(extras);
                all.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, fragment.requireActivity().getApplication());
                all.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, fragment);
                all.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, fragment);
                if (fragment.getArguments() != null) {
                    all.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, fragment.getArguments());
                }
                return factory.create(modelClass, all);
            }
        };
    }
}
