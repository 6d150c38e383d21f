package streams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okio.Buffer;
import okio.Timeout;

import org.junit.Test;

/** Timeouts on reads: a read that outlives its timeout fails, a quick one passes. */
public class AsyncTimeoutTest {

    private static Source slowSource(long sleepMillis) {
        return new Source() {
            @Override
            public long read(Buffer sink, long byteCount) {
                try {
                    Thread.sleep(sleepMillis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                sink.writeUtf8("ok");
                return 2;
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() {
            }
        };
    }

    @Test
    public void readThatOutlivesTheTimeoutFailsAndTheWatchdogFires() {
        AtomicBoolean fired = new AtomicBoolean();
        AsyncTimeout timeout = new AsyncTimeout() {
            @Override
            public void timedOut() {
                fired.set(true);
            }
        };
        timeout.timeout(50, TimeUnit.MILLISECONDS);
        AsyncSource source = new AsyncSource(timeout, slowSource(400));
        try {
            source.read(new Buffer(), 2);
            throw new AssertionError("the read should time out");
        } catch (Exception e) {
            assertTrue(e instanceof InterruptedIOException);
            assertEquals("timeout", e.getMessage());
        }
        assertTrue(fired.get());
        assertFalse(timeout.getInQueue());
    }

    @Test
    public void quickReadPassesAndWithoutTimeoutNothingIsQueued() {
        AsyncTimeout timeout = new AsyncTimeout();
        timeout.timeout(2, TimeUnit.SECONDS);
        Buffer buffer = new Buffer();
        assertEquals(2, new AsyncSource(timeout, slowSource(0)).read(buffer, 2));
        assertEquals("ok", buffer.readUtf8());

        AsyncTimeout none = new AsyncTimeout();
        none.enter();
        assertFalse(none.getInQueue());
        assertFalse(none.exit());
    }
}
