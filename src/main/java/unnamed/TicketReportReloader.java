/*
 * Refreshes the referral ticket report by fetching the referral tickets from GroupManager on each
 * call and setting them as the data of the report's table.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.clinica.BileteTrimitereReport;

public final class TicketReportReloader implements Refreshable
{
  //referinta la parent
  private BileteTrimitereReport report;
  
  public TicketReportReloader(BileteTrimitereReport parent)
  {
    report = parent;
  }
  
  /**
   * Refreshes the data for the panel
   */
  @Override
  public final void refresh()
  {
    BileteTrimitereReport.getTable(report).setData(GroupManager.getInstance().getReferralTickets());
  }  
}
