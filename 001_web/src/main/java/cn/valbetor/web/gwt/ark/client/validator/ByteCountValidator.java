package cn.valbetor.web.gwt.ark.client.validator;

import java.io.UnsupportedEncodingException;

/**
 * Checks that a value's encoded length stays within maxLength bytes for the given charset.
 */
public class ByteCountValidator {
	private String encoding;
	private int maxLength;
	
	public ByteCountValidator(int maxLength,String encoding){
		this.encoding = encoding;
		this.maxLength = maxLength;	
	}

	/**
	 * A null value always passes.
	 */
	protected boolean condition(Object value) {
		if (value == null) {
			return true;
		}
		String str= value.toString();
		try {
			int len = 0;
			// For "utf-8" the bytes are counted per char: one below 0x80, two below 0x800, three
			// otherwise, and two for each half of a surrogate pair. So "ab中" counts as 5.
			if("utf-8".equalsIgnoreCase(encoding)){
				len = str.length();
				for(char c : str.toCharArray()) { //这里按 utf-8 规则计算字节数
					if(c >= 0x80){
						len++;
					}
					if(c >= 0x800 && (c < 0xD800 || c > 0xDFFF)){
						len++;
					}
				}
			}else{
				len = str.getBytes(encoding).length;
			}
			if(len <= maxLength){
				return true;
			}
			return false;
		} catch (UnsupportedEncodingException e) {
			// An unknown charset name is rethrown unchecked, so callers do not need to handle it.
			throw new IllegalArgumentException(e);
		}
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}
}
