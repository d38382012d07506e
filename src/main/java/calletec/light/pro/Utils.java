package calletec.light.pro;

import java.net.Socket;
import java.util.ArrayList;

public class Utils {

	/***
	 * [HFDecode] * 2.TCP连接Manage和AP，获取必要参数
	 * 
	 * @param HexMessage
	 *            16进制字串
	 * @return 本地ip地址|公网端口|公网ip地址
	 */
	public static String HFDecode(String HexMessage) {

		return HfProtocol.parseResponse(HexMessage);
	}

	/***
	 * [sendHFServTimeOrder] * * 设备发送到Server 获取服务器时间握手报文
	 * 
	 * @return HelloMessage
	 */
	public static String sendHFServTimeOrder() {

		return HfProtocol.createToken();
	}

	/***
	 * [sendHFServLinkOrder] * * 局域网发送服务端APP登录链接指令
	 * 
	 * @param Sftoken
	 *            06 字节握手信令KEY 32字节globeUK的值
	 * @return Code:0 跟随后面认证码 成功 1 异常
	 */
	public static String sendHFServLinkOrder(String Sftoken) {

		return HfProtocol.encryptRequest(Sftoken);
	}

	/***
	 * [getHFLinkInfo] * 获取局域网服务端发回APP链接信令内容，返回相关数据
	 * 
	 * @param SercertKey
	 *            06 服务端返回的数据字串06 字节SercertKey的值
	 * @return connected||globeUK||servertime||sercertstate||crc16
	 */
	public static ArrayList<String> getHFLinkInfo(String SercertKey) {

		return HfProtocol.parseLinkResponse(SercertKey);
	}

	/***
	 * [getHFServCloudTimeInfo] * 获取云端服务器时间，整理到UTC零时区
	 * 
	 * @param ServCloudTime
	 *            P2P 握手15秒内对应的服务器extra参数 支持为0（时间戳后3位补0）以及16进制实际时间两种格式
	 * @return 当前时间戳
	 */
	public static String getHFServCloudTimeInfo(String ServCloudTime) {

		return HfProtocol.parseServerTime(ServCloudTime);
	}

	/***
	 * [getHFDEVTimeZoneOrder] * * 设备发送到Server 获取设备当前时区
	 * 
	 * @param HFMac
	 *            非加密模组主MAC地址
	 * @param HFMobileToken
	 *            连接服务器获得的字串
	 */
	public static String getHFDEVTimeZoneOrder(String HFMac, String HFMobileToken) {

		return HfProtocol.buildTimezoneRequest(HFMac, HFMobileToken);
	}

	/***
	 * [setHFDEVTimeZoneOrder] * * 设备发送到Server 设置设备当前时区
	 * 
	 * @param HFMac
	 *            非加密模组主MAC地址
	 * @param HFMobileToken
	 *            连接服务器获得的字串
	 */
	public static String setHFDEVTimeZoneOrder(String HFMac, String HFMobileToken) {

		return HfProtocol.buildPushTimezoneRequest(HFMac, HFMobileToken);
	}

	/***
	 * [getHFRequestTimeZoneInfo] * * 设备发送到Server 获取设备当前时区
	 * 
	 * @param OrderArray
	 *            连接服务器获得的字串
	 * @return errno 状态码，0，成功，
	 */
	public static ArrayList<String> getHFRequestTimeZoneInfo(String OrderArray) {

		return HfProtocol.parseRequestTimezoneResponse(OrderArray);
	}

	/***
	 * [getHFPushTimeZoneInfo] * * 设备发送到Server 获取设备当前时区
	 * 
	 * @param OrderArray
	 *            连接服务器获得的字串
	 * @return errno 状态码，0，成功，
	 */
	public static ArrayList<String> getHFPushTimeZoneInfo(String OrderArray) {

		return HfProtocol.parsePushTimezoneResponse(OrderArray);
	}

	/***
	 * [initWanSocket] * * 初始化网络，socket
	 * 
	 * @param IServTimeOrderResult
	 *            握手返回值
	 * @param socket
	 *            原始socket
	 */
	public static String initWanSocket(int IServTimeOrderResult, Socket socket) {

		return HfProtocol.exchangeWithServer(IServTimeOrderResult, socket);
	}

	/***
	 * [initManOrAPSocket] * * 局域网，socket
	 * 
	 * @param Port
	 *            端口号，IP地址
	 * @param guess
	 *            猜测是否需要从AP模式切换回网关
	 * @return socket 建立好联网的socket
	 */
	public static Socket initManOrAPSocket(int Port, String guess) {

		return HfProtocol.openSocket(Port, guess);
	}

	/***
	 * [requestDevLinkOrder] * * 局域网，socket，发送独立报文
	 * 
	 * @param HexOrderArray
	 *            16进制指令字串
	 * @param socket
	 *            建立好联网的socket
	 * @return result Probubuf字串
	 */
	public static String requestDevLinkOrder(String HexOrderArray, Socket socket) {

		return HfProtocol.sendAndReceive(HexOrderArray, socket);
	}
}
