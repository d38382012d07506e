/*
 * Pins two HFColorLightPro helpers to fixed expected strings: the time-task frame builder, and the
 * parser that splits six hex digits into five fields.
 */
package calletec.light.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class HFColorLightProTest {

	@Test
	public void timeTaskStrPutsTheEightBitsAsTwoUpperCaseHexDigitsBetweenHeaderTypeAndTrailer() {
		// "1111" then "1010" give the bits 11111010, which is FA.
		assertEquals("AA01FA55", HFColorLightPro.getHFCLPROTimeTaskStr("AA", "01", "1111", "1010", "55"));
	}

	@Test
	public void hexTimeTaskGivesFlagMaskThreeAndFiveBitValuesAndThirdByte() {
		assertEquals(Arrays.asList("1", "0100101", "7", "19", "12"),
				HFColorLightPro.hexTimeTaskToBitTimeTask("A5F30C"));
	}

	@Test
	public void hexTimeTaskKeepsLeadingZeroBitsOfSmallBytes() {
		// 05 is the bits 00000101, so flag 0 and mask 0000101 must keep their leading zeros.
		assertEquals(Arrays.asList("0", "0000101", "0", "3", "0"),
				HFColorLightPro.hexTimeTaskToBitTimeTask("050300"));
	}

	@Test
	public void hexTimeTaskThatIsNotSixDigitsGivesNull() {
		assertNull(HFColorLightPro.hexTimeTaskToBitTimeTask("A5F3"));
	}
}
