/*
 * Options of an export: the folder the files go to (null: the temp folder), the period and the
 * range of document numbers it takes.
 */
package unnamed;

import java.util.Date;

public class ExportOptions
{
    public String directory;
    public Date startDate;
    public Date endDate;
    public int rangeStart;
    public int rangeEnd;
}
