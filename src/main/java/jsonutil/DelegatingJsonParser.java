/*
 * Forwards each JsonParser method it overrides to the parser held in the public delegate field,
 * which can be replaced at any time; methods it does not override keep JsonParser's own behavior.
 * State such as the current token, name, value, codec and feature bits lives in the delegate, so
 * it follows whichever parser is installed. Methods whose contract returns the parser hand back
 * this wrapper rather than the delegate's result, so chained calls keep going through it.
 * ParserSequence builds on this by swapping delegate as each underlying parser runs out.
 */
package jsonutil;

import com.fasterxml.jackson.core.Base64Variant;
import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.StreamReadCapability;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.util.JacksonFeatureSet;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Parser that passes all calls on to a delegate parser.
 */
public class DelegatingJsonParser
        extends JsonParser
{
    /**
     * Delegate object that method calls are delegated to.
     */
    public JsonParser delegate;

    /**
     * delegate starts out null, so it must be assigned before any other call, or each forward
     * throws NullPointerException.
     */
    public DelegatingJsonParser() {
    }

    @Override
    public boolean isClosed() {
        return delegate.isClosed();
    }

    @Override
    public JsonLocation getCurrentLocation() {
        return delegate.getCurrentLocation();
    }

    @Override
    public JsonStreamContext getParsingContext() {
        return delegate.getParsingContext();
    }

    @Override
    public ObjectCodec getCodec() { return delegate.getCodec(); }

    /**
     * getCurrentToken, currentToken, currentTokenId and getCurrentTokenId all read the delegate's
     * present token, so they change as soon as delegate is swapped.
     */
    @Override
    public JsonToken getCurrentToken() {
        return delegate.getCurrentToken();
    }

    @Override
    @Deprecated
    public int getCurrentTokenId()
    {
        return delegate.getCurrentTokenId();
    }

    /**
     * Both name accessors, this one and currentName, report the delegate's field name;
     * overrideCurrentName further down changes that name inside the delegate.
     */
    @Override
    public String getCurrentName() throws IOException {
        return delegate.getCurrentName();
    }

    @Override
    public JsonLocation getTokenLocation() {
        return delegate.getTokenLocation();
    }

    @Override
    public boolean canReadObjectId()
    {
        return delegate.canReadObjectId();
    }

    @Override
    public boolean canReadTypeId()
    {
        return delegate.canReadTypeId();
    }

    @Override
    public boolean isExpectedStartArrayToken() {
        return delegate.isExpectedStartArrayToken();
    }

    @Override
    public boolean isExpectedStartObjectToken() {
        return delegate.isExpectedStartObjectToken();
    }

    @Override
    public boolean isExpectedNumberIntToken() {
        return delegate.isExpectedNumberIntToken();
    }

    @Override
    public boolean isNaN() throws IOException {
        return delegate.isNaN();
    }

    @Override
    public boolean hasTextCharacters() {
        return delegate.hasTextCharacters();
    }

    @Override
    public boolean hasCurrentToken() {
        return delegate.hasCurrentToken();
    }

    @Override
    public boolean hasToken(JsonToken token) {
        return delegate.hasToken(token);
    }

    /**
     * getTextCharacters has to be read together with getTextOffset and getTextLength, and all
     * three come from the same delegate.
     */
    @Override
    public String getText() throws IOException {
        return delegate.getText();
    }

    @Override
    public String currentName() throws IOException {
        return delegate.currentName();
    }

    @Override
    public String getValueAsString() throws IOException {
        return delegate.getValueAsString();
    }

    @Override
    public Object getEmbeddedObject() throws IOException {
        return delegate.getEmbeddedObject();
    }

    /**
     * Numeric accessors pass the delegate's exceptions through unchanged, for example when the
     * current token is not a number.
     */
    @Override
    public int getIntValue() throws IOException {
        return delegate.getIntValue();
    }

    @Override
    public int currentTokenId() {
        return delegate.currentTokenId();
    }

    @Override
    public long getLongValue() throws IOException {
        return delegate.getLongValue();
    }

    @Override
    public BigInteger getBigIntegerValue() throws IOException {
        return delegate.getBigIntegerValue();
    }

    @Override
    public float getFloatValue() throws IOException {
        return delegate.getFloatValue();
    }

    @Override
    public double getDoubleValue() throws IOException {
        return delegate.getDoubleValue();
    }

    @Override
    public BigDecimal getDecimalValue() throws IOException {
        return delegate.getDecimalValue();
    }

    /**
     * The delegate applies the default, so its rules decide which tokens can be converted.
     */
    @Override
    public String getValueAsString(String defaultValue) throws IOException {
        return delegate.getValueAsString(defaultValue);
    }

    @Override
    public int getTextLength() throws IOException {
        return delegate.getTextLength();
    }

    @Override
    public int getTextOffset() throws IOException {
        return delegate.getTextOffset();
    }

    /**
     * Feature bits are read from the delegate, and the override and setFeatureMask methods below
     * write into it.
     */
    @Override
    public int getFeatureMask() {
        return delegate.getFeatureMask();
    }

    @Override
    public char[] getTextCharacters() throws IOException {
        return delegate.getTextCharacters();
    }

    @Override
    public byte[] getBinaryValue(Base64Variant bv) throws IOException {
        return delegate.getBinaryValue(bv);
    }

    /**
     * Returns the number of bytes the delegate wrote to out.
     */
    @Override
    public int readBinaryValue(Base64Variant base64variant, OutputStream out) throws IOException {
        return delegate.readBinaryValue(base64variant, out);
    }

    @Override
    public short getShortValue() throws IOException {
        return delegate.getShortValue();
    }

    @Override
    public byte getByteValue() throws IOException {
        return delegate.getByteValue();
    }

    @Override
    public Number getNumberValue() throws IOException {
        return delegate.getNumberValue();
    }

    @Override
    public Number getNumberValueExact() throws IOException {
        return delegate.getNumberValueExact();
    }

    @Override
    public NumberType getNumberType() throws IOException {
        return delegate.getNumberType();
    }

    @Override
    public Object getObjectId() throws IOException {
        return delegate.getObjectId();
    }

    @Override
    public long getValueAsLong() throws IOException {
        return delegate.getValueAsLong();
    }

    @Override
    public long getValueAsLong(long defaultValue) throws IOException {
        return delegate.getValueAsLong(defaultValue);
    }

    @Override
    public int getValueAsInt() throws IOException {
        return delegate.getValueAsInt();
    }

    @Override
    public JsonToken nextValue() throws IOException {
        return delegate.nextValue();
    }

    @Override
    public boolean getBooleanValue() throws IOException {
        return delegate.getBooleanValue();
    }

    @Override
    public JacksonFeatureSet<StreamReadCapability> getReadCapabilities() { return delegate.getReadCapabilities(); }

    /**
     * The settings go to the delegate, but this wrapper is returned so that chained calls keep
     * passing through it.
     */
    @Override
    public JsonParser overrideStdFeatures(int values, int mask) {
        delegate.overrideStdFeatures(values, mask);
        return this;
    }

    @Override
    public JsonParser overrideFormatFeatures(int values, int mask) {
        delegate.overrideFormatFeatures(values, mask);
        return this;
    }

    @Override
    public JsonToken currentToken() {
        return delegate.currentToken();
    }

    /**
     * The current value is stored in and read from the delegate, so it no longer applies once
     * delegate is replaced.
     */
    @Override
    public Object getCurrentValue() {
        return delegate.getCurrentValue();
    }

    @Override
    public void setCurrentValue(Object ob) {
        delegate.setCurrentValue(ob);
    }

    /**
     * Pairs with getLastClearedToken, which reads the token the delegate remembered when it was
     * cleared.
     */
    @Override
    public void clearCurrentToken() {
        delegate.clearCurrentToken();
    }

    @Override
    @Deprecated
    public JsonParser setFeatureMask(int mask) {
        delegate.setFeatureMask(mask);
        return this;
    }

    /**
     * The codec is set on the delegate, and getCodec above reads it back from there.
     */
    @Override
    public void setCodec(ObjectCodec c) {
        delegate.setCodec(c);
    }

    /**
     * Reports the delegate's version rather than a separate one.
     */
    @Override
    public Version version() {
        return delegate.version();
    }

    /**
     * Closes only the parser currently held in delegate; ParserSequence overrides this to close
     * the remaining ones too.
     */
    @Override
    public void close() throws IOException {
        delegate.close();
    }

    /**
     * Here it only advances the delegate; ParserSequence overrides it to move on to the next
     * parser when one runs out.
     */
    @Override
    public JsonToken nextToken() throws IOException {
        return delegate.nextToken();
    }

    /**
     * The delegate's return value is dropped and this wrapper is returned instead.
     */
    @Override
    public JsonParser skipChildren() throws IOException {
        delegate.skipChildren();
        return this;
    }

    @Override
    public boolean hasTokenId(int id) {
        return delegate.hasTokenId(id);
    }

    @Override
    public JsonToken getLastClearedToken() {
        return delegate.getLastClearedToken();
    }

    @Override
    public void overrideCurrentName(String name) {
        delegate.overrideCurrentName(name);
    }
}
