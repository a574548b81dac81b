/*
 * Reloads the referral ticket report: refresh replaces the data of the report's table with the
 * current referral tickets from GroupManager, fetched again on each call.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.clinica.BileteTrimitereReport;

public final class TicketReportRefresher implements Refreshable
{
  //referinta la parent
  private BileteTrimitereReport report;
  
  public TicketReportRefresher(BileteTrimitereReport parent)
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
