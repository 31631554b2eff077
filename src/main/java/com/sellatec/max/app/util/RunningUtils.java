/*
 * Derives running pace and calories from raw totals and sorts signal values into three classes.
 */
package com.sellatec.max.app.util;

public class RunningUtils {
	/**
	 * Returns seconds per kilometre: 1000 m in 300 s gives 5 minutes per km, times 60 = 300.
	 * Returns 0 when either total is 0.
	 */
	public static float calcSpeed(float totalMeters, float totalSeconds) {
		if (totalMeters == 0 || totalSeconds == 0) {
			return 0F;
		}
		float result = (totalSeconds / 60F) / (totalMeters / 1000F);
		result *= 60F;
		return Float.valueOf(ImageUtils.formatFloat(result));
	}

	public static enum Signal{
		STRONG,
		GENERAL,
		WEAK
	}

	public static Signal classifySignal(float signal) {
		// Lower values rank stronger: up to 20 is strong, up to 50 general, anything above is
		// weak.
		if (signal <= 20) {
			return Signal.STRONG;
		} else if (signal <= 50) {
			return Signal.GENERAL;
		} else {
			return Signal.WEAK;
		}
	}

	public static float calcCalories(float totalMeters, float weightInKg) {
		if (totalMeters == 0 || weightInKg == 0) {
			return 0F;
		}
		double result = weightInKg * totalMeters * 1.036 / 1000;
		return Float.valueOf(ImageUtils.formatDouble(result));
	}
}
