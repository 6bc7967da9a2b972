// Stands in for ObjectBox 2.9.1 (io.objectbox.exception.UniqueViolationException): pure Java, in memory.
package io.objectbox.exception;

public class UniqueViolationException extends DbException {
    public UniqueViolationException(String message) {
        super(message);
    }
}
