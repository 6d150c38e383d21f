package ru.lorvimex.tds.sdk.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.threeds.sdk.LabelCustomization;
import app.threeds.sdk.TextCustomization;
import ru.lorvimex.tds.sdk.j.ChallengeResultSender;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.ui.customization.SdkTextBoxCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;

/**
 * A challenge screen of one transaction: the intent names the transaction ("sdkTransactionId"),
 * and the answer goes back through resultSender. The UI customization is the one the SDK was
 * initialized with.
 */
public abstract class BaseChallengeActivity extends AppCompatActivity {

    /** The customization every challenge screen is drawn with, set when the SDK is initialized. */
    public static SdkUiCustomization sdkUiCustomization;

    public SdkUiCustomization uiCustomization;
    public ChallengeResultSender resultSender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        uiCustomization = sdkUiCustomization;
        String sdkTransactionId = getIntent().getStringExtra(ChallengeResultSender.EXTRA_TRANSACTION_ID);
        if (sdkTransactionId != null) {
            resultSender = new ChallengeResultSender(this, sdkTransactionId);
        }
    }

    /** A screen opened for no transaction has no one to answer, so it closes. */
    public final void checkInitialized() {
        if (resultSender == null) {
            Logger.log(LogLevel.ERROR, "Challenge screen opened without a transaction");
            finish();
        }
    }

    /** Hides the keyboard before the answer is sent. */
    public final void prepareSubmission() {
        View focused = getCurrentFocus();
        if (focused != null) {
            InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * The text with the label customization's color and size; kind 1 is a heading and is also set
     * in bold.
     */
    public final CharSequence applyLabelCustomization(CharSequence text, LabelCustomization customization, int kind) {
        if (text == null) {
            return null;
        }
        SpannableString styled = new SpannableString(text);
        if (customization != null) {
            if (customization.getTextColor() != null) {
                styled.setSpan(new ForegroundColorSpan(Color.parseColor(customization.getTextColor())), 0,
                        styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (customization.getTextFontSize() > 0) {
                styled.setSpan(new AbsoluteSizeSpan(customization.getTextFontSize(), true), 0, styled.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (kind == 1) {
            styled.setSpan(new StyleSpan(Typeface.BOLD), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }

    /** The text box's font, size and color. */
    public final void applyTextBoxCustomization(EditText editText, SdkTextBoxCustomization customization) {
        applyTextCustomization(editText, customization);
    }

    private static void applyTextCustomization(EditText editText, TextCustomization customization) {
        if (customization.getTextColor() != null) {
            editText.setTextColor(Color.parseColor(customization.getTextColor()));
        }
        if (customization.getTextFontSize() > 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, customization.getTextFontSize());
        }
        if (customization.getTextFontName() != null) {
            editText.setTypeface(Typeface.create(customization.getTextFontName(), Typeface.NORMAL));
        }
    }
}
