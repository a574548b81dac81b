/*
 * Named report group with a total value and its child positions.
 */
package unnamed;

import java.util.Vector;

/** Un grup de raport */
public final class ReportGroup
{
   
   // nume grup
   public String name;
   
   // valoare totala
   public double total;
   
   // pozitiile
   public Vector children;
   
   /** Creates a new instance of ReportGroup */
   public ReportGroup()
     {
        // children starts empty so callers can add positions without a null check.
        children = new Vector();
     }
}
