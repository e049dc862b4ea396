package com.prinoren.app.main

/**
 * Intent extra key holding the source image Uri as a string.
 */
const val PHOTO_URI = "photo_uri"

/**
 * Result extra key holding the saved crop's file path.
 */
const val CROP_IMAGE_PATH = "crop_image_path"
