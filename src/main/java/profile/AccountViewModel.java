package profile;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.data.domain.models.Gender;
import com.privatix.taxiritm.data.domain.models.Language;

/**
 * The profile shown and edited in the personal area: PersonalAreaMainFragment copies the account
 * in, the profile forms bind to the fields and write the user's choices back.
 *
 * Where the screens set a value under one name and read it under another, both names hold the
 * same observable: the edit mode is also "loading" (no account is copied in while editing), the
 * birth date is also "time" and "selectedDate" (in seconds), its text also "timeFormatted" and
 * "selectedDateText", the number also "phone", and the gender and language texts also their
 * "...Name" fields.
 */
public final class AccountViewModel {

    public Account account;

    public final ObservableBoolean editMode = new ObservableBoolean();
    public final ObservableBoolean loading = editMode;

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> number = new ObservableField<>();
    public final ObservableField<String> phone = number;
    public final ObservableField<String> email = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    public final ObservableField<String> bonuses = new ObservableField<>();
    public final ObservableField<String> company = new ObservableField<>();

    public final ObservableLong birthDate = new ObservableLong();
    public final ObservableLong time = birthDate;
    public final ObservableLong selectedDate = birthDate;
    public final ObservableLong birthday = birthDate;
    public final ObservableField<String> birthDateText = new ObservableField<>();
    public final ObservableField<String> timeFormatted = birthDateText;
    public final ObservableField<String> selectedDateText = birthDateText;

    public final ObservableField<Gender> gender = new ObservableField<>();
    public final ObservableField<String> genderText = new ObservableField<>();
    public final ObservableField<String> genderName = genderText;
    public final ObservableField<Language> language = new ObservableField<>();
    public final ObservableField<String> languageText = new ObservableField<>();
    public final ObservableField<String> languageName = languageText;

    public final ObservableBoolean noCall = new ObservableBoolean();
    public final ObservableBoolean noSms = new ObservableBoolean();
    public final ObservableBoolean shareTripKey = new ObservableBoolean();
    public final ObservableBoolean routeNotificationsKey = new ObservableBoolean();
    public final ObservableBoolean containerVisible = new ObservableBoolean();

    // The option rows of the profile details card.
    public final ObservableField<String> firstOptionValue = new ObservableField<>();
    public final ObservableField<String> secondOptionValue = new ObservableField<>();
    public final ObservableField<String> thirdOptionValue = new ObservableField<>();
    public final ObservableField<String> fourthOptionValue = new ObservableField<>();
    public final ObservableBoolean fifthOptionActive = new ObservableBoolean();
    public final ObservableBoolean sixthOptionActive = new ObservableBoolean();
    public final ObservableField<String> seventhOptionValue = new ObservableField<>();
    public final ObservableField<String> eighthOptionValue = new ObservableField<>();
    public final ObservableBoolean optionsHidden = new ObservableBoolean();
}
