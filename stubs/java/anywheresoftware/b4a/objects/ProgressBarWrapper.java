package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

/**
 * Stand-in for the B4A runtime's ProgressBar; the code only places and shows it.
 */
public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
}
