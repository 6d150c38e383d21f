package C7;

import java.nio.ByteBuffer;

/**
 * Stand-in for emoji2's reader of a font's emoji metadata list (emoji2 is not a dependency here;
 * app.pager.TaskRunnable task 2 calls it): w(buffer) hands the mapped font file on, read-only, as
 * the metadata source of androidx.emoji2.text.n_2. The table itself is not parsed here.
 */
public final class c_2 {
    private c_2() {
    }

    public static ByteBuffer w(ByteBuffer buffer) {
        return buffer.asReadOnlyBuffer();
    }
}
