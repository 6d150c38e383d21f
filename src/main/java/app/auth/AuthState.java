package app.auth;

/**
 * The sign-in form state under the name that the code step's first data binding
 * (app.ui.binding2.FormFieldBinding, layout fragment_auth_confirm_code) takes: the same fields,
 * read from AuthFormState.
 */
public class AuthState extends AuthFormState {
}
