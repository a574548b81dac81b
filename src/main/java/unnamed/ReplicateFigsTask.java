/*
 * Pastes the figures stored by the replica button several times, starting at the point where the
 * user drew the placeholder. It measures the bounding box of the stored figures and records each
 * figure's offset from its top-left corner. Each group of copies keeps those offsets and moves one
 * box size plus the gap along the chosen orientation. Located copies get generated names and are
 * registered through confirmSave, then all are added to the editor and the static list is cleared.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.tigris.gef.presentation.Fig;

final class ReplicateFigsTask implements Runnable {
    private int startX;
    private int startY;
    private ReplicaParams params;
    private TableCreateMode item;

    ReplicateFigsTask(TableCreateMode item, int startX, int startY, ReplicaParams params) {
        this.item = item;
        this.startX = startX;
        this.startY = startY;
        this.params = params;
    }

    @Override
    public final void run() {
        PersistentDialogs dialogs = item.dataInterface.getDialogs();

        Vector selectedFigs = new Vector();

        int targetX = startX;
        int targetY = startY;
        // params is non-null here, since TableCreateMode queues this task only after filling every
        // field.
        int nrFigs = params.count;
        List copiedFigs = EditorToolBar.selectedFigs;
        int distantaDeReplicare = params.distance;
        String prefixPentruNumeNou = params.prefix;
        int incepePrimaForma = params.startAt;
        int nrDeCifreDinNumar = params.digits;
        Orientation orientareFormeDeReplicat = params.orientation;

        // Bounding box of the copied figures
        Fig fig;
        // The extreme start values make the first figure set every bound. With an empty list no
        // copies are produced.
        int minXDinMijloc = Integer.MAX_VALUE;
        int maxXDinMijloc = Integer.MIN_VALUE;
        int minYDinMijloc = Integer.MAX_VALUE;
        int maxYDinMijloc = Integer.MIN_VALUE;

        for (Iterator it = copiedFigs.iterator(); it.hasNext();) {
            fig = (Fig) it.next();
            if( fig.getX() < minXDinMijloc) {
                minXDinMijloc = fig.getX();
            }
            if( fig.getX()+fig.getWidth() > maxXDinMijloc) {
                maxXDinMijloc = fig.getX()+fig.getWidth();
            }
            if( fig.getY() < minYDinMijloc) {
                minYDinMijloc = fig.getY();
            }
            if( fig.getY()+fig.getHeight() > maxYDinMijloc) {
                maxYDinMijloc = fig.getY()+fig.getHeight();
            }
        }

        // Example: figures at x 10 (width 30) and x 50 (width 30) give minX 10, maxX 80 and width
        // 70. With distance 5 and HORIZONTAL orientation, each group then starts 75 to the right
        // of the previous one.
        int width = maxXDinMijloc-minXDinMijloc;
        int height = maxYDinMijloc-minYDinMijloc;

        // Position of each figure relative to the top-left corner of the bounding box
        Map fromFigToRelativePositions = new Hashtable();
        // Offsets are stored per figure so that each clone is placed relative to the group's new
        // origin rather than the originals' positions.
        for (Iterator it = copiedFigs.iterator(); it.hasNext();) {
            fig = (Fig) it.next();
            int fXItUl = fig.getX();
            int fYItUl = fig.getY();

            int relX = fXItUl-minXDinMijloc;
            int relY = fYItUl-minYDinMijloc;

            Hashtable relPoz = new Hashtable();
            relPoz.put("x", relX);
            relPoz.put("y", relY);

            fromFigToRelativePositions.put(fig, relPoz);
        }
        // The counter runs across all groups and figures, not per group. With startAt 1 and two
        // figures, group one gets 1 and 2, and group two gets 3 and 4.
        int num = incepePrimaForma;
        for (int i=0;i<nrFigs;i++) {
            for (Iterator it = copiedFigs.iterator(); it.hasNext();) {
                fig = (Fig) it.next();
                Map relPoz = (Map) fromFigToRelativePositions.get(fig);
                int relX = (Integer) relPoz.get("x");
                int relY = (Integer) relPoz.get("y");
                // Clones are positioned and renamed; the originals stay where they are.
                Fig copy = (Fig) fig.clone();
                copy.setX(targetX+relX);
                copy.setY(targetY+relY);
                if (copy instanceof LocationData) {
                    LocationData locationData = (LocationData) copy;
                    String numar = String.valueOf(num);
                    // The number is padded with '0' to the requested digit count and then prefixed
                    // to form the new name.
                    numar = StringUtils.pad(nrDeCifreDinNumar, numar, '0', true);
                    String numeNou = prefixPentruNumeNou+numar;
                    locationData.setNume(numeNou);
                }
                selectedFigs.add(copy);
                num++;
            }
            // Any orientation other than HORIZONTAL or VERTICAL leaves the target fixed, so every
            // group lands on the same spot.
            switch(orientareFormeDeReplicat) {
                case HORIZONTAL:
                    targetX += width + distantaDeReplicare;
                    break;
                case VERTICAL:
                    targetY += height + distantaDeReplicare;
                    break;
                default:
                    break;
            }
        }

        for(Iterator it = selectedFigs.iterator();it.hasNext();) {
            fig = (Fig) it.next();
            if( fig instanceof LocationData ) {
                LocationData locationData = (LocationData) fig;
                // Each located copy is passed to confirmSave with this mode's table type. The
                // figure is added below whatever confirmSave returns.
                dialogs.confirmSave(locationData.getNume(), item.tableType, locationData.getNrLocs(),
                        locationData.isVirtuala(), locationData.getFullDetails());
            }
            item.editor.add(fig);
        }
        // Clearing the static list returns the next table creation to the normal NewTableTask
        // path.
        EditorToolBar.selectedFigs = null;
        item.editor.damageAll();
        item.done();
    }
}
