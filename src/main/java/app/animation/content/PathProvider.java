package app.animation.content;

import android.graphics.Path;

/**
 * A content piece that draws a path.
 */
public interface PathProvider extends Content {
    Path getPath();
}
