/*
 * Final class with no members of its own; everything comes from AppUtils.
 */
package app.config;

import app.utils.AppUtils;

public final class ConfigHolder extends AppUtils {
}
