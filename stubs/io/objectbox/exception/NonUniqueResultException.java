// Stands in for ObjectBox 2.9.1 (io.objectbox.exception.NonUniqueResultException): pure Java, in memory.
package io.objectbox.exception;

public class NonUniqueResultException extends DbException {
    public NonUniqueResultException(String message) {
        super(message);
    }
}
