package com.zenladex.namethatpic.models;

/**
 * One level of settings.json: the picture's asset path (file name) and its answer (image name).
 */
public class Level {

	private String mFileName;
	private String mImageName;

	/**
	 * Both values are kept exactly as given; GameActivity strips the spaces and upper-cases the
	 * image name itself.
	 */
	public Level(String fileName, String imageName) {
		mFileName = fileName;
		mImageName = imageName;
	}

	public String getFileName() {
		return mFileName;
	}

	public void setFileName(String fileName) {
		mFileName = fileName;
	}

	public String getImageName() {
		return mImageName;
	}

	public void setImageName(String imageName) {
		mImageName = imageName;
	}
}
