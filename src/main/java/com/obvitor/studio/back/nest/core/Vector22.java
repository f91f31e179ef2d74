/*
 * Mutable pair of float coordinates with public fields, both 0 after construction.
 */
package com.obvitor.studio.back.nest.core;

public final class Vector22 {
	public float x;
	public float y;
	
	public Vector22()
	{
		
	}
}
