/*
 * What the promotions import (PromoImportHandler) works with: the rows read from the sheet
 * (PromotionInfo) and the session that stores them.
 */
package unnamed;

import java.util.Vector;

public class PromoImportOwner
{
	Vector rows;
	DatabaseSession session;
}
