package auth

/**
 * Results of reading the sign-in code from an incoming SMS.
 */
object CodeRetriever {

    /**
     * code 0 means the SMS was read and token holds the sign-in code from it; any other code
     * is a failure and token is then empty.
     */
    data class AuthResult(val code: Int, val token: String)
}
