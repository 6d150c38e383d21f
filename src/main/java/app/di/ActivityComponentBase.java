/*
 * Abstract type with no members of its own that joins the activity injector interfaces, the
 * view-model and fragment-builder entry points, and Hilt's ActivityComponent marker.
 * ActivityComponent extends it and supplies the overriding injection, view-model factory and
 * fragment-builder methods.
 */
package app.di;

import app.auth.AuthActivityInjector;
import base.BaseActivityInjector;
import cancel.CancelReasonActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.ui.state.MainActivityAction;
import app.hilt.activity.IntroActivityInjector;
import ordermake.OrderBuilderActivityInjector;
import pickup.PickAddressActivityInjector;
import tariffs.TariffsActivityInjector;

public abstract class ActivityComponentBase implements IntroActivityInjector, AuthActivityInjector,
    BaseActivityInjector, MainActivityAction, CancelReasonActivityInjector, OrderBuilderActivityInjector,
    PickAddressActivityInjector, TariffsActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent,
    GeneratedComponent {
}
