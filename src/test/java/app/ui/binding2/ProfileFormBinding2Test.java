package app.ui.binding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.datepicker.DatePickerFragment;
import com.privatix.taxiritm.R;
import com.privatix.taxiritm.data.domain.models.Gender;
import com.privatix.taxiritm.data.domain.models.Language;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import profile.AccountViewModel;

/** The personal area's account form binds the account both ways. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFormBinding2Test {

    @Test
    public void formShowsTheAccountAndWritesTheUsersChoicesBack() {
        LayoutInflater inflater = LayoutInflater.from(
                new androidx.appcompat.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                        com.google.android.material.R.style.Theme_MaterialComponents_Light));
        View root = inflater.inflate(R.layout.layout_personal_area_info_edit, null, false);
        ProfileFormBinding2 binding = new ProfileFormBinding2(null, root);
        AccountViewModel account = new AccountViewModel();
        account.name.set("Ivan");
        account.status.set("gold");
        account.containerVisible.set(true);
        binding.setState(account);
        binding.executePendingBindings();

        assertEquals("Ivan", binding.nameField.getText().toString());
        assertEquals("gold", binding.titleView.getText().toString());
        assertEquals(View.VISIBLE, binding.containerView.getVisibility());

        binding.nameField.setText("Petr");
        assertEquals("Petr", account.name.get());
        binding.shareSwitch.setChecked(true);
        assertTrue(account.shareTripKey.get());

        View row = new View(root.getContext());
        binding.genderSpinner.getOnItemSelectedListener().onItemSelected(binding.genderSpinner, row, 1, 1);
        assertSame(Gender.FEMALE, account.gender.get());
        binding.languageSpinner.getOnItemSelectedListener().onItemSelected(binding.languageSpinner, row, 2, 2);
        assertSame(Language.GERMAN, account.language.get());
        assertEquals(Language.GERMAN.getHumanReadableName(root.getContext()), account.languageName.get());
    }

    @Test
    public void birthDateButtonOpensThePickerWhosePickIsStoredInSeconds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_personal_area_info_edit, null, false);
        activity.setContentView(root);
        ProfileFormBinding2 binding = new ProfileFormBinding2(null, root);
        AccountViewModel account = new AccountViewModel();
        account.time.set(86_400L);
        binding.setState(account);
        binding.executePendingBindings();

        binding.timeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerFragment picker = (DatePickerFragment) activity.getSupportFragmentManager().findFragmentByTag("timePicker");
        assertEquals(86_400_000L, picker.getArguments().getLong("moment"));
        picker.listener.onDateSelected(172_800_500L);

        assertEquals(172_800L, account.time.get());
    }
}
