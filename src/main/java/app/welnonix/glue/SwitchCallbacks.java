package app.welnonix.glue;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.preference.Preference;

import app.view.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.zalnotor.welnonix.ui.SettingsFragment;

/**
 * One object serves several single-method callbacks. The interface it is invoked through decides
 * how target is cast, so target must match the role this instance was registered for. kind is read
 * only by run(Canvas).
 */
public final class SwitchCallbacks
  implements Preference.OnPreferenceClickListener, Interpolator, InputConnectionCompat.OnCommitContentListener, androidx.core.view.accessibility.AccessibilityViewCommand, CanvasCompat.CanvasOperation
{

  public final int kind;

  public final Object target;
  
  public SwitchCallbacks(Object target, int kind) {
  	this.kind = kind;
  	this.target = target;
  }
  
  @Override
  public float getInterpolation(float f) {
    // Only valid when target is a String; any other target throws ClassCastException here.
    return Transition.d((String) this.target, f);
  }

	@Override
  public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
    return InputConnectionCompat.a((View) this.target, inputContentInfo, flags, opts);
  }

	@Override
	public boolean onPreferenceClick(Preference preference) {
	   // target must be the SettingsFragment that owns personalizedPreference.
	   SettingsFragment this0 = (SettingsFragment) this.target;
	    boolean checked = this0.personalizedPreference.isChecked();
	    // The checked state is stored before it is applied. It is stored as a boolean and applied
	    // as "1" when checked or "0" when not.
	    AppUtils.putBoolean(this0.requireActivity(), "PersonalizedState", checked);
	    SettingsFragment.setPersonalizedAdsType(checked ? "1" : "0");
	    // Returning false reports the click as unhandled, so the preference's own click handling
	    // still runs.
	    return false;
	 }

  @Override
  public boolean perform(View host, AccessibilityViewCommand.CommandArguments arguments) {
    return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, host, arguments);
  }

	@Override
  public void run(Canvas canvas) {
  	// Only kind 5 draws through MaskableFrameLayout. Every other kind, not just one value, expects
  	// a NavigationView target.
  	switch (this.kind) {
  		case 5:
    		MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
    		break;
  		default:
    		NavigationView.a((NavigationView) this.target, canvas);
    		break;
  	}
    
  }
}
