/*
 * Exposes the protected UdpDeviceScanner.scanDevices to callers outside the package.
 */
package calletec.light.pro;

import android.content.Context;

import java.util.ArrayList;

public class UDPUtil {
	
	public static ArrayList<String> getUdpInfos(Context context){

		return UdpDeviceScanner.scanDevices(context);
		
	}

}
