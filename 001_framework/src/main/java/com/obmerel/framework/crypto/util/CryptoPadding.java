package com.obmerel.framework.crypto.util;

/**
 * Both methods take the block size in bytes, and the padded result's length is measured in
 * multiples of it.
 */
public interface CryptoPadding
{
	/**
	 * This method add the padding to an given byte array.
	 *        
	 * @param input The byte array which need the padding.
	 * @param    blocksizeInByte The desired blocksize (in bytes) of the result.
	  * @return The input Byte array with the requested padding.
	 */
  public byte[] addPadding(byte[] input, int blocksizeInByte);
  
  /**
	 * This method remove the padding from an given byte array.
	 *        
	 * @param input The byte array with padding which need to be removed.
	 * @param    blocksizeInByte The desired blocksize (in bytes) of the result.
	  * @return The input Byte array without the padding.
	 */
  public byte[] removePadding(byte[] input, int blocksizeInByte);   
}
