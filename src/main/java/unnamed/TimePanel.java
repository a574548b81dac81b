/*
 * A time of day (hour and minute) in two spinners that accept only valid values; the time can be
 * changed only while the panel is editable.
 */
package unnamed;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public final class TimePanel extends JPanel {
    private final JSpinner hour = new JSpinner(new SpinnerNumberModel(1, 0, 23, 1));
    private final JSpinner minute = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));

    public TimePanel() {
        super(new FlowLayout(FlowLayout.CENTER, 2, 0));
        hour.setName("ora");
        minute.setName("minut");
        add(new JLabel("Ora"));
        add(hour);
        add(new JLabel(":"));
        add(minute);
    }

    public void setEditable(boolean editable) {
        hour.setEnabled(editable);
        minute.setEnabled(editable);
    }

    /** Values outside 0-23 / 0-59 are refused by the spinners and leave the time as it was. */
    public void setTime(int h, int m) {
        if (h >= 0 && h <= 23 && m >= 0 && m <= 59) {
            hour.setValue(Integer.valueOf(h));
            minute.setValue(Integer.valueOf(m));
        }
    }

    public int getHour() {
        return ((Number) hour.getValue()).intValue();
    }

    public int getMinute() {
        return ((Number) minute.getValue()).intValue();
    }
}
