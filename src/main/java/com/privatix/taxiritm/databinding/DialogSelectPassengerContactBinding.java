package com.privatix.taxiritm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatix.taxiritm.R;

/**
 * Views of the passenger contact picker (layout dialog_select_passenger_contact): the close
 * button, the permission block with its retry and settings buttons, and the list block with the
 * search field, its clear button, the contact list and the select button.
 */
public final class DialogSelectPassengerContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout permissionContainer;
    @NonNull
    public final Button repeatButton;
    @NonNull
    public final Button openSettingsButton;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ImageView searchClearButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button selectButton;

    private DialogSelectPassengerContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
            @NonNull LinearLayout permissionContainer, @NonNull Button repeatButton,
            @NonNull Button openSettingsButton, @NonNull LinearLayout listContainer,
            @NonNull EditText searchEditText, @NonNull ImageView searchClearButton,
            @NonNull RecyclerView recyclerView, @NonNull Button selectButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.permissionContainer = permissionContainer;
        this.repeatButton = repeatButton;
        this.openSettingsButton = openSettingsButton;
        this.listContainer = listContainer;
        this.searchEditText = searchEditText;
        this.searchClearButton = searchClearButton;
        this.recyclerView = recyclerView;
        this.selectButton = selectButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectPassengerContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_passenger_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectPassengerContactBinding bind(@NonNull View rootView) {
        return new DialogSelectPassengerContactBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.closeButton),
                ViewBindings.findChildViewById(rootView, R.id.permissionContainer),
                ViewBindings.findChildViewById(rootView, R.id.repeatButton),
                ViewBindings.findChildViewById(rootView, R.id.openSettingsButton),
                ViewBindings.findChildViewById(rootView, R.id.listContainer),
                ViewBindings.findChildViewById(rootView, R.id.searchEditText),
                ViewBindings.findChildViewById(rootView, R.id.searchClearButton),
                ViewBindings.findChildViewById(rootView, R.id.recyclerView),
                ViewBindings.findChildViewById(rootView, R.id.selectButton));
    }
}
