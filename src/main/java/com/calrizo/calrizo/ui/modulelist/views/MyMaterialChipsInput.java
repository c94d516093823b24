/*
 * A chips input that hides itself as soon as it is inflated and keeps a cached reference to its
 * edit text so the text size can be set in converted units.
 */
package com.calrizo.calrizo.ui.modulelist.views;

import android.content.Context;
import android.util.AttributeSet;

import com.calrizo.calrizo.util.DimenUtils;
import com.pchmn.materialchips.ChipsInput;
import com.pchmn.materialchips.views.ChipsInputEditText;

public class MyMaterialChipsInput extends ChipsInput {


	private ChipsInputEditText editText;

	public MyMaterialChipsInput(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Runs after the superclass setup, so the view is inflated and then hidden until
		// setVisibilityTo shows it.
		setVisibility(GONE);
	}

	private ChipsInputEditText getChipsInput() {
		if (editText == null) {
			editText = getEditText();
		}
		return editText;
	}

	@Override
	public ChipsInputEditText getEditText() {
		// Fetches the edit text from the superclass on every call and replaces the cache, so
		// getChipsInput caches only until the next getEditText call.
		editText = super.getEditText();
		updateHint();
		return editText;
	}

	private void updateHint() {
	}

	public void setTextSize(float textSize) {
		// Converts textSize with DimenUtils before passing it to the edit text.
		getChipsInput().setTextSize(DimenUtils.convertDimension(getContext(), textSize));
	}

	public void setVisibilityTo(int visibility){
		setVisibility(visibility);
	}
}
