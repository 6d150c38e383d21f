package com.privatix.taxiritm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.privatix.taxiritm.R;

/**
 * View binding of layout fragment_choose_favorite_address (ChooseFavoriteAddressFragment): the
 * toolbar, the search field, the map pick button, the search results, the tabs and their pages.
 */
public final class KeyPressState implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EditText editAddress;

    @NonNull
    public final ImageView ivFoundedAddressPickQrCode;

    @NonNull
    public final RecyclerView rvFavoriteAddressList;

    @NonNull
    public final TabLayout tlFavoriteAddressSwitch;

    @NonNull
    public final ViewPager2 vpFavoriteAddressPager;

    public KeyPressState(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull EditText editAddress,
            @NonNull ImageView ivFoundedAddressPickQrCode, @NonNull RecyclerView rvFavoriteAddressList,
            @NonNull TabLayout tlFavoriteAddressSwitch, @NonNull ViewPager2 vpFavoriteAddressPager) {
        this.root = root;
        this.toolbar = toolbar;
        this.editAddress = editAddress;
        this.ivFoundedAddressPickQrCode = ivFoundedAddressPickQrCode;
        this.rvFavoriteAddressList = rvFavoriteAddressList;
        this.tlFavoriteAddressSwitch = tlFavoriteAddressSwitch;
        this.vpFavoriteAddressPager = vpFavoriteAddressPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static KeyPressState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_choose_favorite_address, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static KeyPressState bind(@NonNull View view) {
        return new KeyPressState((LinearLayout) view, view.findViewById(R.id.toolbar),
                view.findViewById(R.id.edit_address), view.findViewById(R.id.iv_founded_address_pick_qr_code),
                view.findViewById(R.id.rv_favorite_address_list), view.findViewById(R.id.tl_favorite_address_switch),
                view.findViewById(R.id.vp_favorite_address_pager));
    }
}
