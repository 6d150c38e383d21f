package ru.tinkoff.acquiring.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.tinkoff.acquiring.sdk.databinding.AcqCardPayComponentBinding;
import ru.tinkoff.acquiring.sdk.databinding.AcqListStubBinding;

/** The payment SDK's bindings against their layouts. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSdkTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        File folder = new File("src/main/java/ru/tinkoff/acquiring/sdk/databinding");
        String[] names = folder.list();
        assertEquals(18, names.length);
        for (String name : names) {
            Class<?> binding = Class.forName("ru.tinkoff.acquiring.sdk.databinding." + name.replace(".java", ""));
            FrameLayout parent = new FrameLayout(context);
            Object bound;
            try {
                bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
            } catch (NoSuchMethodException mergeLayout) {
                bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
            }
            assertNotNull(name, ((ViewBinding) bound).getRoot());
        }
        AcqCardPayComponentBinding cardPay = AcqCardPayComponentBinding.inflate(inflater);
        assertNotNull(cardPay.chosenCard.getRoot());
    }

    @Test
    public void bindingNamesTheFirstMissingView() {
        try {
            AcqListStubBinding.bind(new androidx.constraintlayout.widget.ConstraintLayout(context));
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Missing required view with ID: " + context.getPackageName() + ":id/acq_stub_img",
                    expected.getMessage());
        }
    }
}
