/*
 * A part of the settings screen: SettingsPanel's button makes it editable, then saves it.
 */
package unnamed;

public interface SettingsListener {
    void setEditMode(boolean value);

    void save();
}
