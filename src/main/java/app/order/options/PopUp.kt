/*
 * Holds one pop-up's title and message together with an integer position.
 */
package app.order.options

data class PopUp(
    val position: Int,
    val title: String,
    val message: String
)
