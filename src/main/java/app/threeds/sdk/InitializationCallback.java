package app.threeds.sdk;

/**
 * The UI customization handed to ThreeDSService.initialize; the SDK's own implementation is
 * SdkUiCustomization.
 */
public interface InitializationCallback {
}
