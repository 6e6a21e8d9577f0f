package app.welnonix.glue;

import androidx.preference.Preference;

import app.view.AppUtils;

import com.zalnotor.welnonix.ui.SettingsFragment;

/**
 * Holds a target for the role this instance was registered for: the preference click casts it to
 * SettingsFragment, and the win dialog's button reads it as the play activity.
 */
public final class SwitchCallbacks
  implements Preference.OnPreferenceClickListener
{

  public final int kind;

  public final Object target;
  
  public SwitchCallbacks(Object target, int kind) {
  	this.kind = kind;
  	this.target = target;
  }
  
	@Override
	public boolean onPreferenceClick(Preference preference) {
	   // target must be the SettingsFragment that owns personalizedPreference.
	   SettingsFragment fragment = (SettingsFragment) this.target;
	    boolean checked = fragment.personalizedPreference.isChecked();
	    // The checked state is stored before it is applied. It is stored as a boolean and applied
	    // as "1" when checked or "0" when not.
	    AppUtils.putBoolean(fragment.requireActivity(), "PersonalizedState", checked);
	    SettingsFragment.setPersonalizedAdsType(checked ? "1" : "0");
	    // Returning false reports the click as unhandled, so the preference's own click handling
	    // still runs.
	    return false;
	 }
}
