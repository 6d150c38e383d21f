package adapters

/**
 * An object that an [Adapter] wraps.
 */
interface Adaptee
