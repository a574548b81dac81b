package unnamed;

import java.util.Hashtable;

import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;

/**
 * Column definition for the analysis report: one header per column name, each spanning one data
 * column, with rows supplied by the owning report.
 */
public final class ReportColumnTable implements ReportInterface
{    
  //refereinta la parent
  private AnalizeReport report;
  
  public ReportColumnTable(AnalizeReport r)
  {
    report = r;
  }
    
  /**
   * Returns how many columns
   * @return 
   */
  @Override
  public final int getColumnCount()
  {
    // The count follows the report's column-name array, so the switch in getCellValue must cover
    // every index from 0 to this count minus one.
    return AnalizeReport.getColumnNames().length;
  }    
  
  /**
   * Returns how many data columns the header will span
   * @param i
   * @return 
   */
  @Override
  public final int getColumnSpan(final int i)
  {
    return 1;  
  }
  
  /**
   * The header name to be used
   * @return 
   */
  @Override
  public final String getColumnName(final int idx)
  {
    return AnalizeReport.getColumnNames()[idx];
  }
  
  @Override
  public final String getFooter(final int idx)
  {
    return "";
  }
  
  /**
   * Return the title for the report
   * @return 
   */
  @Override
  public final String getTitle()
  {
    return report.getName();
  }
  
  /**
   * Return the data for the rows
   * @return 
   */
  @Override
  public final java.util.Hashtable getSummaries()
  {
    return AnalizeReport.getRowData(report);        
  }
  
  /**
   * True if the table is displayed
   * @return 
   */
  @Override
  public final boolean isEditable()
  {
    return true;
  }
  
  /**
   * Return cell value for item in rowData and the given column
   * @param data
   * @param dataColumn
   * @return 
   */
  @Override
  public final String getCellValue(final Object data, final int dataColumn)
  {
    AnalysisResult analizaPacient;
    // A null row gives null for every column before any field is read.
    if((analizaPacient = (AnalysisResult)data)==null)
      return null;
    
    switch(dataColumn)
    {
      case 0:
        return analizaPacient.payerCode;
      case 1:
        return analizaPacient.payerName;
      case 2:
        return analizaPacient.packageName;
      case 3:
        return analizaPacient.ticketSeries;
      case 4:
        // Score is formatted as an integer, while quantity and limit use amount formatting.
        return ColumnWidths.formatInteger(analizaPacient.score);
      case 5:
        return ColumnWidths.formatAmount(analizaPacient.quantity);        
      case 6:
        return ColumnWidths.formatAmount(analizaPacient.limit);               
      case 7:
        return analizaPacient.website;
    }
    
    // Any column index outside 0..7 gives null.
    return null;
  }  
}
