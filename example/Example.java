import java.net.Socket;
import java.util.ArrayList;

import calletec.light.pro.HFColorLightPro;
import calletec.light.pro.Utils;

/**
 * Example: assembles a time-task frame, decodes a time-task hex string and
 * opens the socket to the lamp at the given address (port 7681).
 *
 * mvn -B -q compile
 * java -cp target/classes example/Example.java 127.0.0.1
 */
public class Example {

	public static void main(String[] args) throws Exception {
		String lamp = args.length > 0 ? args[0] : "127.0.0.1";

		System.out.println("time-task frame: " + HFColorLightPro.getHFCLPROTimeTaskStr("AA", "01", "1111", "1010", "55"));

		ArrayList<String> task = HFColorLightPro.hexTimeTaskToBitTimeTask("A5F30C");
		System.out.println("time-task A5F30C: flag=" + task.get(0) + " mask=" + task.get(1) + " value3=" + task.get(2)
				+ " value5=" + task.get(3) + " third=" + task.get(4));

		Socket socket = Utils.initManOrAPSocket(2000, lamp);
		System.out.println("socket to " + lamp + ":7681 connected: " + socket.isConnected());
		socket.close();
	}
}
