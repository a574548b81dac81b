/*
 * Action set on an add/edit screen (AbstractAddEditPanel.setAction). No code calls a method of
 * it yet, so it declares none.
 */
package unnamed;

public interface AddEditAction
{
}
