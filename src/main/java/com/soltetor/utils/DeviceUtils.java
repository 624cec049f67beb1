/*
 * Derives a device ID by hashing brand, manufacturer, model, device and fingerprint into a
 * name-based UUID, so the same build strings always give the same ID.
 */
package com.soltetor.utils;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUtils {

	/** 设备标识：由设备型号信息生成，同一设备不变 */
	public static String getEquipmentId() {
		String info = Build.BRAND + Build.MANUFACTURER + Build.MODEL + Build.DEVICE + Build.FINGERPRINT;
		return UUID.nameUUIDFromBytes(info.getBytes(StandardCharsets.UTF_8)).toString();
	}
}
