package util

object Lists {
    fun <T> listOf(vararg elements: T): List<T> = elements.toList()
}
