package app.data.location;

/**
 * Where the home map gets the order's route and keeps those already drawn
 * (app.order2.RouteRequestMapper).
 */
public interface RouteStore {
}
