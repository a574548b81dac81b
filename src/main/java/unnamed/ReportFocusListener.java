/*
 * When the watched component gains focus, this refreshes the data source of the
 * FacturiFurnizoriReport; losing focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;

public final class ReportFocusListener implements FocusListener {
  private FacturiFurnizoriReport report;

  public ReportFocusListener(FacturiFurnizoriReport report) {
    this.report = report;
  }

  @Override
  public final void focusGained(FocusEvent event) {
    FacturiFurnizoriReport.getDataSource(this.report).refresh();
  }

  @Override
  public final void focusLost(FocusEvent event) { }
}
