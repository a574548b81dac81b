/*
 * A button of the address editor, named by its class in the editor's layout: its caption, and what
 * it does to the address being edited (the editor then shows the fields the layout lists).
 */
package ro.ixsanix.utils.address;

public interface ActionButtonInterface {
  String getButtonText();

  void doAction(StructuredAddress address);
}
