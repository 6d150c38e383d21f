/*
 * Holds a fixed array of thirteen consecutive ascending integer ids in one public static field.
 */
package ui.widget;

public final class AttributeIds {
    public static final int[] attributeIds = {2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827};
}
