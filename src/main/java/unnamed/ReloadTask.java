/*
 * Refresh task that reloads the ProfileSettings it was built with each time it runs.
 */
package unnamed;

/** Pentru reinitializare */
final class ReloadTask implements Refreshable
{
   
   private ProfileSettings owner;
   
   /** Creates a new instance of ReloadTask */
   ReloadTask(ProfileSettings owner)
     {
        this.owner = owner;
     }
   
   @Override
   public void refresh()
     {
        this.owner.reload();
     }
}
