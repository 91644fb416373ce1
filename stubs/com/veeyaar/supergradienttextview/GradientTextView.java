// Stand-in for the SuperGradientTextView widget (veeyaarVR, JitPack, not served by the
// registry): a plain text view drawing the text it is given, without the gradient.
package com.veeyaar.supergradienttextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientTextView extends TextView {
    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
