package app.data.location

/**
 * The sign-in and corporate calls of the account (ProfileRepository); the screens hold it under
 * this type.
 */
interface LocationRepository
