package unnamed;

import java.util.Vector;

/**
 * Sursa de date pentru tabelul raportului de pontaj; valorile se citesc din
 * randurile pastrate in Vector. Tabelul nu este editabil.
 */
public final class NotificationTableSource implements VectorTableSource {

    /**
     * Implementeaza setValueAt(Object, int, int, Vector) din VectorTableSource
     */
    @Override
    public final void setValueAt (Object value, int r, int c, Vector data) {
    }

    /**
     * Implementeaza isCellEditable(int, int) din VectorTableSource
     */
    @Override
    public final boolean isCellEditable (int r, int c) {
        return false;
    }
    
    /**
     * Implementeaza getValueAt(int, int, Vector) din VectorTableSource
     */
    @Override
    public final Object getValueAt (int r, int c, Vector data) {
        Object value = null;
        NotificationRow row;
        
        if ((row = (NotificationRow) data.elementAt (r)) == null){
            return null;
        }
        
        switch (c) {
            case 0:
                value = row.firstColumn;
                break;

            case 1:
                value = row.getSecondColumn();
                break;

            case 2:
                value = row.getThirdColumn();
                break;

            case 3:
                value = row.getFourthColumn();
                break;

            case 4:
                value = row.fifthColumn;
                break;

            default:
                value = null;
        }

        return value;
    } 
}
