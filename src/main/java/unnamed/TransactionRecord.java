/*
 * Plain data holder for one transaction entry: code, description, quantity, unit id, amount and
 * creation timestamp, filled field by field after the empty constructor.
 */
package unnamed;

import java.sql.Timestamp;

public final class TransactionRecord
{
   
   /** Codul inregistrarii */
   public String code;

   /** Descriere */
   public String description;
   
   /** Cantitate */
   public int quantity;
   
   public int unitId;
   
   /** Valoare */
   public double amount;
   
   /** Data inregistrarii */
   public Timestamp createdAt;
   
   
   /** Creates a new instance of TransactionRecord */
   public TransactionRecord()
   {
   }

}
