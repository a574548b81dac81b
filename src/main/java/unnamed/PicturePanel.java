/*
 * Shows one picture in a label that fills the panel, starting with the picture the service loads
 * for id -1. loadPictureById swaps in a stored picture and records its path. setImage copies a
 * picked file into the temp directory under a time-based name, shows the copy and keeps the source
 * path in newPictureFile. Loading by id clears newPictureFile, so it is non-null only after a pick
 * made since the last load.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.AbstractBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class PicturePanel extends JPanel {
	private JLabel pictureLabel;
	
	/**
	 * Holds the source path of the last file picked with setImage. It is null after construction
	 * and after loadPictureById.
	 */
	public String newPictureFile;
	
	/**
	 * Holds the path of the stored picture from the last loadPictureById, or an empty string when
	 * the service returns none.
	 */
	private String actualPicture;
	
	private boolean showBorderText = true;

	/**
	 * Holds the image size given to the constructor, which is passed to each loadPicture call.
	 */
	public int dx;

	public PicturePanel(int imageSize) {
		super();
		this.dx = imageSize;
		buildLayout();
	}

	/**
	 * The byte argument only selects this overload and its value is never read. This form shows an
	 * etched border without the title.
	 */
	public PicturePanel(int imageSize, byte alternativeBorder) {
		super();
		this.dx = imageSize;
		showBorderText = false;
		buildLayout();
	}

	private void buildLayout() {
		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.f;
		gridBagConstraints.weighty = 1.f;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(2, 2, 2, 2);
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridx = 0;
		// This gridwidth of 2 overrides the 1 set a few lines above.
		gridBagConstraints.gridwidth = 2;
		// Id -1 with no directory loads the picture shown before any other load.
		PictureResult pr = NomenclatureService.getInstance().loadPicture(-1, null, this.dx);
		this.pictureLabel = new JLabel(pr.icon);
		this.add(this.pictureLabel, gridBagConstraints);
		AbstractBorder border;
		if (showBorderText) {
			border = new TitledBorder("Poza - click pentru a schimba");
		} else {
			border = new EtchedBorder();
		}
		this.setBorder(border);
	}

	public final void loadPictureById(int pictureId) {
		PictureResult pr = NomenclatureService.getInstance().loadPicture(pictureId, FileUtils.getTempDir(), this.dx);
		this.pictureLabel.setIcon(pr.icon);
		this.newPictureFile = null;
		this.actualPicture = pr.picturePath;
		// After any load, actualPicture is a string and never null.
		if (this.actualPicture == null) this.actualPicture = "";
	}

	public final void setImage(String pictureFile) {
		try {
			if (false) {
				throw (MalformedURLException) null;
			}
			String extension = ".jpg";
			int index;
			// Only a dot after index 0 starts an extension. For example, photo.png gives .png,
			// while a name with no dot, or with its only dot at index 0, keeps .jpg.
			if ((index = pictureFile.lastIndexOf(".")) > 0) {
				extension = pictureFile.substring(index);
			}
			// The temp file name is the current time formatted with DATE_TIME_AND_SECONDS_FORMAT,
			// followed by the extension.
			String format = Formatters.DATE_TIME_AND_SECONDS_FORMAT.format(new Date());
			String tempFile = FileUtils.getTempDir() + File.separator + format + extension;
			try (FileInputStream in = new FileInputStream(pictureFile);
					FileOutputStream out = new FileOutputStream(tempFile)) {
				// A failed copy is logged and the pick is ignored.
				FileUtils.copyFiles(in, out);
			} catch (IOException e) {
				Logger.logException(this, e);
				return;
			}
			// The icon comes from the copy, while newPictureFile keeps the path of the picked
			// source file.
			ImageIcon icon = ColumnWidths.loadIcon(tempFile);
			this.pictureLabel.setIcon(icon);
			this.newPictureFile = pictureFile;
		} catch (MalformedURLException e) {
			Logger.logException(this, e);
		}
	}
}
