package calletec.light.pro;

import java.util.ArrayList;

public class HFColorLightPro {
	/***
	 * [sendHFCLPROStateOrder] * * 获取彩光PRO设备当前状态，时间定时任务，时间关灯，时间
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址	
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param Source
	 *            指令来源 [0-APP|1-WIFI|2-Device|3-AirLink]
	 */
	public static String sendHFCLPROStateOrder(String HFModuleID, String HFPassCode, String HFMID, String Source) {
		return HfCommandCodec.buildStateCommand(HFModuleID, HFPassCode, HFMID, Source);
	}

	/***
	 * [sendHFCLPROOpenOrder] * * 打开彩光PRO灯
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param Source
	 *            指令来源 [0-APP|1-WIFI|2-Device|3-AirLink]
	 * @return Code以及Msg
	 */
	public static String sendHFCLPROOpenOrder(String HFModuleID, String HFPassCode, String HFMID, String Source) {
		return HfCommandCodec.buildOpenCommand(HFModuleID, HFPassCode, HFMID, Source);
	}

	/***
	 * [sendHFCLPROCloseOrder] * * 关闭彩光PRO灯
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param Source
	 *            指令来源 [0-APP|1-WIFI|2-Device|3-AirLink]
	 * @return Code以及Msg
	 */
	public static String sendHFCLPROCloseOrder(String HFModuleID, String HFPassCode, String HFMID, String Source) {

		return HfCommandCodec.buildCloseCommand(HFModuleID, HFPassCode, HFMID, Source);
	}

	/***
	 * [getHFCLPROTimeTaskOrder] * 获取灯光PRO单个定时任务
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param AppProbufOrder
	 *            封装进去的probuf指令（16进制字串）
	 * @return Code以及Msg
	 */
	public static String getHFCLPROTimeTaskOrder(String HFModuleID, String HFPassCode, String HFMID,
			String AppProbufOrder) {

		return HfCommandCodec.buildTimeTaskCommand(HFModuleID, HFPassCode, HFMID, AppProbufOrder);
	}

	/***
	 * [setHFCLPROTimeTaskOrder] * 设置灯光PRO单个定时任务
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param AppProbufOrder
	 *            封装进去的probuf指令（16进制字串）
	 * @return Code以及Msg
	 */
	public static String setHFCLPROTimeTaskOrder(String HFModuleID, String HFPassCode, String HFMID,
			String AppProbufOrder) {

		return HfCommandCodec.buildTimeTaskValueCommand(HFModuleID, HFPassCode, HFMID, AppProbufOrder);
	}

	/***
	 * [getHFCLPROTimeShutOrder] * 获取灯光PRO 多个定时任务超时关灯
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param AppProbufOrder
	 *            封装进去的probuf指令（16进制字串）
	 * @return Code以及Msg
	 */
	public static String getHFCLPROTimeShutOrder(String HFModuleID, String HFPassCode, String HFMID,
			String AppProbufOrder) {

		return HfCommandCodec.buildTimeShutCommand(HFModuleID, HFPassCode, HFMID, AppProbufOrder);
	}

	/***
	 * [setHFCLPROTimeShutOrder] * 设置灯光PRO 多个定时任务超时关灯
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param AppProbufOrder
	 *            封装进去的probuf指令（16进制字串）
	 * @return Code以及Msg
	 */
	public static String setHFCLPROTimeShutOrder(String HFModuleID, String HFPassCode, String HFMID,
			String AppProbufOrder) {

		return HfCommandCodec.buildTimeShutValueCommand(HFModuleID, HFPassCode, HFMID, AppProbufOrder);
	}

	/***
	 * [getHFCLPROTimeOrder] * 获取灯光PRO 系统时间
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param AppProbufOrder
	 *            封装进去的probuf指令（16进制字串）
	 * @return Code以及Msg
	 */
	public static String getHFCLPROTimeOrder(String HFModuleID, String HFPassCode, String HFMID,
			String AppProbufOrder) {

		return HfCommandCodec.buildTimeCommand(HFModuleID, HFPassCode, HFMID, AppProbufOrder);
	}

	/***
	 * [setHFCLPROTimeOrder] * 设置灯光PRO 系统时间
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param AppProbufOrder
	 *            封装进去的probuf指令（16进制字串）
	 * @return Code以及Msg
	 */
	public static String setHFCLPROTimeOrder(String HFModuleID, String HFPassCode, String HFMID, String AppProbufOrder) {

		return HfCommandCodec.buildTimeValueCommand(HFModuleID, HFPassCode, HFMID, AppProbufOrder);
	}

