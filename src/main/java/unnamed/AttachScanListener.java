/*
 * Handles the scan upload button: it asks for an image or PDF file and, when one is chosen,
 * uploads it and keeps the value returned by uploadFile in the form's idFile.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AttachScanListener implements ActionListener
{
  private TicketFormPanel form;
  
  AttachScanListener(TicketFormPanel f)
  {
    form = f;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    String filePath;
    
    if((filePath = FileDialogs.chooseFile((Component) null ,"Selectati fisierul","gif,png,jpg,tiff,tif,bmp,jpeg,pdf"))!=null)
    {
      //incarcam fisierul selectat si retinem id-ul lui
      form.idFile = DataService.getInstance().uploadFile(filePath);
    }   
  }
}
