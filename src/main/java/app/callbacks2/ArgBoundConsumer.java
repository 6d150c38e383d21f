package app.callbacks2;

import io.reactivex.rxjava3.functions.Consumer;

import ui.base.BaseActivity;

/**
 * A consumer bound to its target; kind selects what a value does to it. Kind 5: a connectivity
 * change (Boolean, true when a network is available) shows or hides the activity's no-internet view.
 */
public final class ArgBoundConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public ArgBoundConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 5:
                ((BaseActivity) target).showNoInternetView(!(Boolean) value);
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