	/***
	 * [sendHFCLPROUpdatePwdOrder] * 更新灯光PRO 连接密码 <br>
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param AppProbufOrder
	 *            封装进去的probuf指令（16进制字串）
	 * @return Code以及Msg
	 */
	public static String sendHFCLPROUpdatePwdOrder(String HFModuleID, String HFPassCode, String HFMID,
			String AppProbufOrder) {

		return HfCommandCodec.buildUpdatePwdCommand(HFModuleID, HFPassCode, HFMID, AppProbufOrder);
	}

	/***
	 * [sendHFCLPROCmpPwdOrder] * 比较灯光PRO 连接密码 <br>
	 * 
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param AppProbufOrder
	 *            封装进去的probuf指令（16进制字串）
	 * @return Code以及Msg
	 */
	public static String sendHFCLPROCmpPwdOrder(String HFModuleID, String HFPassCode, String HFMID,
			String AppProbufOrder) {

		return HfCommandCodec.buildCmpPwdCommand(HFModuleID, HFPassCode, HFMID, AppProbufOrder);
	}

	/***
	 * [getHFCLPROTimeTaskStr] * 获取灯光PRO 当前span内对应的单个定时任务 <br>
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param SendTcpCount
	 *            指令重发次数
	 * @param OrderStr
	 *            指令拼装
	 * @return Code以及Msg
	 */
	public static String getHFCLPROTimeTaskStr(String HFModuleID, String HFPassCode, String HFMID, String SendTcpCount,
			String OrderStr) {
		return HfCommandCodec.buildFrame(HFModuleID, HFPassCode, HFMID, SendTcpCount, OrderStr);
	}

	/***
	 * [getHFCLPROVOrder] * 获取灯光PRO 主动查询软件版本和硬件版本号 <br>
	 * 
	 * 非探测建立长链接进入局域网，查询到设备信息和版本信息，直接可调用获取版本接口；
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param Source
	 *            指令来源 [0-APP|1-WIFI]
	 * @return Code以及Msg
	 */
	public static String getHFCLPROVOrder(String HFModuleID, String HFPassCode, String HFMID, String Source) {

		return HfCommandCodec.buildVersionCommand(HFModuleID, HFPassCode, HFMID, Source);
	}

	/***
	 * [sendHFCLPROUpdateOrder] * 更新灯光PRO设备 <br>
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param Source
	 *            指令来源 [0-APP|1-WIFI|2-Device|3-AirLink]
	 * @return Code以及Msg
	 */
	public static String sendHFCLPROUpdateOrder(String HFModuleID, String HFPassCode, String HFMID, String Source) {

		return HfCommandCodec.buildUpdateCommand(HFModuleID, HFPassCode, HFMID, Source);
	}

	/***
	 * [setHFCLPRORGBWOrder] * 设置灯光PRO 获得RGBW <br>
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param AppProbufOrder
	 *            灯光PROprobuf对象
	 * @return Code以及Msg
	 */
	public static String setHFCLPRORGBWOrder(String HFModuleID, String HFPassCode, String HFMID,
			String AppProbufOrder) {

		return HfCommandCodec.buildRgbwValueCommand(HFModuleID, HFPassCode, HFMID, AppProbufOrder);
	}

	/***
	 * [getHFCLPRORGBWOrder] * 获取灯光PRO 获得RGBW <br>
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param AppProbufOrder
	 *            灯光PROprobuf对象
	 * @return Code以及Msg
	 */
	public static String getHFCLPRORGBWOrder(String HFModuleID, String HFPassCode, String HFMID, String AppProbufOrder) {

		return HfCommandCodec.buildRgbwCommand(HFModuleID, HFPassCode, HFMID, AppProbufOrder);
	}

	/***
	 * [setHFCLPROModeOrder] * * 设置彩光PRO灯模式
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param AppProbufOrder
	 *            彩色灯PROprobuf对象
	 * @return Code以及Msg
	 */
	public static String setHFCLPROModeOrder(String HFModuleID, String HFPassCode, String HFMID,
			String AppProbufOrder) {

		return HfCommandCodec.buildModeCommand(HFModuleID, HFPassCode, HFMID, AppProbufOrder);
	}

