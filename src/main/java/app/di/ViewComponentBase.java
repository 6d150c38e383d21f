package app.di;

import generated.ComponentMarker;
import view.ViewInjector;

/**
 * Offers only view injection plus the shared ComponentMarker.
 */
public abstract class ViewComponentBase implements ViewInjector, ComponentMarker {
}
