package me.besti.bestiapp

/**
 * What a repository flow emits: loading, then success with the data or failure with a message.
 * Not sealed, so a `when` over it may leave out the states it does not handle.
 */
abstract class State<T> {
    class Loading<T> : State<T>()
    data class Success<T>(val data: T) : State<T>()
    data class Failed<T>(val message: String) : State<T>()

    companion object {
        /**
         * The factories return the base type, so callers get State<T> without naming a subclass.
         */
        fun <T> loading(): State<T> = Loading()
        fun <T> success(data: T): State<T> = Success(data)
        fun <T> failed(message: String): State<T> = Failed(message)
    }
}
