/*
 * Chooses how values of a type are created. createAccessor wraps a constructor or method member,
 * opening access when the configuration allows. findValueInstantiator maps a raw class to an
 * accessor for scalar types, boxed primitives and a set of common JDK types.
 */
package serialization;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import deserializers.ValueInstantiators;
import introspect.Feature;
import introspect.JavaTypeInfo;
import introspect.SerializationConfig;
import objectid.ConstructorMember;
import objectid.MethodMember;
import objectid.ObjectMember;
import util.ClassUtil;

public final class ValueInstantiatorFactory implements ValueInstantiators, Serializable {

    public static Accessor createAccessor(SerializationConfig config, ObjectMember member) {
        if (member instanceof ConstructorMember) {
            Constructor<?> constructor = ((ConstructorMember) member).constructor;

            // Access is only changed when overriding is enabled; the second feature is passed on
            // to decide how public members are treated.
            if (config.isEnabled(Feature.CAN_OVERRIDE_ACCESS_MODIFIERS)) {
                ClassUtil.setAccessible(constructor, config.isEnabled(Feature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
            }

            return new Accessor.ConstructorAccessor(constructor);
        }

        // Any member that is not a constructor is cast to MethodMember.
        Method method = ((MethodMember) member).method;

        if (config.isEnabled(Feature.CAN_OVERRIDE_ACCESS_MODIFIERS)) {
            ClassUtil.setAccessible(method, config.isEnabled(Feature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
        }

        return new Accessor.MethodAccessor(method);
    }

    @Override
    public final Accessor findValueInstantiator(JavaTypeInfo typeInfo) {
        Class<?> valueType = typeInfo.rawClass;
        Accessor inst = null;

        // Maps primitives to wrappers, so int.class and Integer.class both reach the Integer
        // branch and get kind 5.
        if (valueType.isPrimitive()) { // use the wrapper type
            valueType = ClassUtil.primitiveToWrapper(valueType);
        }

        if (valueType == String.class || valueType == Object.class
                || valueType == CharSequence.class || valueType == Serializable.class) {
            // String and Object share preset accessors; CharSequence and Serializable get a new
            // ScalarAccessor on every call.
            inst = (valueType == String.class) ? Accessor.ScalarAccessor.STRING :
                    (valueType == Object.class) ? Accessor.ScalarAccessor.OBJECT : new Accessor.ScalarAccessor(valueType);
        } else { // other well-known JDK types
            // Each listed type maps to its own fixed kind code, which is passed to the Accessor
            // constructor below.
            int kind;

            if (valueType == UUID.class) {
                kind = 12;
            } else if (valueType == Integer.class) {
                kind = 5;
            } else if (valueType == Long.class) {
                kind = 6;
            } else if (valueType == Date.class) {
                kind = 10;
            } else if (valueType == Calendar.class) {
                kind = 11;
            } else if (valueType == Boolean.class) {
                kind = 1;
            } else if (valueType == Byte.class) {
                kind = 2;
            } else if (valueType == Character.class) {
                kind = 4;
            } else if (valueType == Short.class) {
                kind = 3;
            } else if (valueType == Float.class) {
                kind = 7;
            } else if (valueType == Double.class) {
                kind = 8;
            } else if (valueType == URI.class) {
                kind = 13;
            } else if (valueType == URL.class) {
                kind = 14;
            } else if (valueType == Class.class) {
                kind = 15;
            } else if (valueType == Locale.class) {
                // Locale and Currency return at once with an EvaluateSink for their class, instead
                // of the null sink the other kinds receive.
                return new Accessor(9, valueType, EvaluateSink.forClass(Locale.class));
            } else if (valueType == Currency.class) {
                return new Accessor(16, valueType, EvaluateSink.forClass(Currency.class));
            } else if (valueType == byte[].class) {
                kind = 17;
            } else {
                // Any type not listed returns null, so callers must handle a missing instantiator.
                return null;
            }
            inst = new Accessor(kind, valueType, null);
        }
        return inst;
    }

}
