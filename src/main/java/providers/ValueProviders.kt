package providers

object ValueProviders {

    /**
     * Supplies a value when asked.
     */
    interface ValueSupplier {
        fun get(): Any
    }
}
