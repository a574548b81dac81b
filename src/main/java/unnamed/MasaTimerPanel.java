/*
 * Shows one table's timer: its editable name, its start and stop times, and its booked duration.
 * Buttons add 15, 30 or 60 minutes and start, stop or reset a session. The helper listeners change
 * the duration fields directly and, while started is true, extend the running timer through
 * DatabaseManager. startSession and stopSession switch the buttons so that only stop works during
 * a session and only start and reset work otherwise.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ro.prinezo.utils.noarch.Formatters;

public final class MasaTimerPanel extends JPanel implements TimerListener {
  TableRecord2 masa;
  private JLabel start;
  JLabel stop;
  private JLabel durata;
  private JButton add15Button;
  private JButton add30Button;
  private JButton add60Button;
  private JButton startButton;
  private JButton stopButton;
  private JButton resetButton;
  /**
   * Booked duration kept in two forms that change together: milliseconds for the timer and whole
   * minutes for the label.
   */
  long durataMillis = 0;
  int durataMinutes = 0;
  DatabaseManager logic;
  /**
   * True between startSession and stopSession; the add-time listeners and onTimeExpired check it.
   */
  boolean started = false;
  JTextField masaLabel;
  
  public MasaTimerPanel(TableRecord2 masa)
  { logic = DatabaseManager.getInstance();
    this.masa = masa;
    
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.insets = new Insets(0, 0, 0, 0);
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 6;
    masaLabel = new JTextField(masa.name);
    masaLabel.addFocusListener(new MasaLabelFocusListener(this));
    add(masaLabel, gbc);
    
    gbc.gridwidth = 3;
    gbc.gridx = 0;
    gbc.gridy++;
    add(new JLabel("Start : "), gbc);
    gbc.gridx+=3;
    start = new JLabel();
    add(start, gbc);
    
    gbc.gridy++;
    gbc.gridx = 0;
    add(new JLabel("Stop : "), gbc);
    stop = new JLabel();
    gbc.gridx+=3;
    add(stop, gbc);
    
    gbc.gridy++;
    gbc.gridx = 0;
    add(new JLabel("Durata : "), gbc);
    gbc.gridx+=3;
    durata = new JLabel();
    add(durata, gbc);
    
    gbc.gridy++;
    gbc.gridx = 0;
    gbc.gridwidth = 2;
    add15Button = new JButton("+15");
    add15Button.addActionListener(new Add15MinListener(this));
    add(add15Button, gbc);
    
    gbc.gridx += 2;
    add30Button = new JButton("+30");
    add30Button.addActionListener(new Add30MinListener(this));
    add(add30Button, gbc);
    
    gbc.gridx += 2;
    add60Button = new JButton("+60");
    add60Button.addActionListener(new Add60MinListener(this));
    add(add60Button, gbc);
    
    gbc.gridy++;
    gbc.gridx = 0;
    startButton = new JButton("\u2023");
    startButton.addActionListener(new StartListener(this));
    add(startButton, gbc);
    
    gbc.gridx+=2;
    stopButton = new JButton("\u23cf");
    stopButton.addActionListener(new StopListener(this));
    add(stopButton, gbc);
    
    gbc.gridx+=2;
    resetButton = new JButton("\u21e4");
    resetButton.addActionListener(new ResetListener(this));
    add(resetButton, gbc);
    
    // Nothing runs at first, so stop starts disabled.
    stopButton.setEnabled(false);
  }
  
  public final void startSession(long start0, long durata, long stop0)
  { 
    stop.setText(Formatters.TIME_FORMAT.format(new Date(stop0)));
    start.setText(Formatters.TIME_FORMAT.format(new Date(start0)));
    durataMillis = durata;
    // Whole minutes from the booked millis, e.g. 1,800,000 ms gives 30.
    durataMinutes = (int)durata / 1000 / 60;
    // Shows the bare number, while updateDurationLabel appends " minute".
    this.durata.setText(durataMinutes + "");
    resetButton.setEnabled(false);
    startButton.setEnabled(false);
    stopButton.setEnabled(true);
    masaLabel.setEditable(false);
    started = true;
  }
  
  final void stopSession() {
    // Reads the session's start before calling stopTimer and reports the time used from that start
    // until now.
    Session session = logic.getSession(masa.id);
    String consumat = DateUtils.formatDuration(session.startMillis,
      System.currentTimeMillis());
    Dialogs.showInfo(this, "Timp consumat : " + consumat, 
      "Timp consumat la " + masaLabel.getText());
    logic.stopTimer(masa.id);
    resetButton.setEnabled(true);
    startButton.setEnabled(true);
    stopButton.setEnabled(false);
    masaLabel.setEditable(true);
    // Clears the booked duration and the labels, so the next session starts from zero minutes.
    resetSession();
    started = false;
  }
  
  final void resetSession() {
    durataMillis = 0;
    durataMinutes = 0;
    stop.setText("-");
    start.setText("-");
    updateDurationLabel();
  }
  
  final void updateDurationLabel() {
    durata.setText(durataMinutes + " minute");
  }
  
  @Override
  public final void onTimeExpired(String roomNumber)
  { if(started) {
      Dialogs.showInfo(this, "Timpul a expirat la " + roomNumber, Labels.stop);
      stopSession();
    }
  }
  
  /**
   * The warning is shown whether or not a session is running.
   */
  @Override
  public final void onWarning(int amount, String roomNumber)
  { Dialogs.showInfo(this, amount + " minute la " + roomNumber, "Avertizare");
  }
}
