/*
 * A promotion's button of PromotionChooserDialog: the dialog's selected becomes the promotion's id
 * and the dialog closes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PromotionPickHandler implements ActionListener
{
	private final PromotionChooserDialog dialog;
	private final Promotion promotion;

	PromotionPickHandler(PromotionChooserDialog dialog , Promotion promotion)
	{
		this.dialog = dialog;
		this.promotion = promotion;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		dialog.selected = promotion.id;
		dialog.dispose();
	}
}
