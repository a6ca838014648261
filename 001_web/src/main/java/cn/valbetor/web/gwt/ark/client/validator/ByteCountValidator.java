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
			// For "utf-8" the bytes are only estimated: each char above 0xFF counts as two. So
			// "ab中" counts as 4, where real UTF-8 would give 5.
			if("utf-8".equalsIgnoreCase(encoding)){
				len = str.length();
				for(char c : str.toCharArray()) { //这里支持 GBK等编码  不支持utf-8
					if(c > 0xFF){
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
