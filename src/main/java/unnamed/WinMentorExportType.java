/*
 * Each export kind pairs a settings key with a display name (nume); both fields are public and can
 * be reassigned.
 */
package unnamed;

public enum WinMentorExportType {
    NOTA_PREDARE ("export_winmentor_note_predare", "Nota Predare"),
    BON_CONSUM ("export_winmentor_bon_consum", "Bon Consum"),
    MONETAR ("export_winmentor_monetar", "Monetar");
    
    public String key, nume;
    
    private WinMentorExportType(String key, String nume) {
        this.key = key;
        this.nume = nume;
    }
}
