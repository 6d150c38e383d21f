package app.data.location;

/**
 * Where the home map asks for the drivers near a point (app.order2.HttpClientFactory).
 */
public interface DriverSource {
}
