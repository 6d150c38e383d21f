/*
 * Contract for an action that is given the MainActivity it works on.
 */
package app.ui.state;

import com.privatix.taxiritm.ui.main.MainActivity;

public interface MainActivityAction {

  void attach(MainActivity activity);
}
