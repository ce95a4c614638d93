/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.yd.common.exception;

public class BusinessException extends RuntimeException {

    public BusinessException(String message) {
        super(message);
    }
}
