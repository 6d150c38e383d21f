package filelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import timber.log.Timber;

/** The app's log lines go to session files in the files folder, five at the most. */
@RunWith(RobolectricTestRunner.class)
public class FileLoggerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void uproot() {
        Timber.uprootAll();
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(context.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void appLogsTimberLinesToSessionOne() throws IOException {
        // App.onCreate planted the app's FileLogger; the first start writes session 1.
        Timber.tag("Order").w("status %s", "found");
        Timber.tag("Net").e(new IllegalStateException("boom"), "failed");

        String log = read("app_log_session1");
        assertTrue(log, log.matches("(?s).*\\d\\d:\\d\\d:\\d\\d\\.\\d{3} W/Order status found \n"
                + "\\d\\d:\\d\\d:\\d\\d\\.\\d{3} E/Net failed\n.*"));
        assertTrue(log.contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void sixthSessionDropsTheOldestAndWritesToTheFifth() throws IOException {
        File dir = context.getFilesDir();
        for (int i = 1; i <= 5; i++) {
            Files.write(new File(dir, "app_log_session" + i).toPath(), ("s" + i).getBytes(StandardCharsets.UTF_8));
        }

        FileLogger logger = new FileLogger(context);
        assertEquals(5, logger.getSession());
        assertEquals("s2", read("app_log_session1"));
        assertEquals("s5", read("app_log_session4"));
        assertFalse(new File(dir, "app_log_session5").exists());

        logger.log(4, "App", "started", null);
        assertTrue(read("app_log_session5").endsWith(" I/App started \n"));
        assertEquals(5, dir.list((d, name) -> name.startsWith("app_log_session")).length);
    }
}
