/*
 * Opens the document in a clicked row of the documents table. It finds the row under the mouse
 * event's point and passes that GeneratedDocument's content to DocumentOpener under the fixed name
 * "123.odt".
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

final class OpenDocumentAction
  implements ActionListener
{
    private DocumentTableMouseListener documentTablePanel;
    private MouseEvent mouseEvent;

    OpenDocumentAction(DocumentTableMouseListener documentTablePanel, MouseEvent mouseEvent)
    {
        this.documentTablePanel = documentTablePanel;
        this.mouseEvent = mouseEvent;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent)
    {
        JTable target = (JTable) mouseEvent.getSource();

        int row = target.rowAtPoint(mouseEvent.getPoint());

        // -1 means the click fell outside every row, so nothing opens.
        if (row == -1) return;

        GeneratedDocument record = (GeneratedDocument) documentTablePanel.model.getRow(row);
        // init is called before every open.
        DocumentOpener.init();
        DocumentOpener.open(record.content, "123.odt");
    }
}
