/*
 * Runnable that shows an error on the page's floating view; a null message becomes empty and
 * stopping the game is always requested.
 */
package torlaza.page

class ErrorMessageTask(
    private val page: TorlaZaPage, private val errorCode: Int,
    private val errorMessage: String?
) : Runnable {
    override fun run() {
        val floatView = page.mFloatingView
        floatView.showError(errorCode, errorMessage ?: "", true)
    }
}
