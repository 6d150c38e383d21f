/*
 * Defines server result codes, app-side error codes and HTTP statuses, and maps them to
 * user-facing strings from resources. getHumanErrorMessage returns a given message when one is
 * present and otherwise asks getHumanError, which switches on the code to pick a string resource.
 * Codes 400, 403, 404 and 500 share one server-error text, and any code that is not listed gets a
 * fixed fallback resource. getHumanReadableHttpError takes no Context and returns the same text
 * for every code. RetrofitException uses it to set its localized text.
 */
package com.privatix.taxiritm.network.models;

import android.content.Context;

import com.privatix.taxiritm.R;

public class ResponseCodes {

	/**
	 * The byte constants fit the range -128 to 127 (including -101) and widen to int wherever they
	 * are compared with int codes.
	 */
	public static final byte SUCCESS = 1; // success
	public static final byte ERROR_AUTH = -1; // wrong secrets
	public static final byte ERROR_PARAMS = -2; // wrong params
	public static final byte ERROR_FORMAT = -3;
	public static final byte ERROR_BLACK_LIST = -4; // user in black list
	public static final byte ERROR_SMS = -8; //wrong sms
	public static final byte ERROR_APPLICATION = -9; //wrong application version or android version
	public static final byte ERROR_ACCESS_CODE = -101; //wrong access code
	public static final int NETWORK_ERROR = 999; // network error
	public static final int GPS_ERROR = 899; // gps error

	public static final int SERVER_ERROR_400 = 400;
	public static final int SERVER_ERROR_403 = 403;
	public static final int SERVER_ERROR_404 = 404;
	public static final int SERVER_ERROR_500 = 500;
	public static final int TO_MANY_REQUESTS = 429;
	/**
	 * The values 100 to 103 are distinct from every other case label, so the switch in
	 * getHumanError can list each of them.
	 */
	public static final int ORDER_ERROR_NO_ADDRESS = 100; // don`t have addresses
	public static final int ORDER_ALREADY_PROGRESS = 101; // order already progress
	public static final int ORDER_OPTIONS_WRONG_TIME = 102; // option start time wrong
	public static final int CORPORATE_SECRET_WRONG = 103;

	public static String getHumanErrorMessage(Context context, int code, String defMessage){
		// Only a null defMessage triggers the lookup; an empty string is returned as it is.
		return defMessage==null?getHumanError(context,code):defMessage;
	}

	public static String getHumanError(Context context, int code){
		// The byte constants are compile-time constants, so they are valid case labels in this
		// switch on an int.
		switch (code) {
			case ERROR_ACCESS_CODE:
				return context.getString(R.string.wrong_access_code);
			case SERVER_ERROR_400:
			case SERVER_ERROR_500:
				return context.getString(R.string.err_hz_cho_kak_to_oshibka_servera_poprobuite_zajti_pozdnee);
			case ERROR_APPLICATION:
				return context.getString(R.string.err_user_is_not_registered);
			case ERROR_AUTH:
				return context.getString(R.string.err_auth_array);
			case ERROR_FORMAT:
				return context.getString(R.string.err_format_of_request);
			case ERROR_PARAMS:
				return context.getString(R.string.err_bad_params);
			case ERROR_SMS: // wrong sms code
				return context.getString(R.string.err_author_sms);
			case NETWORK_ERROR:
				return context.getString(R.string.err_wrong_internet);
			case GPS_ERROR:
				return context.getString(R.string.err_whrong_gps);
			case ORDER_ALREADY_PROGRESS:
				return context.getString(R.string.there_are_active_orders);
			case ORDER_ERROR_NO_ADDRESS:
				return context.getString(R.string.err_no_sourse_address);
			case ORDER_OPTIONS_WRONG_TIME:
				return context.getString(R.string.err_wrong_option_time);
			case SERVER_ERROR_403:
			case SERVER_ERROR_404:
				return context.getString(R.string.err_hz_cho_kak_to_oshibka_servera_poprobuite_zajti_pozdnee);
			case CORPORATE_SECRET_WRONG:
				return context.getString(R.string.err_corp_auth_info_is_out_dated);
			default: {
				// Every code not matched above falls through to this fixed resource id.
				return context.getString(2132017496);
			}
		}
	}

	public static String getHumanReadableHttpError(int code) {
		// The code argument is never read, so every status gets the same text.
		String errorMessage = "";
		return errorMessage;
	}
}
