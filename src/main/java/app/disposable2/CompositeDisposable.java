/*
 * Holds a set of disposables that can be disposed together, guarded by a volatile flag and by
 * locking on this instance. add, delete and remove change an open-addressed hash set that is
 * created on the first add. dispose and clear detach the whole set under the lock and then dispose
 * its entries outside it. After dispose the flag stays set, so later adds dispose their argument
 * at once and deletes report false, while clear leaves the container usable.
 */
package app.disposable2;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Null until the first successful add, and null again after dispose or clear detaches it; it
     * is only read or replaced while holding this instance's lock.
     */
    public OpenHashSet<Disposable> disposables;
    /**
     * Read without the lock as a fast path and checked again inside it, so a concurrent dispose
     * can't slip between the check and the insert.
     */
    public volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                // This second check decides; if dispose won the race, control falls through to
                // dispose the argument and return false.
                if (!this.disposed) {
                    OpenHashSet list = this.disposables;
                    if (list == null) {
                        list = new OpenHashSet<>();
                        // initial capacity 16 with a load factor of 0.75
                        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                        // With the default of 15, numberOfLeadingZeros(15) is 28, so capacity is 1
                        // << 4 = 16, the a field becomes 15 (used as the probe mask in delete), c
                        // becomes 12 and d is a 16-slot table.
                        list.a = capacity - 1;
                        list.c = (int) (0.75F * capacity);
                        list.d = new Object[capacity];
                        this.disposables = list;
                    }
                    list.a(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (!this.disposed) {
                OpenHashSet list = this.disposables;
                if (list != null) {
                    Object[] keys = list.d;
                    int mask = list.a;
                    // open addressing: mix the hash, then probe linearly
                    int hash = disposable.hashCode() * -1640531527;
                    // Multiplying by the odd constant and folding the high 16 bits into the low
                    // ones spreads nearby hash codes before the mask keeps only the low bits.
                    int index = (hash ^ hash >>> 16) & mask;
                    Object current = keys[index];
                    if (current != null) {
                        if (!current.equals(disposable)) {
                            Object next;
                            do {
                                index = index + 1 & mask;
                                next = keys[index];
                                // An empty slot ends the probe run, so the item is absent and
                                // nothing changes.
                                if (next == null) {
                                    return false;
                                }
                            } while (!next.equals(disposable));
                            list.b(index, mask, keys);
                        } else {
                            list.b(index, mask, keys);
                        }
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Only an item that was actually found is disposed; a missing one is left untouched.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        OpenHashSet<Disposable> list;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            list = this.disposables;
            // The set is detached under the lock and disposed outside it, so dispose callbacks
            // never run while the lock is held.
            this.disposables = null;
        }
        if (list == null) {
            return;
        }
        List<Throwable> list2 = null;
        // Walks the raw slot table; empty slots are null and fail the instanceof test.
        for (Object obj : list.d) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    // Fatal errors are rethrown at once and end the loop; other failures are
                    // collected so every remaining item is still disposed.
                    Exceptions.throwIfFatal(th);
                    if (list2 == null) {
                        list2 = new ArrayList<>();
                    }
                    list2.add(th);
                }
            }
        }
        if (list2 != null) {
            // A single failure is rethrown through wrapOrThrow; two or more are combined in one
            // CompositeException.
            if (list2.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(list2.get(0));
            }
            throw new CompositeException(list2);
        }
    }

    /**
     * Disposes every held item but stays open, so later adds are kept.
     */
    public void clear() {
        OpenHashSet<Disposable> list;
        // Unlike dispose, this has no unlocked fast path and leaves the disposed flag unchanged,
        // so adds after clear start a fresh set.
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            list = this.disposables;
            this.disposables = null;
        }
        if (list == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Object obj : list.d) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(th);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
