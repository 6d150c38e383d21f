/*
 * Shows the tariffs as a snapping, scrolling list under a toolbar with up navigation. onCreate
 * works out the count type and builds the adapter and list, and initViews launches TariffsLoader
 * in the lifecycle scope.
 */
package com.privatix.taxiritm.ui.tariffs

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.account.AccountProvider
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SnapHelper as G_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper as v_2
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.order.CountType
import app.ui.binding2.RecyclerToolbarBinding2
import app.data.location.TariffRepository
import app.data.location.UserRepository
import ui.tariffs.TariffsBaseActivity
import tariffscreen.TariffsLoader
import app.tariff.ItemSpacingDecoration
import app.tariff.TariffAdapter

class TariffsActivity : TariffsBaseActivity() {
    var viewModel: TariffRepository? = null
    var tariffsState: UserRepository? = null
    var adapter: TariffAdapter? = null
    var countType: CountType? = null
    lateinit var binding: RecyclerToolbarBinding2
    lateinit var accountState: AccountProvider

    override fun initViews() {
        lifecycleScope.launch(block = TariffsLoader(this, null));
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131558496);
        // An intent extra takes priority; without one, CORPORATE is used when the account's
        // corporate mode is activated and TAXIMETER otherwise.
        countType = if (intent != null) intent.getSerializableExtra("EXTRA_COUNT_TYPE") as CountType? else null;
        if (countType == null) {
            countType = if (accountState.account.isCorporateActivated) CountType.CORPORATE else CountType.TAXIMETER;
        }
        setSupportActionBar(binding.toolbar);
        // The adapter starts with an empty tariff list and is also kept in the adapter field.
        val tariffAdapter = TariffAdapter();
        tariffAdapter.tariffs = emptyList();
        adapter = tariffAdapter;
        binding.recyclerView.setAdapter(tariffAdapter);
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this, 0, false));
        val snapHelper: G_2 = v_2();
        // Three quarters of the screen width is passed to ItemSpacingDecoration; for example, a
        // screen 1080 px wide gives (1080 * 0.75).toInt() = 810.
        val i = (resources.displayMetrics.widthPixels * 0.75).toInt();
        snapHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(this, i));
        val supportActionBar = supportActionBar;
        supportActionBar?.setTitle(R.string.tariffs);
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
    }

    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        // This one item id is handled by going back and is reported as consumed; every other item
        // goes to the superclass.
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
