package com.zenladex.namethatpic.util;

public class CharsUtils {

	/**
	 * Convert to Character[] the char[]
	 * @param chars The chars to convert.
	 * @return array of Character
	 */
	public static Character[] toCharactersArray(char[] chars) {
		// A null array throws; an empty array gives an empty result.
		Character[] charsChange = new Character[chars.length];
		for(int i = 0; i < chars.length; i++) {
			charsChange[i] = chars[i];
		}
		return charsChange;
	}
	
}
