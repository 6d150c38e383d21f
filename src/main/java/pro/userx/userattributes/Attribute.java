/*
 * Describes one user attribute change as a name, a value, a Type and an Action. Instances come
 * only from four builders, reached through static factories such as counterAttribute(name). Each
 * builder holds a name, and each of its methods returns a new Attribute. The string, number and
 * boolean builders only SET a value. The counter builder can also INCREMENT or DECREMENT it.
 */
package pro.userx.userattributes;

public class Attribute {
    private String name;
    private Object value;
    private Type type;
    private Action action;

    /**
     * Private, so code outside this class cannot create an Attribute except through a builder
     * method.
     */
    private Attribute() {
    }

    /**
     * Created by one of the builder classes.
     *
     * @param name   attribute name
     * @param value  attribute value
     * @param type   attribute type
     * @param action action applied with the value
     */
    private Attribute(String name, Object value, Type type, Action action) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.action = action;
    }

    /**
     * A builder can be reused: each set call returns a separate Attribute with the same name.
     */
    public static class StringAttributeBuilder {
        private final String name;

        public StringAttributeBuilder(String name) {
            this.name = name;
        }

        public Attribute set(String value) {
            return new Attribute(this.name, value, Type.STRING, Action.SET);
        }
    }

    public static StringAttributeBuilder stringAttribute(String name) {
        return new StringAttributeBuilder(name);
    }

    public static class NumberAttributeBuilder {
        private final String name;

        public NumberAttributeBuilder(String name) {
            this.name = name;
        }

        /**
         * The long is boxed to Long and the double overload to Double, so getValue's runtime type
         * depends on which overload was called.
         */
        public Attribute set(long value) {
            return new Attribute(this.name, value, Type.NUMBER, Action.SET);
        }

        public Attribute set(double value) {
            return new Attribute(this.name, value, Type.NUMBER, Action.SET);
        }
    }

    public static NumberAttributeBuilder numberAttribute(String name) {
        return new NumberAttributeBuilder(name);
    }

    public static class BooleanAttributeBuilder {
        private final String name;

        public BooleanAttributeBuilder(String name) {
            this.name = name;
        }

        public Attribute set(boolean value) {
            return new Attribute(this.name, value, Type.BOOLEAN, Action.SET);
        }
    }

    public static BooleanAttributeBuilder booleanAttribute(String name) {
        return new BooleanAttributeBuilder(name);
    }

    public static class CounterAttributeBuilder {
        private final String name;

        public CounterAttributeBuilder(String name) {
            this.name = name;
        }

        public Attribute set(long value) {
            return new Attribute(this.name, value, Type.COUNTER, Action.SET);
        }

        public Attribute increment() {
            // The literal 1 is boxed as an Integer, while increment(1L) stores a Long. Code
            // reading getValue should accept both.
            return new Attribute(this.name, 1, Type.COUNTER, Action.INCREMENT);
        }

        public Attribute increment(long value) {
            return new Attribute(this.name, value, Type.COUNTER, Action.INCREMENT);
        }

        public Attribute decrement() {
            // Like increment(), this stores an Integer 1, not a Long.
            return new Attribute(this.name, 1, Type.COUNTER, Action.DECREMENT);
        }

        public Attribute decrement(long value) {
            return new Attribute(this.name, value, Type.COUNTER, Action.DECREMENT);
        }
    }

    public static CounterAttributeBuilder counterAttribute(String name) {
        return new CounterAttributeBuilder(name);
    }

    public Action getAction() {
        return action;
    }

    public String getName() {
        return name;
    }


    public Type getType() {
        return type;
    }

    /**
     * The runtime type is String, Boolean, Long, Double or Integer, depending on the builder
     * method used.
     */
    public Object getValue() {
        return value;
    }

}
