package S2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.PresenterFactories.AddressPresenterFactory;
import app.presenter.PresenterFactories.FavoritesPresenterFactory;

/**
 * The personal area's presenter factories, injected as one value into PersonalAreaMainFragment
 * (navigationHelper) and AccountFragment (adapter). AccountFragment sets it as its list's adapter;
 * the code gives that list no rows, so it shows none.
 */
public final class FavoritesViewModelFactory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AddressPresenterFactory addressPresenterFactory;
    public final FavoritesPresenterFactory favoritesPresenterFactory;

    public FavoritesViewModelFactory(AddressPresenterFactory addressPresenterFactory,
            FavoritesPresenterFactory favoritesPresenterFactory) {
        this.addressPresenterFactory = addressPresenterFactory;
        this.favoritesPresenterFactory = favoritesPresenterFactory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