	/***
	 * [sendHFCLPRODFTOrder] * 彩色灯PRO恢复出厂设置
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param Source
	 *            指令来源 [0-APP|1-WIFI]
	 * @return Code以及Msg
	 */
	public static String sendHFCLPRODFTOrder(String HFModuleID, String HFPassCode, String HFMID, String Source) {
		return HfCommandCodec.buildDftCommand(HFModuleID, HFPassCode, HFMID, Source);
	}

	/***
	 * [sendHFCLPROResetOrder] * 彩色灯PRO 重置
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param Source
	 *            指令来源 [0-APP|1-WIFI]
	 * @return Code以及Msg
	 */
	public static String sendHFCLPROResetOrder(String HFModuleID, String HFPassCode, String HFMID, String Source) {
		return HfCommandCodec.buildResetCommand(HFModuleID, HFPassCode, HFMID, Source);
	}

	/***
	 * [getHFCLPRORssiOrder] * 评估彩色灯PRO rssi信号品质
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param Source
	 *            指令来源 [0-APP|1-WIFI]
	 * @return Code以及Msg
	 */
	public static String getHFCLPRORssiOrder(String HFModuleID, String HFPassCode, String HFMID, String Source) {
		return HfCommandCodec.buildRssiCommand(HFModuleID, HFPassCode, HFMID, Source);
	}

	/***
	 * [getHFCLPROAutoDftOrder] * 获取彩色灯PRO modID 利用软AP模式进行配置结束后，进行激活动作
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param Source
	 *            指令来源 [0-APP|1-WIFI|2-Device|3-AirLink]
	 * @return Code以及Msg
	 */
	public static String getHFCLPROAutoDftOrder(String HFModuleID, String HFPassCode, String HFMID, String Source) {
		return HfCommandCodec.buildAutoDftCommand(HFModuleID, HFPassCode, HFMID, Source);
	}

	/***
	 * [setHFCLPROAutoDftOrder] * 设置彩色灯PRO modID 利用软AP模式进行配置结束后，进行激活动作
	 * 
	 * @param HFModuleID
	 *            非加密模组主MAC地址
	 * @param HFPassCode
	 *            数据校验字串（16Bytes）
	 * @param HFMID
	 *            设备MID（10Bytes）
	 * @param AppProbufOrder
	 *            彩色灯PROprobuf对象
	 * @return Code以及Msg
	 */
	public static String setHFCLPROAutoDftOrder(String HFModuleID, String HFPassCode, String HFMID,
			String AppProbufOrder) {

		return HfCommandCodec.buildAutoDftValueCommand(HFModuleID, HFPassCode, HFMID, AppProbufOrder);
	}

	/***
	 * [getHFCLPROStateInfo] * * 获取彩光PRO设备当前灯光状态
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return 设备总开关状态 {{Encrypt|Brocast},ConnectTotal, MainStatus}
	 * @return 0:关灯 1:开灯
	 * @return 一级rgbw色值 {Red, Green, Blue, White}
	 * @return 0-255
	 * @return 二级rgbw色值 {Red, Green, Blue, White}
	 * @return 0-255
	 * @return 0:普通 快:0-100 慢:0-100 没灯:0-100
	 * @return 二级调色板模式 {Wait|Standar|ColorOnly|ColorWhile|Breath|Twinkle|相加|相减}
	 * @return 0 等待设置 | 1 普通模式 | 2 对于单色 | 3 多色不白 | 4 多色带白||呼吸 |
	 *         闪灯||相加颜色（单色）|相减颜色（单色）
	 * @return null
	 */
	public static ArrayList<String> getHFCLPROStateInfo(String AppProbufOrderResult) {
		return HfCommandCodec.parseStateResponse(AppProbufOrderResult);
	}

