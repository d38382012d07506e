/*
 * Finds devices on the current Wi-Fi network over UDP and returns one string per distinct reply.
 * scanDevices derives a target address from the DHCP gateway, sendUdpAndReceive probes three times
 * and collects replies, removeDuplicates drops repeats, and appendEncryptedMacs swaps each reply's
 * trailing 17-character field for Base64 ciphertext from aesEncrypt. The port, address suffix,
 * probe payload, key, IV and cipher names all come from HfProtocol.decodeString.
 */
package calletec.light.pro;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Base64;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class UdpDeviceScanner {
	
	protected static ArrayList<String> scanDevices(Context context) {
		HfProtocol han2 = new HfProtocol();

		int Port = Integer.parseInt(han2.decodeString(""));

		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

		// The gateway int from DhcpInfo holds the first address byte in its low-order bits, which
		// intToIp unpacks.
		int ipAddress = wifiManager.getDhcpInfo().gateway;
		String IP = intToIp(ipAddress);// 网关IP地址
		String ip_adr = gatewayToIp(IP);

		ArrayList<String> ScanResultArray = sendUdpAndReceive(ip_adr, Port);

		ScanResultArray = (ArrayList<String>) removeDuplicates(ScanResultArray);
		return appendEncryptedMacs(ScanResultArray, context);
	}

	/**
	 * 生成加密报文
	 * 
	 * @param RemainAESInput
	 *            Mac
	 * @return Mac地址加密字符串
	 */
	private static String aesEncrypt(String RemainAESInput) throws Exception {
		HfProtocol han2 = new HfProtocol();
		String IV = han2.decodeString("");
		String key = han2.decodeString("");
		// A decoded key that is null or not 16 characters yields null instead of a ciphertext.
		if ((key == null) || (key.length() != 16)) {
			return null;
		}

		byte[] raw = key.getBytes(han2.decodeString(""));
		SecretKeySpec skeySpec = new SecretKeySpec(raw, han2.decodeString(""));

		Cipher cipher = Cipher.getInstance(han2.decodeString(""));
		IvParameterSpec ivParameterSpec = new IvParameterSpec(IV.getBytes());// 初始化向量IV
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);

		byte[] encrypted = cipher.doFinal(padToAesBlock(RemainAESInput));
		// NO_WRAP keeps the Base64 text on one line so it can be spliced into a comma-separated
		// reply.
		return new String(Base64.encode(encrypted, Base64.NO_WRAP), han2.decodeString(""));
	}

	/**
	 * Pads so the pad length n is 1 to 16 and each added byte equals n: 17 input bytes become 32
	 * ending in 15 bytes of value 15, and 16 input bytes gain a full block of 16 bytes of value
	 * 16.
	 */
	private static byte[] padToAesBlock(String inputString) {
		byte[] mystrbytes = inputString.getBytes();

		int intpad = mystrbytes.length;
		int intbasis = 16;

		if (intpad % intbasis == 0) {
			intpad += intbasis;
		} else {
			while (intpad % intbasis != 0) {
				intpad++;
			}
		}
		byte[] mystrpad = new byte[intpad];

		byte intab = (byte) (intpad - mystrbytes.length);
		for (int i = 0; i < mystrpad.length; i++) {
			if (i < mystrbytes.length) {
				mystrpad[i] = mystrbytes[i];
			} else
				mystrpad[i] = intab;
		}
		return mystrpad;
	}

	/**
	 * Keeps only replies whose last comma-separated field is exactly 17 characters, such as a
	 * colon-separated MAC; other replies, and any whose encryption throws, are left out of the
	 * result.
	 */
	private static ArrayList<String> appendEncryptedMacs(ArrayList<String> ScanResultArray, Context context) {
		HfProtocol han2 = new HfProtocol();
		String prefix = han2.decodeString("");
		String suffix = han2.decodeString("");
		ArrayList<String> AllMac = new ArrayList<>();

		if ((ScanResultArray == null) || (ScanResultArray.size() == 0)) {
			return AllMac;
		}

		for (int i = 0; i < ScanResultArray.size(); i++) {
			String ScanResult = ScanResultArray.get(i);
			String ScanMacResult[] = ScanResult.split(",");
			String RemainAESOutput = ScanMacResult[(ScanMacResult.length - 1)];

			if (RemainAESOutput.length() == 17) {
				try {
					RemainAESOutput = prefix + RemainAESOutput + suffix;
					RemainAESOutput = aesEncrypt(RemainAESOutput);
					// Because the last field ends the line, cutting the final 17 characters and
					// appending the ciphertext replaces just that field.
					ScanResult = ScanResultArray.get(i).substring(0,
							ScanResultArray.get(i).length() - 17) + RemainAESOutput;
					AllMac.add(ScanResult);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return AllMac;
	}

	/**
	 * Keeps the first occurrence of each equal item in its original order; a null list gives an
	 * empty one.
	 */
	private static List removeDuplicates(List items) {
		List tempList = new ArrayList();
		if (items != null) {
			Set tempSet = new HashSet();

			for (Object item : items) {
				if (tempSet.add(item)) {
					tempList.add(item);
				}
			}
		}
		return tempList;
	}

	private static ArrayList<String> sendUdpAndReceive(String ipAddress, int port) {
		HfProtocol han2 = new HfProtocol();
		ArrayList<String> UdpDatas = new ArrayList<>();

		DatagramSocket client = null;
		try {
			client = new DatagramSocket();

			// With a 50 ms timeout, three rounds of 20 receive attempts bound the scan to roughly
			// three seconds plus send time.
			client.setSoTimeout(50);
			InetAddress addr = InetAddress.getByName(ipAddress);
			byte[] recvdata = new byte[1024];
			DatagramPacket recvPacket = new DatagramPacket(recvdata, recvdata.length);

			for (int i = 0; i < 3; i++) {

				byte[] senddata = han2.decodeString("").getBytes();

				DatagramPacket sendPacket = new DatagramPacket(senddata, senddata.length, addr, port);
				client.send(sendPacket);
				for (int j = 0; j < 20; j++) {
					try {
						client.receive(recvPacket);
						byte[] recvByte = recvPacket.getData();
						int len = recvPacket.getLength();
						// Only getLength bytes are read because the reused buffer may still hold
						// bytes from an earlier, longer reply.
						String recvMsg = new String(recvByte, 0, len).trim();
						UdpDatas.add(recvMsg);
					} catch (InterruptedIOException e1) {
						// 接收超时，继续等待下一个应答
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				client.close();
			} catch (Exception e) {
			}
		}
		return UdpDatas;
	}

	private static String intToIp(int ipAddress) {

		return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "."
				+ (ipAddress >> 24 & 0xFF);
	}

	/**
	 * Keeps the gateway's first three octets and swaps in a decoded last part; input that does not
	 * split into four parts gives null.
	 */
	private static String gatewayToIp(String gatewayIp) {
		HfProtocol han2 = new HfProtocol();
		String gatewayPrefixString="";
		String[] gatewayPrefix = gatewayIp.split("\\.");
		if (gatewayPrefix.length == 4) {
			gatewayPrefixString = gatewayPrefix[0] + "." + gatewayPrefix[1] + "." + gatewayPrefix[2] + "."
					+ han2.decodeString("");
		} else {
			gatewayPrefixString = null;
		}
		return gatewayPrefixString;
	}
}
