// Stands for an unidentified library-internal type named only by this use (ClearInputClickListener's
// default branch, a merged clear-text click lambda): something holding an input field that it clears.
package widget;

import android.widget.EditText;

public abstract class Callback {

    public EditText editText;

    public abstract void clearInput();
}
