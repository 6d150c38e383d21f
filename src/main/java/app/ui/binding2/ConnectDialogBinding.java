package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.privatix.taxiritm.R;

/**
 * View binding of layout connect_dialog: the views its screen uses.
 */
public final class ConnectDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextInputEditText pinCode;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Button btnConnect;

    @NonNull
    public final Button btnInfo;

    @NonNull
    public final TextView advice;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout vipList;

    private ConnectDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextInputEditText pinCode, @NonNull Button btnSubmit, @NonNull Button btnConnect, @NonNull Button btnInfo, @NonNull TextView advice, @NonNull ScrollView scrollView, @NonNull LinearLayout vipList) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.pinCode = pinCode;
        this.btnSubmit = btnSubmit;
        this.btnConnect = btnConnect;
        this.btnInfo = btnInfo;
        this.advice = advice;
        this.scrollView = scrollView;
        this.vipList = vipList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.connect_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ConnectDialogBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.connect_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missing;
            }
            id = R.id.connect_pin_code;
            TextInputEditText pinCode = ViewBindings.findChildViewById(rootView, id);
            if (pinCode == null) {
                break missing;
            }
            id = R.id.connect_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missing;
            }
            id = R.id.connect_become_corp;
            Button btnConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnConnect == null) {
                break missing;
            }
            id = R.id.connect_info;
            Button btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missing;
            }
            id = R.id.connect_advice;
            TextView advice = ViewBindings.findChildViewById(rootView, id);
            if (advice == null) {
                break missing;
            }
            id = R.id.connect_scroll;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missing;
            }
            id = R.id.connect_vip_list;
            LinearLayout vipList = ViewBindings.findChildViewById(rootView, id);
            if (vipList == null) {
                break missing;
            }
            return new ConnectDialogBinding((LinearLayout) rootView, btnClose, pinCode, btnSubmit, btnConnect, btnInfo, advice, scrollView, vipList);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
