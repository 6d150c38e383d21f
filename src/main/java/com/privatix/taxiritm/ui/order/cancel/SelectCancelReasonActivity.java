/*
 * Lets the user pick an order-cancel reason from a fixed list and returns it to the caller.
 * onCreate fills seven reason strings into a single-adapter list and sets timerEndTime fifteen
 * seconds ahead. Each onResume subscribes to a deferred Observable built from a TaskCallable. A
 * row tap calls onClick, which sends the row's string back under "RESULT_REASON" with RESULT_OK
 * and finishes the activity.
 */
package com.privatix.taxiritm.ui.order.cancel;

import support.ReasonMapper;

import io.reactivex.rxjava3.core.Observable;

import app.callbacks3.ClickDispatcher;
import app.callbacks3.InjectableActivity;
import G2.TaggedConsumer;
import app.callbacks3.TaskCallable;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import io.reactivex.rxjava3.internal.operators.observable.ObservableDefer;

import app.ui.list.AddressListAdapter;
import app.ui.list.CancelReasonCallbacks;

import app.account.AccountProvider;

import androidx.recyclerview.widget.ConcatAdapter;

import app.ui.binding2.RecyclerToolbarBinding;

import org.threeten.bp.Instant;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SelectCancelReasonActivity extends InjectableActivity implements CancelReasonCallbacks {

    public static final int NO_REASON = 0;

    public AccountProvider accountProvider;

    public Instant timerEndTime;

    /**
     * Row positions in the adapter are indexes into this list, which onClick relies on; valid
     * positions are 0 to 6.
     */
    public ArrayList<String> items;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerToolbarBinding binding = (RecyclerToolbarBinding) DataBindingUtil.setContentView(this, 2131558489);

        // The toolbar's navigation icon goes through ClickDispatcher with this activity.
        binding.toolbar.setNavigationOnClickListener(new ClickDispatcher(0, this));

        items = new ArrayList<>();
        items.add(getString(2132017350));
        items.add(getString(2132017347));
        items.add(getString(2132017348));
        items.add(getString(2132017349));
        items.add(getString(2132017353));
        items.add(getString(2132017352));
        items.add(getString(2132017354));

        RecyclerView listView = binding.recyclerView;
        // The seven reasons are fixed for the screen's life, so the list's size never changes with
        // its content.
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // accountProvider must already hold an account here, because its avatar is read while the
        // adapter is built.
        ConcatAdapter adapter = new ConcatAdapter(new AddressListAdapter(items, SelectCancelReasonActivity.this, accountProvider.getAccount().getAvatar()));
        listView.setAdapter(adapter);
        ((SimpleItemAnimator) listView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The deadline is creation time plus 15 seconds; it is reset on every onCreate,
        // including recreation.
        timerEndTime = Instant.now()
                .plusSeconds(15l);
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void onResume() {
        super.onResume();
        TaskCallable task = new TaskCallable(0, this);
        // ObservableDefer calls task.call() anew on each subscription, so the work starts at
        // subscribe time, not when the wrapper is built.
        Observable single = new ObservableDefer<>(() -> (Observable) task.call());
        TaggedConsumer consumer = new TaggedConsumer(0, this);
        ReasonMapper mapper = new ReasonMapper(7);
        // Arguments are, in order, the onNext consumer, the onError handler, an empty completion
        // action and an empty onSubscribe consumer.
        LambdaObserver observer = new LambdaObserver<>(consumer, mapper, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        single.subscribe(observer);
        // Runs on every resume, so each return to the foreground adds a fresh subscription to
        // addDisposable.
        addDisposable(observer);
    }

    /** A checked reason row goes back to the caller at once. */
    @Override
    public final void onClick(int position) {
        returnSelectedReason(items.get(position));
    }

    /**
     * Besides onClick, any caller can return a reason through here; the string is sent as-is,
     * without checking it against items.
     */
    public final void returnSelectedReason(String reason) {
        Intent data = new Intent();
        data.putExtra("RESULT_REASON", reason);
        this.setResult(RESULT_OK, data);
        this.finish();
    }

}
