/*
 * Runnable that defers one of two calls, chosen by kind, on a stored target with a stored
 * argument.
 */
package app.pager;

import androidx.viewpager.widget.ViewPager;

import app.threeds.sdk.ChallengeStatusReceiver;

import ru.lorvimex.tds.sdk.session.AuthenticationTransaction;

import ru.tinkoff.acquiring.sdk.ui.customview.scrollingindicator.ScrollingPagerIndicator;

public final class IndicatorTask implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public IndicatorTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // kind selects which deferred call is run on target with argument
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects an AuthenticationTransaction target and a ChallengeStatusReceiver
                // argument.
                AuthenticationTransaction.timedOut((AuthenticationTransaction) target, (ChallengeStatusReceiver) argument);
                return;
            default:
                // Every other kind, negatives included, casts target to ScrollingPagerIndicator
                // and argument to ViewPager, so a mismatched pairing throws ClassCastException.
                ScrollingPagerIndicator.a((ScrollingPagerIndicator)target, (ViewPager)argument);
                return;
        }
    }
}
