// Stands in for ObjectBox 2.9.1 (io.objectbox.exception.DbException): pure Java, in memory.
package io.objectbox.exception;

/**
 * ObjectBox also has cause and error-code constructors.
 */
public class DbException extends RuntimeException {
    public DbException(String message) {
        super(message);
    }
}
