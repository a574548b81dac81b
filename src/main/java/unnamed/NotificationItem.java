package unnamed;

import javax.swing.ImageIcon;

/**
 * O notificare, care poate fi afisata in fereastra de Notificari.
 *
 * @see NotificationDialog, pentru afisarea dialogului cu notificari
 * @see NotificationStore, depozitul din care se citesc si in care se salveaza notificarile
 */
public interface NotificationItem {

    /**
     * Textul notificarii.
     * @return String
     */
    public String getDescription ();


    /**
     * Tipul de actiune transmis catre NotificationLogic la apasarea butonului "Rezolva".
     */
    public String getHandleType ();


    /**
     * @return true, daca notificarea poate fi marcata ca vazuta prin butonul "Am vazut"
     */
    public Boolean isDismissible ();

    /**
     * Intoarce iconita ce indica nivelul notificarii
     * (alerta, atentionare sau informare).
     */
    public ImageIcon getIcon ();


    /**
     * Cheia dupa care notificarile sunt cautate si marcate ca vazute in NotificationStore.
     */
    public String getNotificationType ();
}
