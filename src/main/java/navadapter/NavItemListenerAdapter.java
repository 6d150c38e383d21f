package navadapter;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;

import kotlin.jvm.functions.Function1;

/**
 * Lets a MenuItem-to-Boolean function serve as the drawer's item listener.
 */
public final class NavItemListenerAdapter implements NavigationView.OnNavigationItemSelectedListener {
    public final Function1<MenuItem, Boolean> function;

    public NavItemListenerAdapter(Function1<MenuItem, Boolean> function) {
        this.function = function;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return function.invoke(item);
    }
}
