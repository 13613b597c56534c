/*
 * Contract for code-and-label enums: getValue returns the stored code, getName the label.
 */
package com.garnotra.sso.business.enums;

public interface ValueEnum<V> {
	
	public V getValue();
	
	public String getName();

}
