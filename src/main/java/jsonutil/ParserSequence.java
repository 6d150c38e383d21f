package jsonutil;

import java.io.IOException;
import java.util.ArrayList;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * JSON content parser that combines multiple underlying parsers to
 * appear as single parser that sequences content of sub-parsers.
 */
final public class ParserSequence extends DelegatingJsonParser
{
    public final JsonParser[] parsers;

    public int index;

    public final boolean checkForExistingToken;

    public boolean hasPendingToken;

    public ParserSequence(JsonParser[] parsers)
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
    public static ParserSequence concat(JsonParser first, JsonParser second) {
        // A plain second parser gives a two-element sequence; a nested sequence is flattened so
        // only its remaining parsers are added.
        if (!(second instanceof ParserSequence)) {
            return new ParserSequence(new JsonParser[] {first, second});
        }
        ArrayList<JsonParser> p = new ArrayList<JsonParser>();
        p.add(first);
        if (second instanceof ParserSequence) {
            ((ParserSequence) second).gatherParsers(p);
        } else {
            p.add(second);
        }
        return new ParserSequence(p.toArray(new JsonParser[p.size()]));
    }

    // Skips to the end of the current object or array
    @Override
    public JsonParser skipChildren() throws IOException {
        // Only acts when the active parser sits on a container start; otherwise this returns
        // unchanged.
        if (delegate.currentToken() != JsonToken.START_OBJECT && delegate.currentToken() != JsonToken.START_ARRAY) {
            return this;
        }
        int open = 1;
        while (true) {
            // Reads through nextToken so the skip can cross into the next parser; null ends it early.
            JsonToken t = nextToken();
            if (t == null) {
                return this;
            }
            if (t.isStructStart()) {
                ++open;
                continue;
            }
            if (t.isStructEnd() && --open == 0) {
                return this;
            }
        }
    }

    @Override public JsonToken nextToken() throws IOException
    {
        if (delegate == null) return null;
        // A pending token is returned once, without advancing the delegate.
        if (hasPendingToken) {
            hasPendingToken = false;
            return delegate.currentToken();
        }
        // When the active parser runs out, later parsers are tried in order and those giving no
        // token are skipped; null means all are exhausted.
        JsonToken t = delegate.nextToken();
        if (t == null) {
            while (index < parsers.length) {
                delegate = parsers[index++];
                if (checkForExistingToken && delegate.hasCurrentToken()) {
                    return delegate.getCurrentToken();
                }
                t = delegate.nextToken();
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
    public void gatherParsers(ArrayList<JsonParser> p) {
        // Already advanced past first one
        for (int i = index-1, len = parsers.length; i < len; ++i) {
            // Starts at index-1, the active delegate, so parsers already consumed are left out.
            JsonParser parser = parsers[i];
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
