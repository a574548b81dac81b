/*
 * Builds the maintenance panel: an update button, send-logs and send-database buttons, and two
 * titled boxes that each hold an action button and a read-only time field. The backup and
 * verification times are read from SharedHelpers parameters 0 to 3 during construction. A
 * BackupThread is started at once with the backup time panel. As a SettingsListener, the panel
 * makes both time fields editable on request and saves them through SharedHelpers.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public final class MaintenancePanel extends JPanel implements SettingsListener {
  private TimePanel timePanelVerifica;
  private TimePanel timePanelBackup;
  private BackupThread backupThread;
  
  public MaintenancePanel() {
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    // Row 0: the update button spans both columns.
    gbc.gridwidth = 2;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.weightx = 0.1;
    gbc.weighty = 0.1;
    gbc.insets= new Insets(0, 2, 3, 2);
    JButton updateButton = new JButton("Update Program");
    add(updateButton, gbc);
    updateButton.addActionListener(new UpdateProgramListener());
    gbc.gridx = 0;
    gbc.gridy = 1;
    // Row 1 splits into two one-column cells for the log and database buttons.
    gbc.gridwidth = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.weightx = 0.1;
    gbc.weighty = 0.0;
    gbc.insets= new Insets(2, 0, 0, 2);
    JButton sendLogsButton = new JButton("Trimite loguri");
    add(sendLogsButton, gbc);
    sendLogsButton.addActionListener(new SendLogsListener());
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.weightx = 0.1;
    gbc.weighty = 0.0;
    gbc.insets= new Insets(2, 2, 0, 0);
    JButton sendDatabaseButton = new JButton("Trimite baza");
    add(sendDatabaseButton, gbc);
    sendDatabaseButton.addActionListener(new SendDatabaseListener());
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.gridwidth = 1;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.CENTER;
    // Row 2 holds the backup box in column 0 and the verification box in column 1, and neither
    // takes extra width.
    gbc.weightx = 0;
    gbc.weighty = 0.0;
    gbc.insets= new Insets(0, 0, 0, 0);
    JPanel backupPanel = new JPanel(new GridBagLayout());
    backupPanel.setBorder(new TitledBorder("backup"));
    add(backupPanel, gbc);
    // From here the coordinates are inside backupPanel's own grid. The same gbc is reused, so
    // every field is set again.
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 3;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    gbc.insets= new Insets(0, 0, 3, 0);
    JButton backupButton = new JButton("Backup baza");
    backupPanel.add(backupButton, gbc);
    backupButton.addActionListener(new BackupListener());
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 3;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.weightx = 0;
    gbc.weighty = 0.0;
    gbc.insets= new Insets(0, 0, 3, 0);
    timePanelBackup = new TimePanel();
    timePanelBackup.setEditable(false);
    // Parameters 0 and 1 are used as the backup hour and minute; missing values default to hour 1,
    // minute 0.
    Object o = SharedHelpers.getParameter(Integer.valueOf(0));
    int hour = (o==null) ?1 : ((Integer)o).intValue();
    o = SharedHelpers.getParameter(Integer.valueOf(1));
    int minute = (o==null) ?0 : ((Integer)o).intValue();
    timePanelBackup.setTime(hour, minute);
    // The thread starts in the constructor, so each MaintenancePanel created starts its own
    // BackupThread.
    backupThread = new BackupThread(timePanelBackup);
    backupThread.start();
    backupPanel.add(timePanelBackup, gbc);
    // Back on the outer grid for the verification box.
    gbc.gridx = 1;
    gbc.gridy = 2;
    gbc.gridwidth = 1;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.weightx = 0;
    gbc.weighty = 0.0;
    gbc.insets= new Insets(0, 0, 0, 0);
    JPanel verifyPanel = new JPanel(new GridBagLayout());
    verifyPanel.setBorder(new TitledBorder("verificare"));
    add(verifyPanel, gbc);
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 3;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    gbc.insets= new Insets(0, 0, 3, 0);
    JButton verifyButton = new JButton("Verifica baza");
    verifyPanel.add(verifyButton, gbc);
    verifyButton.addActionListener(new VerifyListener());
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 3;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.weightx = 0;
    gbc.weighty = 0.0;
    gbc.insets= new Insets(0, 0, 3, 0);
    timePanelVerifica = new TimePanel();
    timePanelVerifica.setEditable(false);
    // Parameters 2 and 3 give the verification time, with the same defaults of 1 and 0.
    o = SharedHelpers.getParameter(Integer.valueOf(2));
    hour = (o==null) ?1 : ((Integer)o).intValue();
    o = SharedHelpers.getParameter(Integer.valueOf(3));
    minute = (o==null) ?0 : ((Integer)o).intValue();
    timePanelVerifica.setTime(hour, minute);
    verifyPanel.add(timePanelVerifica, gbc);
  }
  
  @Override
  public final void setEditMode(boolean value)
  { timePanelVerifica.setEditable(value);
    timePanelBackup.setEditable(value);
  }
  
  @Override
  public final void save()
  { SharedHelpers.saveConfigurationData(timePanelVerifica, 
    timePanelBackup);
  }
}
