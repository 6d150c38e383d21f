package ru.tinkoff.acquiring.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import ru.tinkoff.acquiring.sdk.databinding.AcqCardPayComponentBinding;
import ru.tinkoff.acquiring.sdk.databinding.AcqListStubBinding;
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions;
import ru.tinkoff.acquiring.sdk.redesign.cards.attach.AcquiringServiceStandIn;
import ru.tinkoff.acquiring.sdk.redesign.cards.attach.AttachCardActivity;
import ru.tinkoff.acquiring.sdk.redesign.cards.attach.AttachCardLauncher;

/** The payment SDK's attach card screen as the app opens it, and the bindings of its layouts. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSdkTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeAccount() {
        AcquiringServiceStandIn.allowCardsForTest(false);
    }

    private AttachCardLauncher.Result attachCard() {
        Intent intent = AttachCardLauncher.Contract.INSTANCE.createIntent(context, new AttachCardOptions());
        Activity activity = Robolectric.buildActivity(AttachCardActivity.class, intent).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        return AttachCardLauncher.Contract.INSTANCE.parseResult(shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void attachingACardComesBackUnpaid() {
        AttachCardLauncher.Result result = attachCard();
        assertTrue(result instanceof AttachCardLauncher.Error);
    }

    @Test
    public void attachingACardSucceedsOnlyWhenTheTestAllowsIt() {
        AcquiringServiceStandIn.allowCardsForTest(true);
        AttachCardLauncher.Result result = attachCard();
        assertTrue(result instanceof AttachCardLauncher.Success);
    }

    @Test
    public void cancelledScreenIsReadAsCancelled() {
        assertSame(AttachCardLauncher.Canceled.INSTANCE,
                AttachCardLauncher.Contract.INSTANCE.parseResult(Activity.RESULT_CANCELED, null));
    }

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
