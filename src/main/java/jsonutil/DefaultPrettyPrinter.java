/*
 * Jackson PrettyPrinter that puts each object entry on its own indented line and keeps arrays on
 * one line with single spaces. The generator calls the start, before-entries, separator and end
 * hooks in order, and the nesting counter carries the depth between them. The counter changes only
 * for structures whose indenter is not inline, so arrays leave it alone. For example, an object
 * with field "a" holding 1 and 2 comes out as an opening brace, then a line of two spaces and "a"
 * : [ 1, 2 ], then the closing brace on its own line.
 */
package jsonutil;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.PrettyPrinter;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.core.util.Separators;

import java.io.IOException;
import java.io.Serializable;

/**
 * Default pretty-printer implementation.
 */
@SuppressWarnings("serial")
public final class DefaultPrettyPrinter implements PrettyPrinter,
        Copyable<DefaultPrettyPrinter>, Serializable
{
    public interface Indenter
    {
        void writeIndentation(JsonGenerator g, int level) throws IOException;

        boolean isInline();
    }

    public abstract static class BaseIndenter
            implements Indenter, Serializable
    {
        @Override
        public boolean isInline() {
            // Only DefaultIndenter counts as line-breaking; any other BaseIndenter subclass is
            // inline unless it overrides this.
            if (this instanceof DefaultIndenter)
                return false;
            return true;
        }
    }

    public static final class FixedSpaceIndenter
            extends BaseIndenter
    {
        public static final FixedSpaceIndenter INSTANCE = new FixedSpaceIndenter();

        @Override
        public void writeIndentation(JsonGenerator g, int level) throws IOException {
            g.writeRaw(' ');
        }

        @Override
        public boolean isInline() {
            return true;
        }
    }

    public Indenter arrayIndenter;

    public Indenter objectIndenter;

    public final Separators separators;

    public final String objectFieldValueSeparator;

    public final SerializableString rootSeparator;

    /**
     * The current depth, used as the indent level; being transient, it restarts at zero after
     * deserialization.
     */
    public transient int nesting;

    public boolean spacesInObjectEntries;

    public static final SerializedString DEFAULT_ROOT_SEPARATOR = new SerializedString(" ");

    public DefaultPrettyPrinter()
    {
        arrayIndenter = FixedSpaceIndenter.INSTANCE;
        objectIndenter = DefaultIndenter.SYSTEM_LINEFEED_INSTANCE;
        spacesInObjectEntries = true;
        this.rootSeparator = DEFAULT_ROOT_SEPARATOR;
        this.separators = PrettyPrinter.DEFAULT_SEPARATORS;
        this.objectFieldValueSeparator = " : ";
    }

    /**
     * Copies every setting and the current nesting from base; the defaults assigned first are all
     * overwritten.
     */
    public DefaultPrettyPrinter(DefaultPrettyPrinter base)
    {
        this.rootSeparator = base.rootSeparator;

        arrayIndenter = FixedSpaceIndenter.INSTANCE;
        objectIndenter = DefaultIndenter.SYSTEM_LINEFEED_INSTANCE;
        spacesInObjectEntries = true;
        arrayIndenter = base.arrayIndenter;
        objectIndenter = base.objectIndenter;
        spacesInObjectEntries = base.spacesInObjectEntries;
        nesting = base.nesting;
        separators = base.separators;
        objectFieldValueSeparator = base.objectFieldValueSeparator;
    }

    @Override
    public void writeRootValueSeparator(JsonGenerator g) throws IOException {
        if (rootSeparator != null) {
            g.writeRaw(rootSeparator);
        }
    }

    @Override
    public void writeStartObject(JsonGenerator g) throws IOException {
        g.writeRaw('{');
        // Only a line-breaking indenter deepens nesting, so with the default setup each nested
        // object is indented two more spaces.
        if (!objectIndenter.isInline()) {
            ++nesting;
        }
    }

    @Override
    public void writeEndArray(JsonGenerator g, int nrOfValues) throws IOException {
        // Depth is lowered before indenting so that the closing bracket lines up with its opening
        // level.
        if (!arrayIndenter.isInline()) {
            --nesting;
        }
        // An array with no values prints as "[ ]", with one space instead of an indent.
        if (nrOfValues > 0) {
            arrayIndenter.writeIndentation(g, nesting);
        } else {
            g.writeRaw(' ');
        }
        g.writeRaw(']');
    }

    @Override
    public void writeArrayValueSeparator(JsonGenerator g) throws IOException {
        // The result is discarded; the call only throws if separators is null, and the comma is
        // written whatever its settings are.
        separators.getClass();
        g.writeRaw(',');
        arrayIndenter.writeIndentation(g, nesting);
    }

    @Override
    public void writeObjectFieldValueSeparator(JsonGenerator g) throws IOException {
        if (spacesInObjectEntries) {
            // The default separator gives "a" : 1; with spacesInObjectEntries off, a bare colon is
            // written instead.
            g.writeRaw(objectFieldValueSeparator);
        } else {
            separators.getClass();
            g.writeRaw(':');
        }
    }

    @Override
    public void writeStartArray(JsonGenerator g) throws IOException {
        if (!arrayIndenter.isInline()) {
            ++nesting;
        }
        g.writeRaw('[');
    }

    @Override
    public void writeEndObject(JsonGenerator g, int nrOfEntries) throws IOException {
        if (!objectIndenter.isInline()) {
            --nesting;
        }
        // An object with no entries prints as "{ }".
        if (nrOfEntries > 0) {
            objectIndenter.writeIndentation(g, nesting);
        } else {
            g.writeRaw(' ');
        }
        g.writeRaw('}');
    }

    @Override
    public void writeObjectEntrySeparator(JsonGenerator g) throws IOException {
        separators.getClass();
        g.writeRaw(',');
        objectIndenter.writeIndentation(g, nesting);
    }

    @Override
    @SuppressWarnings("unchecked")
    public DefaultPrettyPrinter copy() {
        return new DefaultPrettyPrinter(this);
    }

    @Override
    public void beforeArrayValues(JsonGenerator g) throws IOException {
        arrayIndenter.writeIndentation(g, nesting);
    }

    @Override
    public void beforeObjectEntries(JsonGenerator g) throws IOException {
        objectIndenter.writeIndentation(g, nesting);
    }
}
