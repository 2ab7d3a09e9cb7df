package com.obmerel.framework.crypto.util;

/**
 * This class add the padding (On the right side) with 0x00. (The default Null byte)
  */ 

public class PBPadding implements CryptoPadding {
  private String name = "Noname-Padding";
  private final byte PADDING_VALUE = 0x00;
   
	public byte[] addPadding(byte[] input, int blocksizeInByte) {
		byte[] output =null;
		int mod = 0;
		
		//If no padding needed
		mod = input.length % blocksizeInByte;
		// A length that is already a multiple of the block size, empty input included, is returned
		// as the same array, not a copy; a zero block size throws ArithmeticException just above.
		if (mod == 0) {
			return input;
		}
		
		//Add padding (on the right)
		output = new byte[input.length + (blocksizeInByte - mod)];

		    System.arraycopy(input, 0, output, 0, input.length);

		    // The pad count is the block size minus the remainder. For example, 13 bytes with
		    // block size 8 leave remainder 5, so 3 zero bytes are added for 16 in all.
		    mod = blocksizeInByte - mod;
		    for (int index = 0;index < mod;index++) {
		      output[input.length + index] =  PADDING_VALUE;
		    }
		    
		return output;
	}

	public byte[] removePadding(byte[] input, int blocksizeInByte) {
		byte[] output =null;
		int top = blocksizeInByte-1, maxBytes = 0;
		
		//find out the number of bytes to read
		for (int index = blocksizeInByte - 1;index >= 0;index = index - 1) {
		if (input[input.length - blocksizeInByte + index] != PADDING_VALUE) {
		  top = index;
		  break;
		  }
		}

		//Ist überhaupt Padding vorhanden?
		boolean paddingExists = false;

		if (top < blocksizeInByte - 1) {
			paddingExists = true;
			maxBytes = top - 1;

			for (int index=2;index < maxBytes + 2; index++) {
			if (input[input.length - index] != PADDING_VALUE) {
			    break;
			    }
			}

		}

		// Wenn das Entfernen nötig ist, dann muss das Array entsp. wieder aufbereitet werden.
		if (paddingExists == true) {
			output = new byte[input.length - (blocksizeInByte - 1 - top)];

			System.arraycopy(input, 0, output, 0, output.length);
		} else {
			output = input;
		}
		
		return output;
	}
	
	public String getName(){
		return name;
	}
}
