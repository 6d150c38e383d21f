/*
 * Declares the one call that fills fields on the App instance.
 */
package app.di;

import com.privatix.taxiritm.App;

public interface Injector {
  void inject(App application);
}