	/***
	 * [getHFCLPROTimeTaskInfo] * 获取彩光PRO设备定时任务状态
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return Task || exist|enable|isopen|resume #exist#enable#isopen#resume ||
	 *         用户定时任务是否存在|用户定时任务是否启用|用户定时任务是否开启|用户定时任务是否重复
	 *         用户定时任务存在，启用，开启，重复
	 * @return starthour|startminute|startsecond|lenghthminute 开始时|开始分|开始秒|持续时间
	 *         测试时|乍分|乍秒|持续10分钟
	 * @return endhour|endminute|fadeelapcetime|interval|alarmhour|alarmminute
	 *         结束时|结束分|叠加时间|间隔时|间隔时|间隔分 开关
	 * @return starttime，定时开启时间戳
	 * @return stoptime,定时末时间戳
	 * @return 17 || exist|enable|isopen|resume #exist#enable#isopen#resume ||
	 *         用户定时关灯任务是否存在|用户定时关灯任务是否启用|用户定时关灯任务是否开启|用户定时关灯任务是否重复
	 *         用户定时关灯任务存在，启用，开启，重复
	 * @return runhour|runminute|transhour|transminute
	 *         无用参数0|无用参数0|运行时间(小时)|运行时间(分钟)
	 * @return 运行时间(小时)，运行时间=0,则停止关灯，0x0f 用户自定义，等待发送到彩色灯控制参数
	 */
	public static ArrayList<String> getHFCLPROTimeTaskInfo(String AppProbufOrderResult) {
		return HfCommandCodec.parseTimeTaskResponse(AppProbufOrderResult);
	}

	/***
	 * [hexTimeTaskToBitTimeTask] * 专门提取彩色灯定时参数的子函数
	 * 
	 * @return 二级调色板模式 {Wait|Standar|ColorOnly|ColorWhile|Breath|Twinkle|相加|相减}
	 *         0 等待设置 | 1 普通模式 | 2 对于单色 | 3 多色不白 | 4 多色带白||呼吸 | 闪灯||相加颜色（单色）|相减颜色（单色）
	 * @return 一级rgbw色值 {Red, Green, Blue, White}
	 * @return 0-255
	 * @return 二级rgbw色值 {Red, Green, Blue, White}
	 * @return 0-255
	 * @return 0:普通 快0-100 慢0-100 没灯0-100
	 * @return 开始时|开始分|开始秒|持续时间(6)
	 * @return 结束时|结束分|叠加时间|间隔时间|定时器100mS()|null(x,6)
	 * @return (x,6)
	 * @param StrInput
	 *            {cold|warm|fastspeed|lowspeed},Red|Green|Blue|White
	 * @return {無用參數 |無用參數 | 運行時間(小時) |運行時間(分)},{運行時間(S)|定時器100mS|null|null}
	 * @return 1:操單燈
	 *            2:白光單燈 3:多色無白單燈 4:多色有白單燈||呼吸燈|閃燈||單色加法|單色減法
	 */
	public static ArrayList<String> hexTimeTaskToBitTimeTask(String StrInput) {
		return HfCommandCodec.parseStatusBytes(StrInput);
	}

	/***
	 * [getHFCLPROTimeShutInfo] * 获取彩光PRO设备定时任务对应超时关灯任务
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return 用户超时关灯任务1 || starttime,stoptime || 开始时间戳|末时间戳
	 * @return 用户超时关灯任务2 || starttime,stoptime || 开始时间戳|末时间戳
	 * @return 用户超时关灯任务3 || starttime,stoptime || 开始时间戳|末时间戳
	 * @return 用户超时关灯任务4 || starttime,stoptime || 开始时间戳|末时间戳
	 * @return 用户超时关灯任务5 || starttime,stoptime || 开始时间戳|末时间戳
	 * @return 用户超时关灯任务6 || starttime,stoptime || 开始时间戳|末时间戳
	 * @return 用户超时关灯任务7 || starttime,stoptime || 开始时间戳|末时间戳
	 * @return 用户超时关灯任务8 || starttime,stoptime || 开始时间戳|末时间戳
	 * @return 用户超时关灯任务9 || starttime,stoptime || 开始时间戳|末时间戳
	 * @return 用户超时关灯任务10 || starttime,stoptime || 开始时间戳|末时间戳
	 */
	public static ArrayList<String> getHFCLPROTimeShutInfo(String AppProbufOrderResult) {
		return HfCommandCodec.parseTimeShutResponse(AppProbufOrderResult);
	}

	/***
	 * [getHFCLPROTimeInfo] * 获取彩光PRO设备系统时间
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return timestamp,timezone,dstflag || timestamp,timezone,dstflag ||
	 *         时间戳，时区，夏令时
	 */
	public static ArrayList<String> getHFCLPROTimeInfo(String AppProbufOrderResult) {
		return HfCommandCodec.parseTimeResponse(AppProbufOrderResult);
	}

