/*
 * Abstract type joining ViewInjector with the GeneratedComponent marker, adding nothing else.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import view.ViewInjector;

public abstract class ViewComponentBase implements ViewInjector, GeneratedComponent {
}
