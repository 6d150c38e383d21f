package base;

/**
 * Injection entry of the activities built on ui.base.HiltBaseActivity. The component adds no
 * bindings for them, so it declares nothing.
 */
public interface BaseActivityInjector {
}
