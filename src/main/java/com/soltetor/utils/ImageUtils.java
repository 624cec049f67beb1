/*
 * Renders content as a QR code bitmap with ZXing, optionally stamps a scaled logo in the centre,
 * and writes the result as a full-quality JPEG. It returns false for empty content, for an
 * encoding or file error, or when compression reports failure.
 */
package com.soltetor.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片工具
 */
public class ImageUtils {

	/**
	 * 生成二维码图片并保存为 jpg 文件，logo 不为空时画在中间（宽高为二维码的五分之一）
	 *
	 * @return 文件写成功返回 true
	 */
	public static boolean createQrImage(String content, int widthPix, int heightPix, Bitmap logo, String filePath) {
		try {
			// Null or empty content returns false before any encoding.
			if (content == null || content.equals("")) {
				return false;
			}
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// 中间有 logo，用最高容错
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			// A one-module quiet zone, smaller than ZXing's default, leaves more of the image to
			// the code.
			hints.put(EncodeHintType.MARGIN, 1);
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
			int[] pixels = new int[widthPix * heightPix];
			for (int y = 0; y < heightPix; y++) {
				for (int x = 0; x < widthPix; x++) {
					// Row-major fill: set modules become opaque black and the rest opaque white.
					pixels[y * widthPix + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
			if (logo != null) {
				// For a 500 by 500 code the logo is 100 by 100, drawn at (200, 200) so it sits
				// centred.
				int logoWidth = widthPix / 5;
				int logoHeight = heightPix / 5;
				Bitmap scaled = Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true);
				Canvas canvas = new Canvas(bitmap);
				canvas.drawBitmap(scaled, (widthPix - logoWidth) / 2, (heightPix - logoHeight) / 2, null);
			}
			FileOutputStream out = new FileOutputStream(filePath);
			// The boolean from compress becomes the return value.
			boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			return written;
		} catch (WriterException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
}
