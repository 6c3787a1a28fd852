package com.fentalix.common.adapter;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Gallery that tilts each child around its Y axis by its distance from the center and pulls the
 * centered child toward the viewer.
 */
public class GalleryFlow extends Gallery {
	private Camera camera = new Camera();
	private int maxAngle = 60;
	private int depth = -300;
	private int centerX;

	/**
	 * Constructor creates default 3D Gallery
	 * @param context Context passed by constructor
	 */
	public GalleryFlow(Context context) {
		super(context);

		// Without this, getChildStaticTransformation is never called and children draw flat.
		this.setStaticTransformationsEnabled(true);
	}

	/**
	 * Sub-Constructor creates Gallery with attribute info
	 * @param context Context passed in for the view
	 * @param attrs Attribute set from the XML
	 */
	public GalleryFlow(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.setStaticTransformationsEnabled(true);
	}

	/**
	 * Sub-Constructor passes attrs and defStyle
	 * @param context Context passed in for the view
	 * @param attrs Attribute set from the XML
	 */
	public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.setStaticTransformationsEnabled(true);
	}

	/**
	 * Children must carry explicit pixel width and height in their layout params, because these
	 * set the rotation pivot.
	 */
	private void transformChild(ImageView child, Transformation t, int rotationAngle) {
		// Save the camera
		camera.save();
		// Get the matrix from the transformation object
		final Matrix imageMatrix = t.getMatrix();
		// Calculate the height and width of the child
		final int imageHeight = child.getLayoutParams().height;
		final int imageWidth  = child.getLayoutParams().width;
		final int rotation = Math.abs(rotationAngle);

		// Translate Z of the camera
		camera.translate(0.0f, 0.0f, 100.0f);

		// As the angle of the view gets less, zoom in
		if (rotation < this.maxAngle) {
			// Negative Z brings the child closer. With depth -300 the total offset is -200 when
			// centered and -140 at 40 degrees. At 60 or more only the +100 remains.
			float zoomAmount = (float) (this.depth + (rotation * 1.5));
			camera.translate(0.0f, 0.0f, zoomAmount);
		}

		// Rotate the Y axis
		camera.rotateY(rotationAngle);
		// Get the camera's Matrix
		camera.getMatrix(imageMatrix);

		// Move the pivot to the center of the child
		imageMatrix.preTranslate(-(imageWidth/2), -(imageHeight/2));
		// Move it back after the rotation
		imageMatrix.postTranslate((imageWidth/2), (imageHeight/2));

		// Restore the camera
		camera.restore();
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		final int childCenter = child.getLeft() + (child.getWidth() / 2);
		final int childWidth = child.getWidth();
		int rotationAngle = 0;

		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		if (childCenter == this.centerX) {
			// The cast means every child must be an ImageView.
			this.transformChild((ImageView) child, t, 0);
		}
		else {
			// One child width off center gives the full 60 degrees. For example, width 200 and a
			// center 100 pixels left of centerX gives +30.
			rotationAngle = (int)(((float)(this.centerX - childCenter) / childWidth) * this.maxAngle);

			if (Math.abs(rotationAngle) > this.maxAngle) {
				rotationAngle = (rotationAngle < 0) ? -this.maxAngle : this.maxAngle;
			}

			this.transformChild((ImageView) child, t, rotationAngle);
		}

		return true;
	}

	/**
	 * Get the center of the gallery
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Horizontal center of the content area; stays 0 until the first size change.
		this.centerX = (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()) / 2 + this.getPaddingLeft();
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
