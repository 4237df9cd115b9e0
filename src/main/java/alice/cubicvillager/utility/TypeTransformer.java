package alice.cubicvillager.utility;

public class TypeTransformer {

	/**
	 * Extend range of byte(signed) to positive integer
	 * which equal to range of unsigned byte  
	 */
	public static int fromUnsignedByte(byte value) {

		// Adding 256 maps -1 to 255 and -128 to 128.
		int extValue = value;
		if (extValue < 0) {
			extValue += 256;
		}
		return extValue;
	}
	
	public static byte toUnsignedByte(int value) {
	
		byte extValue;
		// Clamps to 0..255 first, so 300 becomes 255 and 200 is stored as -56.
		if (value < 0) {
			extValue = 0;
		} else if (value >= 256) {
			extValue = (byte)255;
		} else if (value >= 128) {
			extValue = (byte)(value - 256);
		} else {
			extValue = (byte)value;
		}
		
		return extValue;
	}
	
}
