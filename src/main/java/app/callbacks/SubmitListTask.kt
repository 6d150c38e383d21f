package app.callbacks

import android.os.AsyncTask
import androidx.recyclerview.widget.AsyncListDiffer

/**
 * Hands a list to an adapter's differ: started on an executor, the list reaches the differ back
 * on the main thread, where the differ must be called; callback runs once the list is shown.
 */
@Suppress("DEPRECATION")
class SubmitListTask<T> : AsyncTask<List<T>?, Unit, List<T>?>() {
    var callback: Runnable? = null
    var differ: AsyncListDiffer<T>? = null

    override fun doInBackground(vararg lists: List<T>?): List<T>? = lists.firstOrNull()

    override fun onPostExecute(list: List<T>?) {
        differ?.submitList(list, callback)
    }
}
