package jsonutil;

import java.io.IOException;
import java.util.ArrayList;

import s4.A_2;

/**
 * JSON content parser that combines multiple underlying parsers to
 * appear as single parser that sequences content of sub-parsers.
 */
final public class ParserSequence extends DelegatingJsonParser
{
    public final U3.f_2[] parsers;

    public int index;

    public final boolean checkForExistingToken;

    public boolean hasPendingToken;

    public ParserSequence(U3.f_2[] parsers)
    {
        super();
        // The first parser is active at once and index names the next one to switch to; an empty
        // array throws here.
        delegate = parsers[0];
        checkForExistingToken = false;
        hasPendingToken = false;
        this.parsers = parsers;
        index = 1;
    }

    @SuppressWarnings("resource")
    public static ParserSequence concat(A_2.a_2 first, U3.f_2 second) {
        // A plain second parser gives a two-element sequence; a nested sequence is flattened so
        // only its remaining parsers are added.
        if (!(second instanceof ParserSequence)) {
            return new ParserSequence(new U3.f_2[] {first, second});
        }
        ArrayList<U3.f_2> p = new ArrayList<U3.f_2>();
        p.add(first);
        if (second instanceof ParserSequence) {
            ((ParserSequence) second).gatherParsers(p);
        } else {
            p.add(second);
        }
        return new ParserSequence(p.toArray(new U3.f_2[p.size()]));
    }

    // Skips to the end of the current object or array
    @Override
    public U3.f_2 Q0() {
        // Only acts when the active parser sits on a container start; otherwise this returns
        // unchanged.
        if (delegate.g() != U3.h_2.START_OBJECT && delegate.g() != U3.h_2.START_ARRAY) {
            return this;
        }
        int open = 1;
        while (true) {
            // Reads through I0 so the skip can cross into the next parser; null ends it early.
            U3.h_2 t = I0();
            if (t == null) {
                return this;
            }
            if (t.e) {
                ++open;
                continue;
            }
            if (t.f && --open == 0) {
                return this;
            }
        }
    }

    @Override public U3.h_2 I0()
    {
        if (delegate == null) return null;
        // A pending token is returned once, without advancing the delegate.
        if (hasPendingToken) {
            hasPendingToken = false;
            return delegate.g();
        }
        // When the active parser runs out, later parsers are tried in order and those giving no
        // token are skipped; null means all are exhausted.
        U3.h_2 t = delegate.I0();
        if (t == null) {
            while (index < parsers.length) {
                delegate = parsers[index++];
                if (checkForExistingToken && delegate.r0()) {
                    return delegate.q();
                }
                t = delegate.I0();
                if (t != null) {
                    return t;
                }
            }
        }
        return t;
    }

    /**
     * Method that will recursively collect sub-sequences from any contained
     * {@link ParserSequence} instanced, but leave other parsers as is.
     */
    public void gatherParsers(ArrayList<U3.f_2> p) {
        // Already advanced past first one
        for (int i = index-1, len = parsers.length; i < len; ++i) {
            // Starts at index-1, the active delegate, so parsers already consumed are left out.
            U3.f_2 parser = parsers[i];
            if (parser instanceof ParserSequence) {
                ((ParserSequence) parser).gatherParsers(p);
            } else {
                p.add(parser);
            }
        }
    }

    @Override
    public void close() throws IOException {
        // Closes the active parser and every later one, leaving delegate on the last; parsers
        // passed earlier are not closed here.
        while (true) {
            delegate.close();
            if (index >= parsers.length) {
                return;
            }
            delegate = parsers[index++];
        }
    }
}
