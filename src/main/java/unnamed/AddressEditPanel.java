/*
 * Builds an address-editing form in a MigLayout from the header's field descriptions and binds
 * each control to one StructuredAddress. Text fields, combos and action buttons write their values
 * into that shared address through listener objects. Each change calls
 * refreshHumanReadableAddress, which formats the address, stores the result in the address and in
 * its text field, and reports whether every mandatory field holds a value. The address, fieldsMap
 * and mandatoryFields are set up in buildFields and then read by the listeners and deferred tasks
 * as the user edits.
 */
package unnamed;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.utils.address.ActionButtonInterface;
import ro.ixsanix.utils.address.AddressEditPanelField;
import ro.ixsanix.utils.address.AddressEditPanelHeader;
import ro.ixsanix.utils.address.AddressFieldType;
import ro.ixsanix.utils.address.StructuredAddress;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class AddressEditPanel extends JPanel {
    StructuredAddress address;
    /**
     * Only text fields are registered here, keyed by field type, so combos and buttons are never
     * found by lookups from refreshHumanReadableAddress or RefreshOtherFieldsTask.
     */
    Map<AddressFieldType, JTextField> fieldsMap = new Hashtable();
    /**
     * Collects both text and combo fields marked mandatory; refreshHumanReadableAddress checks
     * each of their values on every refresh.
     */
    List<AddressEditPanelField> mandatoryFields = new ArrayList();
    /**
     * Holds one task per combo, queued once at the end of buildFields to copy that combo's initial
     * selection into the address.
     */
    List<Runnable> comboUpdateActionList = new ArrayList();
    String toStringFormat = null;
    /**
     * Listeners registered here receive the all-mandatory-fields-filled flag each time the address
     * is refreshed.
     */
    public ObjectListenerSupport mandatoryFieldsEventGenerator = new ObjectListenerSupport();

    public AddressEditPanel(StructuredAddress address, String toStringFormat, AddressEditPanelHeader header) {
        super(new MigLayout(header.getLayoutConstraints(), header.getColumnConstraints(), header.getRowConstraints()));
        // toStringFormat must be assigned before buildFields runs, because buildFields ends with a
        // refresh that formats the address with it.
        this.toStringFormat = toStringFormat;
        this.address = address;
        this.buildFields(address, header.getFields());
    }

    // A positive count leaves the component disabled until it is clicked that many times.
    private static void applyEditableClickCount(JComponent component, int clickCount) {
        if (clickCount > 0) {
            component.addMouseListener(new EnableOnClickListener(component, clickCount));
        } else if (clickCount == 0) {
            component.setEnabled(true);
            return;
        }

        component.setEnabled(false);
    }

    private static void requestFocusLater(JComponent component) {
        // Focusable is set first because Swing ignores focus requests on non-focusable components;
        // the request itself is deferred to a later turn of the event queue.
        component.setFocusable(true);
        SwingUtilities.invokeLater(new FocusRequestTask(component));
    }

    private void buildFields(StructuredAddress address, List<AddressEditPanelField> fields) {
        // Fields are handled in header order. Each one takes the first matching kind: separator,
        // then bound field (a combo if it has enumerated values, otherwise a text field), then
        // label, then button.
        for (AddressEditPanelField field : fields) {
            if (field.isSeparator()) {
                this.add(new JSeparator(), field.getLayout());
                continue;
            }
            if (field.getField() != null) {
                if (field.getEnumeratedValues() != null) {
                    JComboBox comboBox = new JComboBox(field.getEnumeratedValues().toArray());
                    String selected = address.getField(field.getField());
                    // With no stored value the first choice is shown; ComboUpdateTask later writes
                    // that choice into the address.
                    if (selected == null) {
                        comboBox.setSelectedIndex(0);
                    } else {
                        comboBox.setSelectedItem(selected);
                    }

                    this.comboUpdateActionList.add(new ComboUpdateTask(this, comboBox, field));
                    comboBox.setFocusable(field.isFocusable());
                    if (field.isFocusCycleRoot()) {
                        requestFocusLater(comboBox);
                    }

                    // Invisible fields are still built, given listeners and tracked if mandatory;
                    // they are only left out of the panel.
                    if (field.isVisible()) {
                        this.add(comboBox, field.getLayout());
                    }

                    comboBox.addActionListener(new ComboSelectionListener(this, comboBox, field));
                    applyEditableClickCount(comboBox, field.getEditableClickCount());
                    if (field.isMandatory()) {
                        comboBox.setBackground(Color.pink);
                        this.mandatoryFields.add(field);
                    }
                    continue;
                }

                JTextField textField = new JTextField();
                this.fieldsMap.put(field.getField(), textField);
                String text = address.getField(field.getField());
                if (text == null) {
                    textField.setText("");
                } else {
                    textField.setText(text);
                }

                textField.setFocusable(field.isFocusable());
                if (field.isFocusCycleRoot()) {
                    requestFocusLater(textField);
                }

                if (field.isVisible()) {
                    this.add(textField, field.getLayout());
                }

                textField.addKeyListener(new TextFieldKeyListener(this, textField, address, field));
                applyEditableClickCount(textField, field.getEditableClickCount());
                // A mandatory field gets a pink background and joins mandatoryFields for the check
                // done on each refresh.
                if (field.isMandatory()) {
                    textField.setBackground(Color.pink);
                    this.mandatoryFields.add(field);
                }
                continue;
            }
            if (Validators.correctString(field.getLabel())) {
                String layout = field.getLayout();
                String labelText = field.getLabel();
                boolean visible = field.isVisible();
                boolean mandatory = field.isMandatory();
                if (Validators.correctString(labelText) && visible) {
                    // A mandatory label gets an asterisk, e.g. label City becomes "City *".
                    JLabel label = new JLabel(labelText + (mandatory ? " *" : ""));
                    if (mandatory) {
                        label.setBackground(Color.pink);
                    }

                    this.add(label, layout);
                }
                continue;
            }
            if (Validators.correctString(field.getButtonClassname())) {
                try {
                    // newInstance is called with no arguments on the first constructor returned by
                    // getConstructors, so that constructor must take none, and the instance must
                    // implement ActionButtonInterface.
                    ActionButtonInterface buttonAction = (ActionButtonInterface)Class.forName(field.getButtonClassname()).getConstructors()[0].newInstance();
                    JButton button;
                    (button = new JButton(buttonAction.getButtonText())).setFocusable(field.isFocusable());
                    if (field.isVisible()) {
                        this.add(button, field.getLayout());
                    }

                    button.addActionListener(new ButtonActionListener(this, buttonAction, address, field));
                    applyEditableClickCount(button, field.getEditableClickCount());
                } catch (ClassNotFoundException e) {
                    Logger.logException(this, e);
                } catch (InvocationTargetException e) {
                    Logger.logException(this, e);
                } catch (InstantiationException e) {
                    Logger.logException(this, e);
                } catch (IllegalAccessException e) {
                    Logger.logException(this, e);
                }
            }
        }

        // One refresh after all fields exist fills in the formatted address and sends the first
        // mandatory-fields notification; each queued combo task then refreshes again after storing
        // its selection.
        this.refreshHumanReadableAddress(address);
        for (Runnable runnable : this.comboUpdateActionList) {
            SwingUtilities.invokeLater(runnable);
        }
    }

    void refreshHumanReadableAddress(StructuredAddress address) {
        // The formatted string goes into the address before the mandatory check. The lookup below
        // needs the header to define a text field for HUMAN_READABLE_FULL_ADDRESS, since its
        // result is used without a null check.
        String formatted = address.getAddressStringByFormat(this.toStringFormat);
        address.setField(AddressFieldType.HUMAN_READABLE_FULL_ADDRESS, formatted);
        this.fieldsMap.get(AddressFieldType.HUMAN_READABLE_FULL_ADDRESS).setText(formatted);
        boolean allMandatoryFilled = true;

        // One missing or rejected value is enough to clear the flag, e.g. mandatory CITY filled
        // but STREET_NAME empty gives false.
        for (AddressEditPanelField field : this.mandatoryFields) {
            if (!Validators.correctString(address.getField(field.getField()))) {
                allMandatoryFilled = false;
            }
        }

        // The flag is sent on every refresh, not only when it changes.
        this.mandatoryFieldsEventGenerator.notifyObjectListeners(1, allMandatoryFilled);
    }
}
