/*
 * Holds one product group row: label, quantity, position, flags, a note, and optional parentId and
 * groupId for the hierarchy. Identity rests only on recordId, since getUniqueKey, equals and
 * hashCode all derive from it. toString hands label and quantity to RestLogic for display
 * formatting.
 */
package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;

public final class ProductGroup implements UniquelyKeyed
{
   
   public Integer recordId;
   public String label;
   public int quantity;
   public int position;
   public boolean active;
   public String note;
   public boolean flagged;
   public boolean deleted;
   
   // ierarhia
   public Integer parentId;
   
   public Integer groupId;

   
   /** Creates a new instance of ProductGroup */
   public ProductGroup(Integer recordId , String label , int quantity , int position , boolean active , String note)
   {
      this.recordId = recordId;
      this.label = label;
      this.quantity = quantity;
      this.position = position;
      this.active = active;
      this.note = note;
   }

   
   @Override
   public final String getUniqueKey()
   {
      // The canonical class name is prefixed so keys of different UniquelyKeyed types with the
      // same id stay distinct, e.g. "unnamed.ProductGroup_5".
      return this.getClass().getCanonicalName() + "_" + this.recordId;
   }

   
   @Override
   public final boolean equals(Object other)
   {
      if ( (other instanceof ProductGroup) == false)
      {
         return false;
      }
      
      ProductGroup group = (ProductGroup)other;
      
      if (group == null)
      {
         return false;
      }
      // Only recordId is compared, so two groups with different labels but the same id are equal;
      // the argument's recordId must be non-null.
      return ( group.recordId.equals(this.recordId) );
}

   
   @Override
   public final int hashCode()
   {
      // recordId is unboxed, so it must be set before the group is hashed; this stays consistent
      // with equals because both use only recordId.
      return this.recordId;
   }
   
   @Override
   public final String toString()
   {
      return RestLogic.getInstance().formatGroupName(this.label , this.quantity);
   }

   
   // a table of the sale screen: its name, its room (id, name as zone), its number and operator
   public String name;
   public int locatieId;
   public String zone;
   public String number;
   public int operatorId;
}
