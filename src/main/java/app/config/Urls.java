/*
 * Holds the privacy page's fixed address as a constant; the private constructor keeps the class
 * from being instantiated.
 */
package app.config;

/** Fixed pages of the app's web site, opened in the in-app web page. */
public final class Urls {
    public static final String PRIVACY_POLICY = "https://web.app.example/v1/privacy.html";

    private Urls() {
    }
}
