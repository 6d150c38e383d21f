package app.di.core;

/**
 * Module of the bindings OrderStateFragmentInjector serves (the map interactor and the order-state
 * view model). It holds no state: the injector builds those objects itself.
 */
public final class LazyFactory {
}
