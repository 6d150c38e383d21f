package app.di.module;

/**
 * Module of the fragment-scoped bindings. It holds no state: FragmentInjector builds those
 * objects itself.
 */
public final class FragmentModule {
}
