package app.ui.base;

/**
 * Marks the fragment component that serves the route-stops sheet: BaseInjectedBottomSheet casts
 * its component to it on attach. The sheet has no injected fields.
 */
public interface OrderStopsSheetDialogInjector {
}
