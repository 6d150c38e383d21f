/*
 * Holds three component scopes together so they can be passed around as one value. The constructor
 * stores its arguments unchanged, in application, service and activity order, in final fields.
 */
package app.di;

/**
 * Holds the component scopes handed to an {@code OrderStateFragment}.
 */
public final class ComponentBundle {

    public final AppComponent singletonComponent;
    public final ServiceComponent retainedComponent;
    public final ActivityComponent activityComponent;

    public ComponentBundle(
            AppComponent appComponent,
            ServiceComponent serviceComponent,
            ActivityComponent activityComponent) {
        this.singletonComponent = appComponent;
        this.retainedComponent = serviceComponent;
        this.activityComponent = activityComponent;
    }
}
