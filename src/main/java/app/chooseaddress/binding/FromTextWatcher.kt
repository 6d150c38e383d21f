/*
 * Builds a watcher for the from-search field. It sends each change to the view model as a
 * FROM-side search and then moves the cursor to the end of the text. The before and after
 * callbacks are left empty.
 */
package app.chooseaddress.binding

import android.text.Editable
import android.text.TextWatcher
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import app.ui.binding2.ChooseAddressBinding

fun ChooseAddressDialog.fromAddressWatcher(binding: ChooseAddressBinding): TextWatcher =

                object : TextWatcher {

                        override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                        ) {}

                        override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                        ) {

                                // The search runs on every keystroke with the full current text,
                                // not only the changed part. A null s becomes a null query.
                                viewModel.search(
                                        ChooseAddressDialog.AddressSide.FROM,
                                        s?.toString()
                                )

                                s?.let {
                                        // Moving the selection to the length keeps the cursor
                                        // after the last character. For example, it goes to index
                                        // 4 for "Park".
                                        binding.searchFromEditText.setSelection(it.length)
                                }
                        }

                        override fun afterTextChanged(
                                s: Editable?
                        ) {}
                }
