/*
 * Feeds an in-memory UTF-8 XML feed to UpdateParser.parseUpdates and checks that each update
 * element becomes one VersionInfo, in document order, under Robolectric's Android environment.
 */
package calletec.light.pro;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateParserTest {

	@Test
	public void parseUpdatesReadsEachUpdateEntry() {
		// The second update has only a version and a versionCode, so a partial entry must still be
		// parsed and kept.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><updates>"
				+ "<update><version>1.2</version><versionDetail>fixes</versionDetail>"
				+ "<updateTime>2026-01-02</updateTime><displayMessage>one##two</displayMessage>"
				+ "<versionCode>12</versionCode></update>"
				+ "<update><version>1.3</version><versionCode>13</versionCode></update></updates>";

		ArrayList<VersionInfo> updates = UpdateParser
				.parseUpdates(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

		assertEquals(2, updates.size());
		VersionInfo first = updates.get(0);
		assertEquals("1.2", first.getVersion());
		assertEquals("fixes", first.getVersionDetail());
		assertEquals("2026-01-02", first.getUpdateTime());
		// The expected value shows each ## in displayMessage becoming a newline, with one more
		// newline added at the end.
		assertEquals("one\ntwo\n", first.getDisplayMessage());
		assertEquals(12, first.getVersionCode());
		assertEquals("1.3", updates.get(1).getVersion());
		assertEquals(13, updates.get(1).getVersionCode());
	}
}
