package com.privatix.taxiritm.ui.order.cancel;

import D.ReasonMapper;

import E8.SingleSubject;

import G2.ClickDispatcher;
import G2.InjectableActivity;
import G2.TaggedConsumer;
import G2.TaskCallable;

import N8.SubscriptionObserver;

import Q8.SingleCreate;

import R1.AddressListAdapter;
import R1.CancelReasonCallbacks;

import app.account.AccountProvider;

import j9.CancelReasonAdapter;

import app.ui.binding2.RecyclerToolbarBinding;

import sa.OrderTime;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.F_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists cancel reasons and returns the chosen text to the caller as RESULT_REASON with RESULT_OK.
 */
public class SelectCancelReasonActivity extends InjectableActivity implements CancelReasonCallbacks {

    public static final int NO_REASON = 0;

    public AccountProvider accountProvider;

    public OrderTime timeoutTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerToolbarBinding binding = (RecyclerToolbarBinding) DataBindingUtil.c(this, 2131558489);

        binding.toolbar.setNavigationOnClickListener(new ClickDispatcher(0, this));

        // Insertion order is the display order of the reasons.
        List<String> items = new ArrayList<>();
        items.add(getString(2132017350));
        items.add(getString(2132017347));
        items.add(getString(2132017348));
        items.add(getString(2132017349));
        items.add(getString(2132017353));
        items.add(getString(2132017352));
        items.add(getString(2132017354));

        RecyclerView listView = binding.recyclerView;
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        CancelReasonAdapter adapter = new CancelReasonAdapter(new AddressListAdapter(items, SelectCancelReasonActivity.this, accountProvider.getAccount().getAvatar()));
        listView.setAdapter(adapter);
        ((F_2) listView.getItemAnimator()).g = false;

        // The deadline is creation time plus 15 in OrderTime units; it is reset on every onCreate,
        // including recreation.
        timeoutTimer = OrderTime.now()
                .plus(15l);
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new subscription is made on every resume and tracked with addDisposable.
        TaskCallable task = new TaskCallable(0, this);
        SingleSubject single = new SingleCreate<>(task);
        TaggedConsumer consumer = new TaggedConsumer(0, this);
        ReasonMapper mapper = new ReasonMapper(7);
        SubscriptionObserver observer = new SubscriptionObserver<>(consumer, mapper);
        single.subscribe(observer);
        addDisposable(observer);
    }

    public final void returnSelectedReason(String reason) {
        Intent data = new Intent();
        data.putExtra("RESULT_REASON", reason);
        this.setResult(RESULT_OK, data);
        this.finish();
    }

}
