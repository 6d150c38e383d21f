package app.viewmodel

/// MutableExtras основной класс и  ответственеый за заполнение дополнительных данных
class MutableExtras : Extras {
    /**
     * Создание пустых данных.
     */
    constructor() : this(Extras.EmptyExtras)

    /**
     * Создание {@link Extras} с заданным начальным значением
     *
     * @param initialExtras Начальное состояние [Extras]
     */
    constructor(initialExtras: Extras) : super() {
        // Entries are copied into this object's own map, so later puts here leave initialExtras
        // unchanged.
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: ExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * Записывает дополнительное значение по заданному ключу.
     */
    fun <T> put(key: ExtrasKey<T>, extra: T) {
        // A null extra is stored, but get then returns null just as for a missing key.
        map[key] = extra
    }
}
