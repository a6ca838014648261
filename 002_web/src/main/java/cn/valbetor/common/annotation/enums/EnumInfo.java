package cn.valbetor.common.annotation.enums;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The codes of an enum with their labels, each entry written "CODE|label"; read by reflection to
 * fill drop-downs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EnumInfo {

	/**
	 * RUNTIME retention is what lets reflection read these entries at all.
	 */
	String[] value();
}
