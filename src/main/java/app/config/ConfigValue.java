/*
 * Pairs an on/off flag with a string setting, both supplied at construction.
 */
package app.config;

public class ConfigValue {
    public boolean enabled = false;
    public String value = "";
    public ConfigValue(boolean enabled, String value) {
        this.enabled = enabled;
        this.value = value;
    }
}
