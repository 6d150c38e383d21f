package mask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in phone field: typed digits become +7 (XXX) XXX-XX-XX and the value +7XXXXXXXXXX. */
@RunWith(RobolectricTestRunner.class)
public class MaskedTextListenerTest {

    private static final String PHONE = "{+7} ([000]) [000]-[00]-[00]";

    private EditText field;
    private String extracted;
    private String formatted;
    private boolean completed;
    private MaskedTextListener listener;

    @Before
    public void setUp() {
        field = new EditText(RuntimeEnvironment.getApplication());
        listener = new MaskedTextListener(PHONE, field, new MaskedTextListener.ValueListener() {
            @Override
            public void onValueChanged(String extractedValue, String formattedValue, boolean complete) {
                extracted = extractedValue;
                formatted = formattedValue;
                completed = complete;
            }
        });
        field.addTextChangedListener(listener);
        field.setOnFocusChangeListener(listener);
    }

    @Test
    public void typedDigitsAreFormattedAndReportedComplete() {
        field.setText("9161234567");
        assertEquals("+7 (916) 123-45-67", field.getText().toString());
        assertEquals("+79161234567", extracted);
        assertEquals("+7 (916) 123-45-67", formatted);
        assertTrue(completed);
        assertEquals(field.getText().length(), field.getSelectionEnd());
    }

    @Test
    public void partialNumberIsIncompleteAndExtraDigitsAreDropped() {
        field.setText("916123");
        assertEquals("+7 (916) 123", field.getText().toString());
        assertEquals("+7916123", extracted);
        assertFalse(completed);

        field.setText("+7 (916) 123-45-6789");
        assertEquals("+7 (916) 123-45-67", field.getText().toString());
        assertTrue(completed);
    }

    @Test
    public void formattedTextReadsBackToTheSameValueAndLettersAreSkipped() {
        MaskedTextListener.Result result = listener.apply(new CaretString("+7 (916) 123-45-67", 18,
                new CaretString.CaretGravity.FORWARD(true)));
        assertEquals("+7 (916) 123-45-67", result.getFormatted().getString());
        assertEquals("+79161234567", result.getExtractedValue());

        result = listener.apply(new CaretString("8a9b1", 5, new CaretString.CaretGravity.FORWARD(true)));
        assertEquals("+7 (891", result.getFormatted().getString());
        assertFalse(result.getComplete());
    }

    @Test
    public void deletingBackOverFixedCharactersIsKept() {
        field.setText("916");
        field.getText().delete(field.length() - 1, field.length());
        assertEquals("+7 (91", field.getText().toString());
        field.setText("");
        assertEquals("", field.getText().toString());
        assertEquals("", extracted);
    }

    @Test
    public void focusOnEmptyFieldShowsTheFixedPrefix() {
        listener.onFocusChange(field, true);
        assertEquals("+7 (", field.getText().toString());
        assertEquals("+7", extracted);
    }
}
