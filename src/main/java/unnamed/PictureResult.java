/*
 * A product's picture as loaded: the icon scaled to the asked size and the file it was written to
 * (null when the product has no picture).
 */
package unnamed;

import javax.swing.ImageIcon;

public class PictureResult
{
    public ImageIcon icon;
    public String picturePath;
}
