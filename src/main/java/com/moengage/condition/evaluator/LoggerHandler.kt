package com.moengage.condition.evaluator

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Writes the library's log to java.util.logging at FINE; a message is built only when that level
 * is enabled.
 */
object LoggerHandler {

    /**
     * The logger is named after this object's class, so its level is set under that name.
     */
    private val logger = Logger.getLogger(LoggerHandler::class.java.name)

    fun log(message: () -> String) {
        if (logger.isLoggable(Level.FINE)) logger.fine(message())
    }
}
