package navargs;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * A navigation action together with its arguments, which the destination reads back from the
 * bundle that toBundle builds.
 */
public interface NavArgs extends NavDirections {

    Bundle toBundle();

    @Override
    default Bundle getArguments() {
        return toBundle();
    }
}
