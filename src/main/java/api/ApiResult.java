/*
 * Gson fills these fields by name from the JSON body, and keys that are absent stay null.
 */
package api;

/**
 * The server's answer: the session token and the user, or an error message.
 */
public final class ApiResult {
    public String token;
    public User user;
    public String error;

    public static final class User {
        public String name;
        public String phone;
    }
}
