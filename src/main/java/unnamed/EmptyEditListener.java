/*
 * An EditListener whose two callbacks do nothing, usable wherever a listener is required but no
 * reaction is wanted.
 */
package unnamed;

public final class EmptyEditListener implements EditListener{

	@Override
	public final void onAfterEdit(Object container, Object added, int option) {
		// intentionally do nothing
	}

	@Override
	public final void onSelect(Object edited) {
		// do nothing
	}

}
