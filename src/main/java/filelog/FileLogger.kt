/*
 * Timber tree that appends formatted log lines to numbered session files in the app's private
 * files directory. On construction it scans existing session files to choose this run's session
 * number. Once the highest number reaches five, it deletes the first file by name order and
 * renames the rest down. Each log call opens the session file in append mode, writes one line and
 * closes it, so no stream is kept open between calls.
 */
package filelog

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.properties.Delegates
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class FileLogger(private val context: Context) : Timber.Tree() {
    /**
     * Assigned exactly once in init; the notNull delegate would throw if it were read before that.
     */
    var session by Delegates.notNull<Int>()

    init {
        val dir = context.filesDir

        val maxSession = dir
            .listFiles()
            ?.toList()
            ?.mapNotNull {
                // Files without the prefix, or with a non-numeric suffix, count as 0. An empty or
                // unreadable directory therefore gives maxSession 0 and session 1.
                runCatching {
                    if (it.name.startsWith("app_log_session")) {
                        it.name
                            .removePrefix("app_log_session")
                            .toInt()
                    } else {
                        0
                    }
                }
                    .getOrDefault(0)
            }
            ?.maxOrNull() ?: 0

        if (maxSession >= 5) {
            // Drop the oldest session log and shift the remaining ones down by one
            dir
                .listFiles()
                ?.toList()
                ?.filter { it.name.startsWith("app_log_session") }
                ?.sortedWith(FileNameComparator())
                ?.onEachIndexed { i, f ->
                    if (i == 0) {
                        f.delete()
                    } else {
                        f.renameTo(File(context.filesDir, "app_log_session$i"))
                    }
                }
            // Example: with files 1 to 5, file 1 is deleted and files 2 to 5 become 1 to 4. This
            // frees slot 5 for the new session.
            session = 5
        } else {
            session = maxSession + 1
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Any I/O or formatting failure is swallowed here, so a logging call never throws to its
        // caller.
        runCatching {
            context.openFileOutput(
                "app_log_session${session}",
                Context.MODE_APPEND
            ).let { stream ->
                try {
                    DateTimeFormatter.ofPattern("HH:mm:ss.SSS")
                        .format(LocalTime.now())
                        .let { formattedLocalTime ->
                            buildString {
                                append(formattedLocalTime)
                                append(" ")

                                // These values match android.util.Log's VERBOSE to ASSERT
                                // constants. Any other priority gets an empty letter.
                                append(
                                    when (priority) {
                                        2 -> "V"
                                        3 -> "D"
                                        4 -> "I"
                                        5 -> "W"
                                        6 -> "E"
                                        7 -> "A"
                                        else -> ""
                                    }
                                )
                                append("/")
                                append(tag)
                                append(" ")

                                append(message)
                                append(" ")

                                // The full stack trace follows the message on the same entry; with
                                // no throwable nothing is added.
                                append(t?.let { StringWriter().also { t.printStackTrace(PrintWriter(it)) }.toString() } ?: "")
                                append("\n")
                            }.let { it.encodeToByteArray() }
                                .let {
                                    stream.write(it)
                                }
                        }

                    stream.flush()
                } finally {
                    stream.close()
                }
            }
        }
    }

    companion object
}
