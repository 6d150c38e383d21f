/*
 * Handles a navigation drawer menu selection as a Kotlin function from MenuItem to Boolean. A
 * supplied listener gets the first chance. If it declines, the item id is treated as a destination
 * id and navigated to, keeping the root start destination on the back stack. A handled selection
 * closes the drawer when the navigation view sits inside a DrawerLayout.
 */
package navigation;

import app.callbacks2.CallbackHandler;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationView;

import kotlin.jvm.functions.Function1;

public final class NavigationItemListener implements Function1<MenuItem, Boolean> {

    public final NavigationView.OnNavigationItemSelectedListener listener;
    public final NavController navController;
    public final NavigationView navigationView;

    public NavigationItemListener(CallbackHandler listener, NavController navController, NavigationView navigationView) {
        this.listener = listener;
        this.navController = navController;
        this.navigationView = navigationView;
    }

    @Override
    public final Boolean invoke(MenuItem menuItem) {
        boolean handled = false;
        if (listener != null) {
            handled = listener.onNavigationItemSelected(menuItem);
        }
        if (!handled) {
            NavController navController = this.navController;

            // Follow the start destinations down to the first destination that is not a graph.
            NavDestination rootDestination = navController.getGraph();
            // Example: a graph whose start destination is a nested graph that starts at a home
            // screen resolves to the home screen's id.
            while (rootDestination instanceof NavGraph) {
                NavGraph navGraph = (NavGraph) rootDestination;
                rootDestination = navGraph.findNode(navGraph.getStartDestination());
            }
            int rootDestId = rootDestination.getId();

            // Last four values: enter, exit, pop enter and pop exit animations.
            NavOptions popUpTo = new NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(rootDestId, false)
                    .setEnterAnim(androidx.navigation.ui.R.anim.nav_default_enter_anim)
                    .setExitAnim(androidx.navigation.ui.R.anim.nav_default_exit_anim)
                    .setPopEnterAnim(androidx.navigation.ui.R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(androidx.navigation.ui.R.anim.nav_default_pop_exit_anim)
                    .build();
            // Selecting the item for the current destination does nothing and returns false, so
            // the drawer stays open.
            if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != menuItem.getItemId()) {
                try {
                    // Pops back to the root destination without removing it and, through single
                    // top, avoids stacking a second copy of the target.
                    navController.navigate(menuItem.getItemId(), null, popUpTo);
                    handled = true;
                } catch (IllegalArgumentException ignored) {
                    handled = false;
                }
            } else handled = false;

        }
        if (handled) {
            ViewParent parent = this.navigationView.getParent();
            if (parent instanceof DrawerLayout) {
                DrawerLayout drawerLayout = (DrawerLayout) parent;
                drawerLayout.closeDrawer(this.navigationView);
            }
        }
        return handled;
    }
}
