package app.di;

import factories.ViewModelFactoryProvider;
import generated.ComponentMarker;

/**
 * Exposes only the view-model factory provider entry point.
 */
public abstract class ReceiverComponentBase implements ViewModelFactoryProvider.EntryPoint, ComponentMarker {
}
