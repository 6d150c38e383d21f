package jsonutil;

import java.io.Serializable;

/**
 * Default pretty-printer implementation.
 */
@SuppressWarnings("serial")
public final class DefaultPrettyPrinter implements U3.j_2,
        Copyable<DefaultPrettyPrinter>, Serializable
{
    public interface Indenter
    {
        void writeIndentation(U3.d_2 g, int level) ;

        boolean isInline();
    }

    public abstract static class BaseIndenter
            implements Indenter, Serializable
    {
        @Override
        public boolean isInline() {
            // Only DefaultIndenter counts as multi-line; every other subclass is inline and leaves
            // nesting unchanged.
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
        public void writeIndentation(U3.d_2 g, int level) {
            g.f0(' ');
        }

        @Override
        public boolean isInline() {
            return true;
        }
    }

    /**
     * By default arrays put a single space between values and objects start a new indented line
     * for each entry.
     */
    public Indenter arrayIndenter;

    public Indenter objectIndenter;

    public final Z3.m_2 separators;

    public final String objectFieldValueSeparator;

    public final U3.k_2 rootSeparator;

    /**
     * Counts only the non-inline levels that are open. It is mutable per-output state and
     * transient, so a deserialized printer starts at 0.
     */
    public transient int nesting;

    public boolean spacesInObjectEntries;

    public static final W3.h_2 DEFAULT_ROOT_SEPARATOR = new W3.h_2(" ");

    public DefaultPrettyPrinter()
    {
        arrayIndenter = FixedSpaceIndenter.INSTANCE;
        objectIndenter = DefaultIndenter.SYSTEM_LINEFEED_INSTANCE;
        spacesInObjectEntries = true;
        this.rootSeparator = DEFAULT_ROOT_SEPARATOR;
        this.separators = U3.j_2.n;
        this.objectFieldValueSeparator = " : ";
    }

    /**
     * Copies every setting, including the current nesting. The default assignments above are
     * overwritten at once.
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
    public void h(U3.d_2 g) {
        if (rootSeparator != null) {
            g.h0(rootSeparator);
        }
    }

    @Override
    public void f(U3.d_2 g) {
        g.f0('{');
        // The increment here and the decrement in d must test the same indenter, or nesting drifts
        // across objects.
        if (!objectIndenter.isInline()) {
            ++nesting;
        }
    }

    @Override
    public void i(U3.d_2 g, int nrOfValues) {
        // Pairs with the increment in b. It comes before writing, so the closing bracket lines up
        // with its parent level.
        if (!arrayIndenter.isInline()) {
            --nesting;
        }
        // Empty arrays print as "[ ]" and never break the line.
        if (nrOfValues > 0) {
            arrayIndenter.writeIndentation(g, nesting);
        } else {
            g.f0(' ');
        }
        g.f0(']');
    }

    @Override
    public void l(U3.d_2 g) {
        // separators is only dereferenced here; the comma itself is fixed.
        separators.getClass();
        g.f0(',');
        arrayIndenter.writeIndentation(g, nesting);
    }

    @Override
    public void e(U3.d_2 g) {
        // Default true gives "a" : 1; otherwise a bare colon is written.
        if (spacesInObjectEntries) {
            g.j0(objectFieldValueSeparator);
        } else {
            separators.getClass();
            g.f0(':');
        }
    }

    @Override
    public void b(U3.d_2 g) {
        if (!arrayIndenter.isInline()) {
            ++nesting;
        }
        g.f0('[');
    }

    @Override
    public void d(U3.d_2 g, int nrOfEntries) {
        if (!objectIndenter.isInline()) {
            --nesting;
        }
        // Empty objects print as "{ }" with no line break.
        if (nrOfEntries > 0) {
            objectIndenter.writeIndentation(g, nesting);
        } else {
            g.f0(' ');
        }
        g.f0('}');
    }

    @Override
    public void a(U3.d_2 g) {
        separators.getClass();
        g.f0(',');
        objectIndenter.writeIndentation(g, nesting);
    }

    @Override
    @SuppressWarnings("unchecked")
    public DefaultPrettyPrinter copy() {
        return new DefaultPrettyPrinter(this);
    }

    @Override
    public void c(U3.d_2 g) {
        // Indents the first value right after '[' at the level just opened.
        arrayIndenter.writeIndentation(g, nesting);
    }

    @Override
    public void j(U3.d_2 g) {
        // Indents the first entry right after '{' at the level just opened.
        objectIndenter.writeIndentation(g, nesting);
    }
}