	/***
	 * [getHFCLPROUpdatePwdInfo] * 设置彩光PRO设备密码
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return Tag,Code || Tag,Code|| Tag,Code || null|msg|null|null
	 */
	public static ArrayList<String> getHFCLPROUpdatePwdInfo(String AppProbufOrderResult) {
		return HfCommandCodec.parseUpdatePwdResponse(AppProbufOrderResult);
	}

	/***
	 * [getHFCLPROCmpPwdInfo] * 比较彩光PRO设备密码
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return Tag,Code || Tag,Code|| Tag,Code || null|msg|null|null
	 */
	public static ArrayList<String> getHFCLPROCmpPwdInfo(String AppProbufOrderResult) {
		return HfCommandCodec.parseCmpPwdResponse(AppProbufOrderResult);
	}

	/***
	 * [getHFCLPROVInfo] * 获取彩光PRO设备 主动查询软件版本和硬件版本号
	 * 
	 * 非探测建立长链接进入局域网，查询到设备信息和版本信息，直接可调用获取版本接口；
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return Tag,Code || Tag,Code|| Tag,Code || null|msg|null|null
	 */
	public static ArrayList<String> getHFCLPROVInfo(String AppProbufOrderResult) {
		return HfCommandCodec.parseVersionResponse(AppProbufOrderResult);
	}

	/***
	 * [getHFCLPROUpdateInfo] * 更新彩光PRO 设备 判断日志 Tag,Code或者Tag,可变, 每个Tag,Code以|分割;
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return Tag,Code || Tag,Code|| Tag,Code || null|msg|null|null
	 */
	public static ArrayList<String> getHFCLPROUpdateInfo(String AppProbufOrderResult) {
		return HfCommandCodec.parseUpdateResponse(AppProbufOrderResult);
	}

	/***
	 * [getHFCLPRORGBWInfo] * 设置彩光PRO 设置 RGBW参数 Tag,Code或者Tag,可变, 每个Tag,
	 * Code以|分割;
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return Tag,Code || Tag,Code|| Tag,Code || null|msg|null|null
	 */
	public static ArrayList<String> getHFCLPRORGBWInfo(String AppProbufOrderResult) {
		return HfCommandCodec.parseRgbwResponse(AppProbufOrderResult);
	}

	/***
	 * [getHFCLPROModeInfo] * 获取彩光PRO模式
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return literal,name || Literal1#...#Literal17,name#mode#brightness
	 *         一级调色板模式|一级调色板名称|二级模式|二级亮度
	 */
	public static ArrayList<String> getHFCLPROModeInfo(String AppProbufOrderResult) {
		return HfCommandCodec.parseModeResponse(AppProbufOrderResult);
	}

	/***
	 * [getHFCLPROPwdErrInfo] * 异常状态 对于更新密码错误返回后的私有增加字段，获取异常值
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return errctr || errctr || errctr || null,status,null,null 异常状态:0-5
	 */
	public static ArrayList<String> getHFCLPROPwdErrInfo(String AppProbufOrderResult) {
		return HfCommandCodec.parsePwdErrorResponse(AppProbufOrderResult);
	}

	/***
	 * [getHFCLPROVersionInfo] * 异常状态 更新版本时，版本升级判断
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return uploadtime,describe,version,code,null,status,null,null
	 *         版本详情{时间,信息|版本|代码}xN|异常状态:0-10
	 */
	public static ArrayList<VersionInfo> getHFCLPROVersionInfo(String AppProbufOrderResult) {
		return HfCommandCodec.fetchVersionInfo(AppProbufOrderResult);
	}

	/***
	 * [getHFCLPROAutoDftInfo] * 彩光PRO模组激活 <br>
	 * 
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return ProductName,License,null,null || Sn,Version,EndTime,null || HNS
	 *         || null|Msg|WiFiRedirectFlag|ModuleCode
	 */
	public static ArrayList<String> getHFCLPROAutoDftInfo(String AppProbufOrderResult) {
		return HfCommandCodec.parseAutoDftResponse(AppProbufOrderResult);
	}

	/***
	 * [getHFCLPRORssiInfo] * 评估彩光PRO信号质量 <br>
	 * 
	 * 
	 * @param AppProbufOrderResult
	 *            Base64EncoderGBK(AppProbufOrder)
	 * @return RSSI || null|Msg|null|null
	 */
	public static ArrayList<String> getHFCLPRORssiInfo(String AppProbufOrderResult) {
		return HfCommandCodec.parseRssiResponse(AppProbufOrderResult);
	}
}
