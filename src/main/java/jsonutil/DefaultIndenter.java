/*
 * Writes a line break, then the spaces for the nesting level, taking them from a fixed
 * 32-character buffer in chunks so that any depth can be written.
 */
package jsonutil;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

/**
 * {@link DefaultPrettyPrinter.Indenter} implementation that writes the
 * platform line feed followed by two spaces per indentation level.
 */
@SuppressWarnings("serial")
public final class DefaultIndenter extends DefaultPrettyPrinter.BaseIndenter
{
    public static final DefaultIndenter SYSTEM_LINEFEED_INSTANCE;
    static {
        // This value is used if reading the system property throws.
        String lf = "\n";
        try {
             lf = System.getProperty("line.separator");
        } catch (Throwable t) {
        }
        SYSTEM_LINEFEED_INSTANCE = new DefaultIndenter(lf);
    }

    public final int indentLength;

    public final String eol;

    /**
     * The initializer below fills it with 16 copies of two spaces, 32 spaces in all.
     */
    public final char[] spaces = new char[32];
    {
        String SPACE_2 = "  ";
        int offset = 0;
        int end = 16;
        for (int i = 0; i < end; ++i) {
            SPACE_2.getChars(0, 2, spaces, offset);
            offset += 2;
        }
    }

    public DefaultIndenter(String lf)
    {
        super();

        indentLength = 2;
        eol = lf;
    }

    @Override
    public void writeIndentation(JsonGenerator g, int level) throws IOException
    {
        int charsNeeded;
        g.writeRaw(eol);

        // At level zero or below, only the line break is written.
        if (level > 0) {
            // For level 20 this asks for 40 spaces: one 32-space chunk, then 8 more.
            level *= indentLength;
            charsNeeded = level;
            final int cLen = spaces.length;
            while (charsNeeded > cLen) {
                g.writeRaw(spaces, 0, cLen);
                charsNeeded -= cLen;
            }
            g.writeRaw(spaces, 0, charsNeeded);
        }
    }
}
