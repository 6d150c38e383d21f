package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Создание и интилизация класса {@link ViewModel} с заданным конструктором и параметрами.
 *
 * @param T Тип {@link ViewModel}, который нужно создать
 */
class ViewModelInitializer<T : ViewModel>(
    /**
     * Класс {@link Class} которому дается начальное значение
     */
    val modelClass: Class<T>,

    /**
     * Функция, которая используется для создания {@link ViewModel} с параметром
     * {@link Extras}
     */
    val initializer: (extras: Extras) -> T
)
