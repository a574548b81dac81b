/*
 * Forwards a picked client and its address holder to the listener's owner panel through setClient.
 */
package unnamed;

import ro.ixsanix.utils.Client;

final class ClientPickCallbackAdapter implements ClientSelectionCallback {
  private LivrariClientPickListener listener;

  ClientPickCallbackAdapter(final LivrariClientPickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onClientSelected(final Client client, final AddressHolder addressHolder) {
    this.listener.owner.setClient(client, addressHolder);
  }
}
