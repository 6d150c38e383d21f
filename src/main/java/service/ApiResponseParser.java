package service;

/**
 * Module of the order-state interactor binding. It holds no state: AppComponent builds the
 * interactor itself and only checks that the module was given.
 */
public final class ApiResponseParser {
}
