package options;

/**
 * Injection entry of a screen whose injected fields are not in this code base; the component
 * implements it with no members.
 */
public interface OptionsResultInjector {
}
