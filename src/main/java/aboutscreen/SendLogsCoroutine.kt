/*
 * Merges the app's session log files into one file and uploads it as multipart form data with the
 * account's phone and hash. Any upload still running is disposed before the new one starts. The
 * request runs on the io scheduler and its outcome is delivered on the main thread as true or
 * false in sendResult. The observer is stored on the view model so a later call or onCleared can
 * cancel it.
 */
package aboutscreen

import android.app.Application
import android.content.Context
import android.view.View
import com.privatix.taxiritm.App
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.internal.observers.BiConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import remote.RemoteAccountHolder
import java.io.File
import timber.log.Timber

suspend fun sendLogs(viewModel: AboutViewModel) {
    with (viewModel.accountState.getAccount()) {
        viewModel.observableFlag.set(
            if (isAuth) View.VISIBLE
            else View.GONE
        )
        // Drops '-', '(', ')', '+' and spaces, so "+1 (555) 010-2030" becomes "15550102030". A
        // null number stays null and is sent as an empty string.
        val pNumber = number?.filterNot { char ->
            val index = "-()+ ".indexOf(
                string = char.toString(),
                startIndex = 0,
                ignoreCase = false
            )
            return@filterNot (index != -1)
        }
        val app = viewModel.getApplication<Application>()
        // Any failure while merging is logged under the FILE_LOGGER tag, and the upload still goes
        // ahead with whatever file exists.
        runCatching {
            // Removes the previous merged output before it is rebuilt.
            File(app.filesDir, "result_log_file.txt").delete()
            val data = app.openFileOutput("result_log_file.txt", Context.MODE_PRIVATE)
            val out = StringBuilder()
            val files = app.filesDir.listFiles()
            if (files != null) {
                // Only names starting with app_log_session are merged, each followed by a newline,
                // in the order listFiles returns them.
                for (file in files.filter { it.name.startsWith("app_log_session") }) {
                    val ln = file.name
                    // A file that fails to read is logged and skipped, and the others are still
                    // merged.
                    runCatching {
                        val reader = app.openFileInput(ln)
                        out.append(String(reader.readBytes()))
                        out.append("\n")
                        reader.close()
                    }.exceptionOrNull()?.let { Timber.e(it) }
                }
            }
            data.write(out.toString().toByteArray())
            data.flush()
            data.close()
        }.exceptionOrNull()?.let { Timber.tag("FILE_LOGGER").e(it) }
        // Cancels an earlier upload that is still running, so its result cannot land in sendResult
        // after this one.
        with (viewModel.disposable) {
            if (this?.isDisposed == false) viewModel.disposable?.dispose()
        }
        val accountHash = viewModel.accountState.getAccount().hash
        val sendLogs = viewModel.getApplication<App>().filesDir
        val sendl = File(sendLogs, "result_log_file.txt")
        // The cast throws ClassCastException if the holder is not a RemoteAccountHolder.
        val single = (viewModel.accountRepository.accountHolder as RemoteAccountHolder)
            .api
            .sendLog(
                phone = pNumber.orEmpty().toRequestBody("text/plain".toMediaType()),
                hash = accountHash.toRequestBody("text/plain".toMediaType()),
                logFile = MultipartBody.Part.createFormData(
                    "file",
                    sendl.name,
                    sendl.asRequestBody("multipart/form-data".toMediaType())
                )
            )
            .subscribeOn(Schedulers.io())
        // The success value is ignored, and only the presence of an error decides false or true.
        // setValue is legal here because of observeOn(mainThread) below.
        val observer = BiConsumerSingleObserver<Any?>(BiConsumer { _, error: Throwable? ->
            if (error != null) {
                Timber.e(error)
                viewModel.sendResult.setValue(false)
            } else {
                viewModel.sendResult.setValue(true)
            }
        })
        single.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        // Kept so the next call or onCleared can dispose it.
        viewModel.disposable = observer
    }
}
