/*
 * Plain data holder for one animation step: its kind, nullable from/to value pairs, timing, repeat
 * count and interpolator name.
 */
package com.baidu.wefan;

public class AnimationModel {
	
	public static enum AnimationType {
		Translate, Rotate, Scale, Alpha
	}
	
	public AnimationType type;
	public float interpolatorData;
	public Float from, to, from3, to3, from2, to2;
	public int startOffset;
	public int duration;
	public int repeat;

	public String interpolator;
}
