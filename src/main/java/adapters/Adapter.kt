package adapters

/**
 * Wraps an [Adaptee] so it can be handed on where an Adapter is expected.
 */
class Adapter(val receiver: Adaptee)
