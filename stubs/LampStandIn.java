/*
 * Stand-in for the Wi-Fi colour lamp; it is not the lamp. It listens on TCP
 * port 7681 on loopback, where Utils.initManOrAPSocket connects, and prints a
 * line for each connection it accepts. It does not answer lamp orders.
 *
 * java stubs/LampStandIn.java
 */
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class LampStandIn {

	public static void main(String[] args) throws Exception {
		try (ServerSocket server = new ServerSocket(7681, 50, InetAddress.getLoopbackAddress())) {
			System.out.println("lamp stand-in listening on 127.0.0.1:7681");
			while (true) {
				try (Socket client = server.accept()) {
					System.out.println("connection from " + client.getRemoteSocketAddress());
				}
			}
		}
	}
}
