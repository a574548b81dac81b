/*
 * The folder and period of an accounting export, as the export period dialog gives them.
 */
package unnamed;

public class ExportPeriod extends ExportOptions
{
}
