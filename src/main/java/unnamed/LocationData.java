/*
 * Contract for location figures, implemented by LocationFigRect: setters for name, details and
 * font size, plus accessors for nrLocs, virtuala and fullDetails.
 */
package unnamed;

public interface LocationData
{
    public abstract String getNume();
    public abstract void setDetalii(String details);
    public abstract void setFontSize(int fontSize);
    public abstract void setNume(String nume);
    public abstract void setNrLocs(int nrLocs);
    public abstract int getNrLocs();
    public abstract void setVirtuala(boolean flag);
    public abstract boolean isVirtuala();
    public abstract void setFullDetails(String details);
    public abstract String getFullDetails();
}
