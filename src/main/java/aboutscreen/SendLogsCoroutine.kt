package aboutscreen

import android.app.Application
import android.content.Context
import android.view.View
import com.privatix.taxiritm.App
import remote.RemoteAccountHolder
import java.io.File

suspend fun sendLogs(viewModel: AboutViewModel) {
    with (viewModel.accountState.getAccount()) {
        viewModel.observableFlag.e(
            if (isAuth) View.VISIBLE
            else View.GONE
        )
        // Strips the characters - ( ) + and space, so "+7 (900) 123-45-67" becomes "79001234567".
        // A null number stays null.
        val pNumber = number?.filterNot { char ->
            val index = "-()+ ".indexOf(
                string = char.toString(),
                startIndex = 0,
                ignoreCase = false
            )
            return@filterNot (index != -1)
        }
        val app = viewModel.getApplication<Application>()
        runCatching {
            File(app.filesDir, "result_log_file.txt").delete()
            val data = app.openFileOutput("result_log_file.txt", Context.MODE_PRIVATE)
            val out = StringBuilder()
            val files = app.filesDir.listFiles()
            if (files != null) {
                // Only session logs are merged, each followed by a newline. listFiles gives no
                // order guarantee, so the merge order may vary.
                for (file in files.filter { it.name.startsWith("app_log_session") }) {
                    val ln = file.name
                    runCatching {
                        val reader = app.openFileInput(ln)
                        out.append(String(reader.readBytes()))
                        out.append("\n")
                        reader.close()
                    }.exceptionOrNull()?.let { Xa.a_2.c(it) }
                }
            }
            data.write(out.toString().toByteArray())
            data.flush()
            data.close()
        }.exceptionOrNull()?.let { Xa.a_2.e("FILE_LOGGER").c(it) }
        with (viewModel.disposable) {
            // A previous request that is still active is disposed before a new one replaces it.
            if (this?.isDisposed == false) viewModel.disposable?.dispose()
        }
        val accountHash = viewModel.accountState.getAccount().hash
        val sendLogs = viewModel.getApplication<App>().filesDir
        val sendl = File(sendLogs, "result_log_file.txt")
        val single = (viewModel.accountRepository.accountHolder as RemoteAccountHolder)
            .api
            .sendLogs(
                number = V9.D_2.a_2.a(pNumber, V9.v_2.a_2.b("text/plain")),
                accountHash = V9.D_2.a_2.a(accountHash, V9.v_2.a_2.b("text/plain")),
                file = V9.w_2.c_2.a_2.b(
                    "file",
                    sendl.name,
                    V9.A_2(sendl, V9.v_2.a_2.b("multipart/form-data"))
                )
            )
            .f(a9.a_2.b)
        val observer = N8.d_2<Any?> { _, error ->
            if (error != null) {
                Xa.a_2.c(error)
                viewModel.sendResult.k(false)
            } else {
                viewModel.sendResult.k(true)
            }
        }
        R8.m_2(single, G8.a_2.a()).a(observer)
        // Kept so that the next call or onCleared can dispose it.
        viewModel.disposable = observer
    }
}
