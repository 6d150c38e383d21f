package jsonutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** L2: the Jackson pieces copied into the app, run on the real Jackson. */
public class JacksonPiecesTest {

    private final JsonFactory factory = new JsonFactory();

    private JsonParser parser(String json) throws IOException {
        return factory.createParser(json);
    }

    @Test
    public void prettyPrinterPutsEntriesOnLinesAndArraysOnOne() throws IOException {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("a", 1);
        value.put("b", List.of(1, 2));
        value.put("c", Map.of());
        String lf = System.lineSeparator();
        assertEquals("{" + lf + "  \"a\" : 1," + lf + "  \"b\" : [ 1, 2 ]," + lf + "  \"c\" : { }" + lf + "}",
                new ObjectMapper().writer(new DefaultPrettyPrinter()).writeValueAsString(value));
    }

    @Test
    public void parserSequenceReadsOnIntoTheNextParser() throws IOException {
        ParserSequence sequence = ParserSequence.concat(parser("{\"a\":[1]}"), parser("2"));
        assertEquals(JsonToken.START_OBJECT, sequence.nextToken());
        // skipping the object's children ends on its end, and the next token is the second parser's
        sequence.skipChildren();
        assertEquals(JsonToken.END_OBJECT, sequence.currentToken());
        assertEquals(JsonToken.VALUE_NUMBER_INT, sequence.nextToken());
        assertEquals(2, sequence.getIntValue());
        assertNull(sequence.nextToken());
    }

    @Test
    public void nestedSequencesAreFlattened() throws IOException {
        ParserSequence inner = ParserSequence.concat(parser("2"), parser("3"));
        ParserSequence outer = ParserSequence.concat(parser("1"), inner);
        assertEquals(3, outer.parsers.length);
        StringBuilder read = new StringBuilder();
        while (outer.nextToken() != null) {
            read.append(outer.getText());
        }
        assertEquals("123", read.toString());
    }
}
