/*
 * Mutable holder for one video's ID, size, file path, duration and title.
 */
package com.selterel.seefood.domain;

/**
 * Video Entity
 * 
 */
public class VideoEntity {

	public int ID;

	public int size;

	public String filePath;

	public int duration;
	public String title;
}
