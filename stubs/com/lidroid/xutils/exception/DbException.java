// Stand-in for xUtils (com.lidroid.xutils), written for this app: only what the app's code calls.
package com.lidroid.xutils.exception;

/**
 * A failed database operation of DbUtils.
 */
public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
