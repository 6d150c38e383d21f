package app.viewmodel

/**
 * Определяет набор дополнительных данных, которые могут быть предоставлены
 * {@link ViewModelProvider} в динамике для того чтобы передать в {@link ViewModelFactory}
 * для создания {@link ViewModel} с заданными требованиями.
 * <p>
 * Ключи для хранения и получения данных определяются при помощи класса-наследника {@link ExtrasKey}
 */
abstract class Extras internal constructor() {

    /**
     * Entries live here so that MutableExtras can copy them when built from another Extras.
     */
    internal val map = mutableMapOf<ExtrasKey<*>, Any?>()

    /**
     * Получить дополнительные данные (extras) по заданному ключу
     */
    abstract operator fun <T> get(key: ExtrasKey<T>): T?

    /**
     * Ключ параметра заданного типа для хранения в {@link Extras}
     */
    interface ExtrasKey<T>

    /**
     * Пустой набор данных, который подставляется по умолчанию, в случае отсутствия переданных
     */
    internal object EmptyExtras : Extras() {
        // Always null for every key, so a factory given these defaults receives no extras at all.
        override fun <T> get(key: ExtrasKey<T>): T? {
            return null
        }
    }
}
