/*
 * Checks Utils.initManOrAPSocket against a ServerSocket on loopback port 7681, so the tests need
 * that fixed port free of other listeners.
 */
package calletec.light.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void manOrAPSocketConnectsToTheLampOnPort7681() throws Exception {
		try (ServerSocket lamp = new ServerSocket(7681, 1, InetAddress.getByName("127.0.0.1"))) {
			Socket socket = Utils.initManOrAPSocket(2000, "127.0.0.1");
			// The connection is already waiting in the backlog of one, so accept returns it at
			// once.
			try (Socket accepted = lamp.accept()) {
				assertTrue(socket.isConnected());
				assertTrue(accepted.isConnected());
			} finally {
				socket.close();
			}
		}
	}

	@Test
	public void devLinkOrderWithAnUnreadableDeviceIdGivesAnEmptyReply() throws Exception {
		try (ServerSocket lamp = new ServerSocket(7681, 1, InetAddress.getByName("127.0.0.1"));
				Socket socket = Utils.initManOrAPSocket(2000, "127.0.0.1")) {
			assertEquals("", Utils.requestDevLinkOrder("not-a-device-id", socket));
		}
	}

	@Test
	public void manOrAPSocketWithNoLampListeningIsNotConnected() throws Exception {
		// With nothing listening, the call returns an unconnected socket instead of throwing.
		Socket socket = Utils.initManOrAPSocket(2000, "127.0.0.1");
		assertFalse(socket.isConnected());
		socket.close();
	}
}
