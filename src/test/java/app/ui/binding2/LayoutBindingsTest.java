package app.ui.binding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.privatix.taxiritm.R;
import com.renvorix.taxiritm.uikit.views.order.OrderTripView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bindings' layouts inflate with the views, types and ids that their binding classes look up. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new androidx.appcompat.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                    com.google.android.material.R.style.Theme_MaterialComponents_Light));

    /** A view binding: the payment method dialog binds its layout through bind(). */
    @Test
    public void viewBindingBindsItsLayoutsViews() {
        View root = inflater.inflate(R.layout.fragment_payment_method, null, false);
        ProfileScreenBinding binding = ProfileScreenBinding.bind(root);

        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.use_bonuses_switch), binding.toggleSwitch);
        assertSame(root.findViewById(R.id.payment_methods_list), binding.itemsList);
        assertSame(root.findViewById(R.id.payment_submit_button), binding.submitButton);
    }

    /** A data binding: the runtime runs its invalidate and execute passes on the tariffs layout. */
    @Test
    public void dataBindingRunsItsPassesOnItsLayout() {
        View root = inflater.inflate(R.layout.activity_tariffs, null, false);
        ToolbarRecyclerBinding binding = new ToolbarRecyclerBinding(null, root,
                (RecyclerView) root.findViewById(R.id.recycler_view), (Toolbar) root.findViewById(R.id.toolbar));

        binding.invalidateAll();
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        assertSame(root, binding.getRoot());
    }

    /** The history's trip card: a trip with three addresses shows the last one too. */
    @Test
    public void tripCardShowsTheLastOfThreeAddresses() {
        OrderCardBinding card = OrderCardBinding.inflate(inflater, null);
        card.tripView.setAddresses(Arrays.asList(tripAddress("Тверская улица, 7"),
                tripAddress("Ленинский проспект, 30"), tripAddress("улица Арбат, 1")));

        ArrayList<View> shown = new ArrayList<>();
        card.getRoot().findViewsWithText(shown, "улица Арбат, 1", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertEquals(View.VISIBLE, shown.get(0).getVisibility());
        assertEquals(View.VISIBLE, ((View) shown.get(0).getParent()).getVisibility());
    }

    private static OrderTripView.Address tripAddress(String address) {
        return new OrderTripView.Address(address, new SpannableString(address), null);
    }
}
