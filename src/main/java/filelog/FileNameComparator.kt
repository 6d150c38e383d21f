/*
 * Orders files by plain string comparison of their names; FileLogger uses it to pick which session
 * file to delete.
 */
package filelog

import java.io.File
import java.util.Comparator

class FileNameComparator : Comparator<File> {
    override fun compare(p0: File, p1: File) = compareValues(p0.name, p1.name)
}
