package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.prinezo.cashkiosk.PersistentBeanItem;

/**
 * Helper class to parse list of {@link PersistentBeanItem}.
 */
public final class PersistentBeanItemListType extends TypeToken<List<PersistentBeanItem>> {
	public PersistentBeanItemListType() {
		super();
	}
}
