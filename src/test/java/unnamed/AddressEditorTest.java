/*
 * The structured-address editor as laid out by address_editor.json: it tells (event 1) whether the
 * mandatory fields are filled and keeps the full address line up to date as the user types.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

import org.junit.Test;

import ro.ixsanix.utils.address.AddressFieldType;
import ro.ixsanix.utils.address.StructuredAddress;

public class AddressEditorTest
{
	private static void type(AddressEditPanel panel, AddressFieldType field, String text)
	{
		JTextField input = panel.fieldsMap.get(field);
		input.setText(text);
		KeyEvent released = new KeyEvent(input, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a');
		for (KeyListener listener : input.getKeyListeners())
		{
			listener.keyReleased(released);
		}
	}

	@Test
	public void theEditorReportsTheMandatoryFieldsAndBuildsTheFullAddress()
	{
		StructuredAddress address = new StructuredAddress();
		AddressEditPanel panel = new AddressEditPanel(address, AddressDao.format, AddressDao.layout);
		final Boolean[] filled = new Boolean[1];
		panel.mandatoryFieldsEventGenerator.addObjectListener(value -> filled[0] = (Boolean) value, 1);
		type(panel, AddressFieldType.CITY, "Arad");
		assertFalse(filled[0]);
		type(panel, AddressFieldType.STREET_NAME, "Unirii");
		type(panel, AddressFieldType.HOUSE_NO, "3");
		assertTrue(filled[0]);
		assertEquals("Unirii", address.getField(AddressFieldType.STREET_NAME));
		String full = address.getField(AddressFieldType.HUMAN_READABLE_FULL_ADDRESS);
		assertTrue(full, full.replaceAll("\\s+", " ").contains("Unirii 3"));
		assertEquals(full, panel.fieldsMap.get(AddressFieldType.HUMAN_READABLE_FULL_ADDRESS).getText());
	}
}
