/*
 * A barcode rule's self-test: each test code is decoded with the rule's expression and its
 * product code, weight, batch, expiry and scale flag are compared with what the rule expects.
 */
package ro.prinezo.utils.noarch.barcodelogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.regex.Pattern;

import org.junit.Test;

import unnamed.BarcodeDecodeResult;
import unnamed.BarcodeDecoder;

public class BarcodePatternBeanTest
{
	private static final String SCALE = "(?<prod1>2\\\\d{6})(?<weight>\\\\d{5})\\\\d";
	private static final String BATCH = "(?<prod1>\\\\d{6})(?<batch>[A-Z0-9]{4})(?<expiry>\\\\d{6})";

	private static BarcodePatternBean rule(String pattern , String asserts)
	{
		return new Gson().fromJson("{\"name\":\"test\",\"pattern\":\"" + pattern + "\",\"asserts\":" + asserts + "}" , BarcodePatternBean.class);
	}

	@Test
	public void aScaleRulePassesItsOwnTestCodes()
	{
		assertTrue(rule(SCALE , "[{\"testCode\":\"2123456012345\",\"expect\":{\"prod1\":\"2123456\",\"weight\":1.234,\"isScaleBarcode\":true}},"
				+ "{\"testCode\":\"2000001005009\",\"expect\":{\"weight\":0.5}}]").checkAsserts());
	}

	@Test
	public void aBatchRuleChecksBatchAndExpiry()
	{
		assertTrue(rule(BATCH , "[{\"testCode\":\"123456AB12311226\",\"expect\":{\"prod1\":\"123456\",\"batch\":\"AB12\",\"expiry\":\"311226\",\"isScaleBarcode\":false}}]")
				.checkAsserts());
		assertFalse(rule(BATCH , "[{\"testCode\":\"123456AB12311226\",\"expect\":{\"expiry\":\"301226\"}}]").checkAsserts());
	}

	@Test
	public void aWrongExpectationFailsTheRule()
	{
		assertFalse(rule(SCALE , "[{\"testCode\":\"2123456012345\",\"expect\":{\"prod1\":\"2123456\",\"weight\":12.345}}]").checkAsserts());
		assertFalse(rule(SCALE , "[{\"testCode\":\"2123456012345\",\"expect\":{\"isScaleBarcode\":false}}]").checkAsserts());
		assertTrue(rule(SCALE , "null").checkAsserts());
	}

	@Test
	public void anUnknownFieldOrAnUndecodableCodeIsRefused()
	{
		assertFalse(rule(SCALE , "[{\"testCode\":\"2123456012345\",\"expect\":{\"pret\":\"1\"}}]").checkAsserts());
		assertFalse(rule(SCALE , "[{\"testCode\":\"123\",\"expect\":{\"prod1\":\"123\"}}]").checkAsserts());
	}

	@Test
	public void theDecoderReadsOnlyWholeValidCodes()
	{
		Pattern batch = Pattern.compile("(?<prod1>\\d{6})(?<batch>[A-Z0-9]{4})(?<expiry>\\d{6})");
		BarcodeDecodeResult result = BarcodeDecoder.decode("123456AB12311226" , batch);
		assertEquals("AB12" , result.batch);
		assertNull(result.weight);
		assertNull(BarcodeDecoder.decode("123456AB12311226X" , batch));
		assertNull(BarcodeDecoder.decode("123456AB12321326" , batch));
	}
}
